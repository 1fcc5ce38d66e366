/*
 * Shows a member's credential full screen and keeps a short time-based token on it. onCreate reads
 * plan data from the application to choose one of four layouts, binds the views, and fills them
 * from the launching intent and the serialized member. It then derives a three-digit code from the
 * member's data and calls sendToken. sendToken uploads a changed code through the repository, and
 * on success, on error, or when the code is unchanged, scheduleCodeGeneration draws a Code 128
 * barcode of the credential id and a QR code whose JSON payload embeds the token. The accepted
 * token is stored on the application as its ticket code, which is how an unchanged code skips the
 * network call.
 */
package com.fenbevo.clientes.credencial.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.entities.Marca;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalToken;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.Util;

import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.apache.commons.codec.binary.Base32;

public class VerCredencialFullActivity extends BaseActivity {

    @BindView(R.id.txtview_compartir)
    public TextView textViewCompartir;

    @BindView(R.id.cerrar_icon)
    public ImageView cerrarIcon;

    @BindView(R.id.generar_token_imageView)
    public ImageView imageGenerarToken;
    @BindView(R.id.generar_token_textview)
    public TextView txtGenerarToken;

    @BindView(R.id.layout_cartilla)
    public LinearLayout layoutCartilla;
    @BindView(R.id.credencial_label_cartilla)
    public TextView labelCartilla;

    @BindView(R.id.credencial_image_icon)
    public ImageView photo;

    @BindView(R.id.fullscreen_crendencial_name)
    public TextView nameTextView;

    @BindView(R.id.fullscreen_crendencial_dni)
    public TextView dniTextView;

    @BindView(R.id.fullscreen_crendencial_nro_credencial)
    public TextView credencialTextView;

    @BindView(R.id.fullscreen_crendencial_plan)
    public TextView planTextView;

    @BindView(R.id.fullscreen_crendencial_ingreso)
    public TextView ingresoTextView;

    @BindView(R.id.fullscreen_crendencial_validez)
    public TextView validezTextView;

    @BindView(R.id.fullscreen_crendencial_obrasocial)
    public TextView obraSocialTextView;

    @BindView(R.id.fullscreen_crendencial_plan_label)
    public TextView planLabelTextView;

    @BindView(R.id.fullscreen_crendencial_obrasocial_label)
    public TextView obraSocialLabelTextView;


    /**
     * Set through the members injector by the inject call in onCreate. It stays null until then,
     * so sendToken must not run before that call.
     */
    public CredencialRepository credencialRepository;

    /**
     * Holds the in-flight upload so onDestroy can dispose it. It stays null when the token matched
     * the stored ticket code and no request was made.
     */
    private Disposable tokenDisposable;

    /**
     * Read by setLayoutByPlan, so it must be filled before that call.
     */
    public String planCode = "";
    /**
     * True for plan codes 5063 or 9301, compared case-insensitively. It selects the megacuenta
     * layouts and the extra odonto and pharmacy-discount fields.
     */
    public boolean isMegacuenta = false;

    /**
     * Read from the CloseAll extra. It decides whether leaving the screen rebuilds the side menu
     * task or just goes back.
     */
    public Boolean closeAll;
    public MiembroGrupoFamiliar member;
    /**
     * Last three digits of the current time-based code. generateToken sets it, and sendToken and
     * the QR payload read it.
     */
    public String token;
    public List<Marca> marcas;

    /**
     * Members below this age can have their credential shared even when they are not the logged-in
     * user; see the share check in onCreate.
     */
    public static final int EDAD_COMPARTIR_CREDENCIAL = 18;

    /**
     * Document number of the logged-in user, compared with the shown member's to decide whether
     * sharing is offered.
     */
    public String documentNumber;

    @Override
    public void onCreate(Bundle savedInstance) {


        // setTheme has to run before super.onCreate to apply to this activity. It is only switched
        // on API level 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.NoTransparent);
        }

        super.onCreate(savedInstance);

        documentNumber = getAuthUser().getUser().getDocu_nro();

        // Fills credencialRepository, which must happen before generateToken at the end of
        // onCreate because that may call the repository.
        getSwissApplication().getAppComponent().inject(this);

        // planCode and marcas are set before setLayoutByPlan because isMegacuenta and
        // isBlackCredential read them to pick the layout.
        planCode = getSwissApplication().getDatosPersonales().getPlan().getCodigoPlan();
        isMegacuenta = planCode.equalsIgnoreCase("5063") || planCode.equalsIgnoreCase("9301");
        marcas = getSwissApplication().getDatosPersonales().getInte().getMarcas();
        String codigoPrepaga = getSwissApplication().getDatosPersonales().getPlan().getCodigoPlan();
        boolean isDentimax = planCode.equalsIgnoreCase("33");

        setLayoutByPlan();

        // Binding must follow setContentView, since it looks up the annotated views in whichever
        // layout was set.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // getExtras must be non-null here. A missing CloseAll key yields false, which makes
        // leaving fall back to ordinary back navigation.
        closeAll = intent.getExtras().getBoolean("CloseAll");
        member = (MiembroGrupoFamiliar) intent.getExtras().getSerializable("miembro");
        String nroCredencial = intent.getStringExtra("NroCredencial");
        String plan = intent.getStringExtra("Plan");
        String ingreso = intent.getStringExtra("Ingreso");
        String validez = intent.getStringExtra("Validez");
        String cartilla = intent.getStringExtra("cartilla");
        String obraSocial = intent.getStringExtra("ObraSocial");

        final String photoUrl = member.getCredencialDigital().getSelfie().getSecureUrlPublicacion();

        // The close icon goes through navigateBackToMenu, the same path the back button takes.
        cerrarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseIconClick(VerCredencialFullActivity.this);
            }
        });

        textViewCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareClick(VerCredencialFullActivity.this);
            }
        });

        if (member != null) {
            nameTextView.setText(member.getNombre() + "\n" + member.getApellido());
            dniTextView.setText(member.getDocumentoCompleto());
            String credencial = member.getCredencialDigital().getCredencial().getIdFormateado();
            credencialTextView.setText(credencial);
            ingresoTextView.setText(" " + ingreso);
            validezTextView.setText(" " + validez);

            // The cartilla row is only ever made visible, so when the extra is null or empty the
            // layout's default visibility applies.
            if (cartilla != null && cartilla.length() > 0) {
                layoutCartilla.setVisibility(View.VISIBLE);
                labelCartilla.setText(" " + cartilla);
            }

            //Plan solo se muestra si tiene
            if (plan != null && (plan.length() > 0)) {
                planTextView.setVisibility(View.VISIBLE);
                planLabelTextView.setVisibility(View.VISIBLE);
                planTextView.setText(" " + plan);
            } else {
                planTextView.setVisibility(View.GONE);
                planLabelTextView.setVisibility(View.GONE);
            }

            //Obra Social solo se muestra si tiene
            if (member.getObraSocial() != null && (member.getObraSocial().length() > 0)) {
                obraSocialTextView.setVisibility(View.VISIBLE);
                obraSocialLabelTextView.setVisibility(View.VISIBLE);
                obraSocialTextView.setText(" " + Util.removeDigits(member.getObraSocial()));
            } else {
                obraSocialTextView.setVisibility(View.GONE);
                obraSocialLabelTextView.setVisibility(View.GONE);
            }

            loadPhoto(photo, photoUrl);

            // Share is offered when the member is the logged-in user or younger than 18. For
            // example, a member aged 15 with another document shows it, while one aged 30 with
            // another document leaves the layout default. If either document number is null, the
            // link is always shown. getEdad must parse as an int here.
            if (documentNumber != null && member.getDocumento() != null) {
                if (documentNumber.equalsIgnoreCase(member.getDocumento()) || Integer.parseInt(member.getEdad()) < EDAD_COMPARTIR_CREDENCIAL) {
                    textViewCompartir.setVisibility(View.VISIBLE);
                }
            } else {
                textViewCompartir.setVisibility(View.VISIBLE);
            }

            // Uses the same condition that picked a megacuenta or black layout, so these two extra
            // views exist; in the standard layout findViewById would not find them.
            if (isMegacuenta || isBlackCredential()) {

                TextView planOdonto = (TextView) findViewById(R.id.fullscreen_crendencial_digital_plan_odonto);
                TextView descuento = (TextView) findViewById(R.id.fullscreen_crendencial_digital_dto_farmacia);

                planOdonto.setText(" " + member.getCredencialDigital().getCredencial().getPlanOdonto());
                // The pharmacy discount is rounded to a whole number before the percent sign, so
                // 12.5 is shown as " 13%".
                descuento.setText(" " + String.valueOf(Math.round(member.getCredencialDigital().getCredencial().getDescuentoFarmacia())) + "%");

            }

        }

        // The icon and the text both open the token screen with the same member.
        imageGenerarToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), GenerarTokenCredencialActivity.class);
                intent.putExtra("miembro", member);
                startActivity(intent);
            }
        });

        txtGenerarToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), GenerarTokenCredencialActivity.class);
                intent.putExtra("miembro", member);
                startActivity(intent);
            }
        });

        // Starts the chain of token, upload and code drawing. A key or algorithm failure is only
        // printed, which leaves token unset and no codes drawn.
        try {
            generateToken();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    /**
     * The black credential is checked first, so a plan that is both megacuenta and black gets the
     * black layout. Code 9301 gets its own megacuenta variant and 5063 the shared one.
     */
    public final void setLayoutByPlan() {

        if (isBlackCredential()) {
            setContentView(R.layout.ver_full_activity_credencialblack);
        } else if (isMegacuenta) {
            if (planCode.equalsIgnoreCase("9301"))
                setContentView(R.layout.ver_credencial_full_activity_megacuenta_mercado_libre);
            else
                setContentView(R.layout.ver_credencial_full_activity_megacuenta);
        } else {
            setContentView(R.layout.ver_credencial_full_activity);
        }
    }

    /**
     * Looks only at the first brand, and a null or empty list is not black. For example, brand ids
     * [3, 1] give true while [1, 3] give false.
     */
    public final boolean isBlackCredential() {
        return marcas != null && !marcas.isEmpty() && marcas.get(0).getId() == 3;
    }


    /**
     * Back is routed through navigateBackToMenu so that CloseAll applies to the system back button
     * too.
     */
    @Override
    public void onBackPressed() {
        navigateBackToMenu();
    }

    /**
     * Static helpers forward to the instance. The click listeners and scheduleCodeGeneration call
     * these instead of the instance methods.
     */
    public static void onCloseIconClick(VerCredencialFullActivity activity) {
        activity.navigateBackToMenu();
    }

    public static void onShareClick(VerCredencialFullActivity activity) {
        activity.openShareCredential();
    }

    public static void onGenerateCodesClick(VerCredencialFullActivity activity) throws WriterException {
        activity.generateBarcodeAndQr();
    }

    /**
     * On success the token is stored as the application's ticket code, so the next sendToken with
     * the same code skips the upload. The codes are then drawn.
     */
    private void onTokenSent(ResponseBody responseBody) throws Exception {
        ((SwissApplication) getApplication()).setTicketCode(token);
        scheduleCodeGeneration();
    }

    /**
     * On error the codes are still drawn with this token, but the ticket code is not updated, so
     * an identical token is sent again next time.
     */
    private void onTokenSendError(Throwable throwable) throws Exception {
        dismissProgress();
        Log.e("VerCredencialFull", "sendToken", throwable);
        scheduleCodeGeneration();
    }

    @Override
    public void onDestroy() {
        // Disposing ends the subscription so onTokenSent and onTokenSendError do not run against a
        // destroyed activity.
        if (tokenDisposable != null) {
            tokenDisposable.dispose();
        }
        super.onDestroy();
    }

    public final void navigateBackToMenu() {
        // With CloseAll, the member's code is stored in the application, every activity in the
        // affinity is finished, and the side menu starts in a cleared task. Otherwise the
        // inherited back behaviour runs, called through super so this class's onBackPressed
        // override is not re-entered.
        if (closeAll) {
            getSwissApplication().setMemberCode(member.getInte());
            Intent intent = new Intent(getApplicationContext(), SwissSideMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finishAffinity();
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws into views found by id at call time, so the layout that setLayoutByPlan chose must
     * contain credencial_codigo_barras and qrBarcode. token should already be set by
     * generateToken.
     */
    public final void generateBarcodeAndQr() throws WriterException {
        String qrCode = "";

        // The barcode carries only the raw credential id. The QR payload carries name, id, token,
        // document type and number, and the current time in epoch milliseconds.
        String nroCredencial = member.getCredencialDigital().getCredencial().getId();

        Long tsLong = System.currentTimeMillis();
        String ts = Long.toString(tsLong);

        qrCode = "{\"apellidoNombre\":\"" + member.getNombre() + " " + member.getApellido() + "\",\"credencial\":\"" + member.getCredencialDigital().getCredencial().getId() + "\",\"token\":\"" + token + "\",\"tipo\":\"" + member.getTipoDocumento().getCodigo() + "\",\"nro\":\"" + member.getDocumento() + "\",\"fecha\":\"" + ts + "\"}";

        MultiFormatWriter writer = new MultiFormatWriter();

        // Encoded straight to a 175x60 matrix. Each cell maps to one pixel, black when set and
        // transparent otherwise, so the image has no opaque background.
        BitMatrix bitMatrix = writer.encode(nroCredencial, BarcodeFormat.CODE_128, 175, 60);
        Bitmap bm = Bitmap.createBitmap(175, 60, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 175; i++) {
            for (int j = 0; j < 60; j++) {
                bm.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.TRANSPARENT);
            }
        }

        // Uses the same cell-to-pixel mapping at 170x170 for the QR code.
        BitMatrix bitMatrixQr = writer.encode(qrCode, BarcodeFormat.QR_CODE, 170, 170);
        Bitmap bmQr = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 170; i++) {
            for (int j = 0; j < 170; j++) {
                bmQr.setPixel(i, j, bitMatrixQr.get(i, j) ? Color.BLACK : Color.TRANSPARENT);
            }
        }

        ((ImageView) findViewById(R.id.credencial_codigo_barras)).setImageBitmap(bm);
        ((ImageView) findViewById(R.id.qrBarcode)).setImageBitmap(bmQr);
    }


    public final void generateToken() throws NoSuchAlgorithmException, InvalidKeyException {

        String key = member.getContra() + "-" + member.getInte() + "-" + member.getFechaNacimiento();

        Base32 base32 = new Base32();
        String secretKeyEncoded = base32.encodeAsString(key.getBytes());
        secretKeyEncoded = secretKeyEncoded.replaceAll("=", "");

        long millis = new Date().getTime();

        // A 1000 ms time step with 6 digits and HMAC-SHA1 makes the code change every second.
        TimeBasedOneTimePasswordConfig config =
                new TimeBasedOneTimePasswordConfig(1000, TimeUnit.MILLISECONDS, 6, HmacAlgorithm.SHA1);

        // The generator's key is the raw bytes of contra, inte and birth date joined by hyphens,
        // so the code depends only on those values and the current time.
        String qrKey = member.getContra() + "-" + member.getInte() + "-" + member.getFechaNacimiento();
        final TimeBasedOneTimePasswordGenerator timeBasedOneTimePasswordGenerator =
                new TimeBasedOneTimePasswordGenerator(qrKey.getBytes(), config);
        // generate returns a 6-digit string for this instant; for example, "482915" is cut to
        // "915" on the next line.
        token = timeBasedOneTimePasswordGenerator.generate(millis);
        // only the last three digits are used
        token = token.substring(token.length() - 3);

        // sendToken runs synchronously, so onCreate ends by either starting the upload or posting
        // the code drawing.
        sendToken();
    }

    public final void loadPhoto(ImageView imageView, String photoUrl) {
        RequestCreator requestCreator = Picasso.with(this.getApplicationContext()).load(photoUrl);

        // The placeholder icon shows while the selfie loads, and fit() scales the image to the
        // ImageView's bounds once it is laid out.
        requestCreator.placeholder(R.drawable.no_selfie_icon);
        requestCreator.fit();
        requestCreator.into(imageView);
    }

    public final void sendToken() {

            // The upload body carries the token together with the member's identity and credential
            // fields.
            CredencialDigitalToken credencialDigitalToken = new CredencialDigitalToken();
            credencialDigitalToken.setToken(token);
            // Integer.valueOf requires getPrepaga to be a decimal integer string.
            credencialDigitalToken.setPrepaga(Integer.valueOf(member.getPrepaga()));
            credencialDigitalToken.setContra(member.getContra());
            credencialDigitalToken.setInte(member.getInte());
            credencialDigitalToken.setCreden(member.getCredencialDigital().getCredencial().getId());
            credencialDigitalToken.setAppVersion("2.8.0");
            credencialDigitalToken.setDocuNro(member.getDocumento());
            credencialDigitalToken.setDocuTipo(member.getTipoDocumento().getCodigo());

        // A case-insensitive match with the stored ticket code means this token was already
        // accepted. In that case no request is made and the codes are drawn at once.
        if (!token.equalsIgnoreCase(((SwissApplication) getApplication()).getTicketCode()))
            tokenDisposable = credencialRepository.downloadCredencial(credencialDigitalToken)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(responseBody -> onTokenSent(responseBody)
                            , throwable -> onTokenSendError(throwable));
        else
            scheduleCodeGeneration();
    }


    /**
     * Hands the whole member to the sharing screen under the afiliado_compartido key.
     */
    public final void openShareCredential() {
        final Intent intent = new Intent(getBaseContext(), DataSharedCredentialActivity.class);
        intent.putExtra("afiliado_compartido", member);
        startActivity(intent);
    }

    public final void scheduleCodeGeneration() {

        // runOnUiThread runs at once on the UI thread and otherwise posts, so the bitmaps are
        // always set on the UI thread whichever thread the Rx callback used. A WriterException or
        // BadTokenException is logged and leaves the codes undrawn.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        onGenerateCodesClick(VerCredencialFullActivity.this);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                } catch (WindowManager.BadTokenException e) {
                    Log.e("WindowManagerBad ", e.toString());
                }
            }
        });


    }
}
