/*
 * Shows a member's health credential in a bottom sheet over a transparent window, using member
 * data passed in the launching Intent, and lets the user generate a short time-based token shown
 * as digits and as a QR code. onCreate reads the Intent extras, picks a layout from the member's
 * brand and company code, binds views and fills them from the offline data. It then logs in with
 * the stored offline credentials and, on success, refreshes the credential from the server through
 * requestCredencial. Token generation runs generateOtp, then sendTokenToServer, then
 * updateTokenView, sharing the otp and token fields, and the application's ticket code avoids
 * re-uploading an already accepted token.
 */
package com.fenbevo.clientes.credencialOffLine;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.Marca;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalToken;
import com.fenbevo.clientes.credencial.entities.LoginOffline;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;
import com.fenbevo.clientes.util.Util;

import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.codec.binary.Base32;

public class ContenedorCredencialActivity extends BaseActivity {

    /**
     * Both repositories are filled by the inject call at the start of onCreate and are first used
     * by loginWithOfflineData later in that method.
     */
    @Inject
    public LoginRepository loginRepository;
    @Inject
    public CredencialRepository credencialRepository;

    /**
     * The TOTP time step, passed to the generator in milliseconds, so the generated value changes
     * every second.
     */
    public static final int tokenRenewinMilliSeconds = 1000;
    /**
     * Set from the LoginOffline extra in onCreate; loginWithOfflineData dereferences it, so the
     * extra must be present.
     */
    public LoginOffline loginOffline;
    /**
     * Only element 0 is ever read, in onCreate, generateQrCode and generateOtp; currentMember
     * refers to that same object.
     */
    public ArrayList<MiembroGrupoFamiliar> familyMembers;
    public MiembroGrupoFamiliar currentMember;
    public List<Marca> brands;

    @BindView(R.id.credencial_full_name)
    public TextView nameMember;

    @BindView(R.id.credencial_full_dni)
    public TextView dniMember;

    @BindView(R.id.credencial_full_plan)
    public TextView planMember;

    @BindView(R.id.credencial_full_ingreso)
    public TextView entryMember;

    @BindView(R.id.credencial_full_validez)
    public TextView validityMember;
    @BindView(R.id.textView_otra_credencial)
    public TextView verOtraCredencial;

    @BindView(R.id.credencial_full_obrasocial)
    public TextView insuranceMember;

    @BindView(R.id.layout_megacuenta_image)
    public LinearLayout megaCuentaImage;

    @BindView(R.id.photo_credencial_image)
    public ImageView photoImage;
    @BindView(R.id.generar_token_imageView)
    public ImageView generarTokenImagen;
    @BindView(R.id.generar_token_textview)
    public TextView generarTokenTextView;

    @BindView(R.id.token_number_text_view)
    public TextView numeroTokenTextView;

    @BindView(R.id.textview_dto_farmacia)
    public TextView dtoFarmacia;

    @BindView(R.id.textview_plan_odonto)
    public TextView planOdo;

    @BindView(R.id.qrBarcode)
    public ImageView qrBarcodeImageView;

    @BindView(R.id.layout_megacuenta)
    public LinearLayout layoutMegacuenta;

    @BindView(R.id.with_credencial_layout)
    public LinearLayout layoutFondoCredencial;

    @BindView(R.id.layout_btn_generar_token)
    public LinearLayout layoutBtnGenerarToken;

    @BindView(R.id.layout_cartilla)
    public LinearLayout layoutCartilla;

    @BindView(R.id.credencial_label_cartilla)
    public TextView cartillaCredencial;

    @BindView(R.id.layout_qr_token_image)
    public LinearLayout layoutQrTokenImage;

    @BindView(R.id.coordinatorlayout)
    public CoordinatorLayout coordinatorLayout;

    @BindView(R.id.token_card_view_id)
    public CardView tokenCardViewId;

    @BindView(R.id.credencial_full_nro_credencial)
    public TextView credencialTextView;

    /**
     * otp keeps the last three digits produced by generateOtp. token is the value shown and
     * uploaded, derived from otp by setToken or resetToken.
     */
    public String token;
    public String otp;

    /**
     * empresaCode comes from the first member's megacuenta id. isSpecialPlan is true when it
     * equals either of two fixed codes, ignoring case, and false when it is null.
     */
    public String empresaCode;
    public Boolean isSpecialPlan;

    public BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because loginWithOfflineData, called below, uses
        // loginRepository.
        getSwissApplication().getAppComponent().inject(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // There are two launch forms: a listaOffLine extra carrying a whole list, or a single
        // credencialOffLine member that is wrapped in a one-element list. Either way familyMembers
        // has an element at index 0 for the code below.
        if(getIntent().getSerializableExtra("listaOffLine") != null ) {
            familyMembers = (ArrayList<MiembroGrupoFamiliar>) getIntent().getSerializableExtra("listaOffLine");
        } else {
            MiembroGrupoFamiliar tempFamily = (MiembroGrupoFamiliar) getIntent().getSerializableExtra("credencialOffLine");
            familyMembers = new ArrayList<>();
            familyMembers.add(0,tempFamily);
        }

        loginOffline = (LoginOffline) getIntent().getSerializableExtra("LoginOffline");

        currentMember = familyMembers.get(0);

        // getMyEmpresa and getMegaCuenta are dereferenced without checks, so the member must carry
        // both; only the id itself may be null, and the next check handles that.
        this.empresaCode = familyMembers.get(0).getMyEmpresa().getMegaCuenta().getId();
        if(empresaCode != null){
            this.isSpecialPlan = this.empresaCode.equalsIgnoreCase("5063") || this.empresaCode.equalsIgnoreCase("9301");
        } else {
            this.isSpecialPlan = false;
        }

        // brands must be set before isBlackCard is called just below, since that method reads this
        // field.
        brands = familyMembers.get(0).getMarcas();
        // Black-card members get the black layout; otherwise the company code chooses between the
        // two other layouts. Each layout chosen here must contain all IDs bound by the view
        // binder.
        if(isBlackCard()){
            if(isSpecialPlan) {
                setContentView(R.layout.credencial_black_fuera_de_app);
            } else {
                setContentView(R.layout.credencial_black_fuera_de_app);
            }
        } else {
            // Inside this branch isSpecialPlan guarantees that empresaCode matches one of the two
            // codes, so exactly one of the two ifs sets the layout.
            if(isSpecialPlan){
                if(this.empresaCode.equalsIgnoreCase("5063")) {
                    setContentView(R.layout.credencial_fuera_de_app);
                }
                if(this.empresaCode.equalsIgnoreCase("9301")) {
                    setContentView(R.layout.credencial_fuera_de_app_mercado_libre);
                }
            } else {
                setContentView(R.layout.credencial_fuera_de_app);
            }
        }

        // Binding needs the content view set above, and every branch of the layout choice sets one
        // before this line.
        ButterKnife.bind(this);

        // When a full family list was passed, the link back to another credential is hidden.
        if(getIntent().getSerializableExtra("listaOffLine") != null) {
            verOtraCredencial.setVisibility(View.GONE);
        }

        // Fills the views from the Intent data so the credential shows without waiting for the
        // network; bindCredencialResponse may overwrite some of them later.
        bindMemberData();

        // This call is asynchronous: onCreate continues at once, and the server credential arrives
        // later through onAuthUserLoaded and requestCredencial.
        loginWithOfflineData();

        // The image and text token buttons behave the same, except that only the text one logs an
        // analytics event; both reveal the QR block before generateOtp fills it.
        generarTokenImagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutQrTokenImage.setVisibility(View.VISIBLE);

                if(empresaCode != null && (empresaCode.equalsIgnoreCase("5063") || empresaCode.equalsIgnoreCase("9301"))){
                    megaCuentaImage.setVisibility(View.VISIBLE);
                }
                generateOtp();
            }
        });

        generarTokenTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleAnalytics.logEvent(ContenedorCredencialActivity.this, "AND_LOGIN_GENERARTOKENPORFUERA");
                layoutQrTokenImage.setVisibility(View.VISIBLE);

                if(empresaCode != null && (empresaCode.equalsIgnoreCase("5063") || empresaCode.equalsIgnoreCase("9301"))) {
                    megaCuentaImage.setVisibility(View.VISIBLE);
                }
                generateOtp();

            }
        });

        bindOtherCredencialClick();

        // The QR and token card start INVISIBLE, keeping their space, until generateQrCode shows
        // them.
        qrBarcodeImageView.setVisibility(View.INVISIBLE);
        tokenCardViewId.setVisibility(View.INVISIBLE);

        // bottom_sheet_id is looked up inside coordinatorLayout, so it must be a child of that
        // layout.
        bottomSheetBehavior = BottomSheetBehavior.from(coordinatorLayout.findViewById(R.id.bottom_sheet_id));
        //set callback for changes
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        //set initial state
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The sheet must be hideable to reach STATE_HIDDEN, which the callback treats as closing
        // the screen.
        bottomSheetBehavior.setHideable(true);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    // Collapsing or hiding the sheet closes the screen
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                // Dragging, settling and expanded states are ignored, so the initial EXPANDED
                // state set in onCreate triggers nothing.
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_HIDDEN: {
                            finishWithTransition();
                            break;
                        }
                        case BottomSheetBehavior.STATE_EXPANDED: {
                            break;
                        }
                        case BottomSheetBehavior.STATE_COLLAPSED: {
                            finishWithTransition();
                            break;
                        }
                        case BottomSheetBehavior.STATE_DRAGGING: {
                            break;
                        }
                        case BottomSheetBehavior.STATE_SETTLING: {
                            break;
                        }
                    }
                }
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    /**
     * True only when the first brand has id 3; null or empty brands give false, and later brands
     * in the list are not checked.
     */
    public final boolean isBlackCard(){
        return (brands != null && !brands.isEmpty() && brands.get(0).getId() == 3);
    }

    /**
     * Builds a JSON string from the first member's name, credential id, current token, document
     * type and number, and the current time in epoch milliseconds. It draws that string as a QR
     * code into a 170 by 170 bitmap and shows the QR and the token card. It does nothing when
     * familyMembers is null.
     */
    public final void generateQrCode() throws WriterException {
        if(familyMembers != null){
            MiembroGrupoFamiliar member = familyMembers.get(0);
            String data = member.getCredencialDigital().getCredencial().getId();
            String fecha = Long.toString(new Date().getTime());
            String json = "{\"apellidoNombre\":\"" + member.getNombre() + " "+ member.getApellido() +"\",\"credencial\":\"" + member.getCredencialDigital().getCredencial().getId() +"\",\"token\":\"" + token + "\",\"tipo\":\""+ member.getTipoDocumento().getCodigo() +"\",\"nro\":\""+ member.getDocumento() +"\",\"fecha\":\""+ fecha +"\"}";
            MultiFormatWriter writer = new MultiFormatWriter();

            // The matrix is requested at 170 by 170, matching the loop bounds below, so every
            // matrix.get(x, y) stays in range.
            BitMatrix matrix = writer.encode(json, BarcodeFormat.QR_CODE, 170, 170);
            int width = 170;
            int height = 170;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Dark modules become opaque black; light ones become 0, which is fully
                    // transparent in ARGB_8888.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : 0);
                }
            }

            if(bitmap != null) {
                qrBarcodeImageView.setImageBitmap(bitmap);
                qrBarcodeImageView.setVisibility(View.VISIBLE);
                tokenCardViewId.setVisibility((View.VISIBLE));
            }
        }
    }

    /**
     * Logs in with the stored offline document type, number and password. getDoc must be numeric
     * text because Long.parseLong runs before subscription, so a NumberFormatException would be
     * thrown from onCreate rather than reach the error handler. Login errors are only logged,
     * leaving the offline data on screen.
     */
    @SuppressLint("CheckResult")
    public final void loginWithOfflineData(){
        loginRepository.login(loginOffline.getTipoDoc(), Long.parseLong(loginOffline.getDoc()), loginOffline.getPassword(), true, true)
                .compose(RxUtils.applySchedulers())
                .subscribe(auth -> onAuthUserLoaded(auth),
                        error -> Log.e("Error login credencial", error.toString()));
    }

    /**
     * A successful login only leads on to requestCredencial.
     */
    private void onAuthUserLoaded(AuthUser user) throws Exception {
        requestCredencial();
    }
    /**
     * Called after a failed upload, this replaces the first digit of otp with 5. replaceFirst
     * treats the single digit as a regex that matches its first occurrence, which is the first
     * character. Example: otp 123 gives token 523; otp 523 stays 523.
     */
    public final void resetToken(){
        token = this.otp.replaceFirst(this.otp.substring(0,1), "5");
    }

    /**
     * Builds the generator key from the member's contra, inte and birth date joined with hyphens.
     * It generates a 6-digit SHA-1 code for the current time with a 1000 ms step, keeps three
     * digits, then passes them through setToken and sendTokenToServer.
     */
    public final void generateOtp() {
        MiembroGrupoFamiliar member = familyMembers.get(0);

        String secretKey = member.getContra() + "-" + member.getInte() + "-" + member.getFechaNacimiento();
        final Base32 base32 = new Base32();

        String s = base32.encodeAsString(secretKey.getBytes());
        s = s.replaceAll("=", "");

        long time = new Date().getTime();

        TimeBasedOneTimePasswordConfig config = new TimeBasedOneTimePasswordConfig(
                tokenRenewinMilliSeconds,
                TimeUnit.MILLISECONDS,
                6,
                HmacAlgorithm.SHA1);
        String secretKey2 = member.getContra() + "-" + member.getInte() + "-" + member.getFechaNacimiento();
        TimeBasedOneTimePasswordGenerator generator = new TimeBasedOneTimePasswordGenerator(secretKey2.getBytes(), config);
        this.otp = generator.generate(time);
        // Keeps the trailing three digits, so a code of 048213 becomes 213.
        this.otp = this.otp.substring(this.otp.length()-3);
        setToken(otp);
        sendTokenToServer(member);
    }

    @SuppressLint("CheckResult")
    public final void requestCredencial(){ // Servicio getCredencial
        // Requests the server credential for currentMember, with a 0 prepended to inte by string
        // concatenation, so inte 1 is sent as 01. Errors are only logged.
        credencialRepository.getCredencialDigital(currentMember.getPrepaga(), currentMember.getContra(), "0" + currentMember.getInte())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> onCredencialResponse(response),
                        e -> Log.e("Error en getCredencial", e.toString()));
    }

    private void onCredencialResponse(CredencialDigitalResponse response) throws Exception {
        bindCredencialResponse(response);
    }

    /**
     * A token that starts with 5 has that 5 changed to 1, so 523 becomes 123. A freshly generated
     * token therefore never starts with 5, while resetToken always produces one that does.
     */
    public final void setToken(String token){
        this.token = token;
        if(token.startsWith("5"))
            this.token = token.replaceFirst("5", "1");
    }

    /**
     * Packs the token and the member's identity into a CredencialDigitalToken. It uploads it only
     * when the token differs, ignoring case, from the application's stored ticket code; when they
     * are equal, the view is refreshed without a request.
     */
    public final void sendTokenToServer(MiembroGrupoFamiliar member){
        CredencialDigitalToken mtoken = new CredencialDigitalToken();
        mtoken.setToken(token);
        mtoken.setPrepaga(Integer.valueOf(member.getPrepaga()));
        mtoken.setContra(member.getContra());
        mtoken.setInte(member.getInte());
        mtoken.setCreden(member.getCredencialDigital().getCredencial().getId());
        mtoken.setAppVersion("2.8.0");
        mtoken.setDocuNro(member.getDocumento());
        mtoken.setDocuTipo(member.getTipoDocumento().getCodigo());

        if(!token.equalsIgnoreCase(((SwissApplication)getApplication()).getTicketCode())){
            credencialRepository.downloadCredencial(mtoken)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(tokenResponse -> onTokenSaved(tokenResponse), error -> onTokenError(error));
        }else{
            updateTokenView();
        }
    }

    /**
     * Stores the accepted token as the application ticket code, so an identical token generated
     * later skips the upload in sendTokenToServer.
     */
    private void onTokenSaved(ResponseBody responseBody) throws Exception {
        ((SwissApplication)getApplication()).setTicketCode(token);
        updateTokenView();
    }

    /**
     * On upload failure the token is replaced by resetToken's form, which starts with 5, and is
     * still shown; the ticket code is not updated.
     */
    private void onTokenError(Throwable error) throws Exception {
        resetToken();
        updateTokenView();
    }

    /**
     * Posts the text update and the QR drawing to the UI thread, since this is reached from Rx
     * subscribers as well as from click handlers. A QR encoding error is printed, and a
     * BadTokenException is logged instead of propagating.
     */
    public final void updateTokenView(){
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
            try {
                numeroTokenTextView.setText(token);
                try {
                    generateQrCode();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } catch (WindowManager.BadTokenException e) {
                Log.e("WindowManagerBad ", e.toString());
            }
             }
        };
        runOnUiThread(myRunnable);
    }

    /**
     * Fills the views from currentMember's offline data. getCredencialDigital, its credencial and
     * its selfie are dereferenced without checks, so the member must carry them.
     */
    public final void bindMemberData(){
        if(currentMember != null){
            nameMember.setText(currentMember.getNombre() + "\n" + currentMember.getApellido());
            dniMember.setText("DNI: " + currentMember.getDocumento());
            planMember.setText(currentMember.getCredencialDigital().getCredencial().getPlanUsuario());
            if(currentMember.getCartillaOffline() != null){
                layoutCartilla.setVisibility(View.VISIBLE);
                cartillaCredencial.setText(" " + currentMember.getCartillaOffline());
            }
            // NUMERO DE CREDENCIAL
            String credencialNRO = currentMember.getCredencialDigital().getCredencial().getId();
            credencialTextView.setText(credencialNRO);
            // FOTO
            String photo = currentMember.getCredencialDigital().getSelfie().getUrlPublicacion();
            loadPhoto(photoImage, photo);
            // FECHA INGRESO
            try {
                // The entry date is parsed with the pattern yyyy-MM-dd HH:mm:ss.S and shown as
                // MM/yy; any failure, including a null or differently formatted value, leaves the
                // field empty.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(currentMember.getFechaIngreso());
                SimpleDateFormat formatter = new SimpleDateFormat("MM/yy");
                String strDate = formatter.format(date);
                entryMember.setText(strDate);
            } catch (Exception e) {
                entryMember.setText("" );

            }
            // FECHA VALIDEZ
            CharSequence fechaint = DateFormat.format("MM/yy", new Date(currentMember.getCredencialDigital().getCredencial().getFechaVigenciaDesde()));
            // The validity text is getFechaVigenciaDesde read as epoch milliseconds and formatted
            // MM/yy by Android's DateFormat.
            validityMember.setText(fechaint.toString());
            // OBRA SOCIAL
            insuranceMember.setText(" " + Util.removeDigits(currentMember.getObraSocial()));
        }

        // The megacuenta block is hidden first and shown again only for the two company codes or a
        // black card; since && binds tighter than ||, isBlackCard alone is enough. The pharmacy
        // discount is rounded, so 12.5 shows as " 13%".
        layoutMegacuenta.setVisibility(View.GONE);
        if(empresaCode != null && (empresaCode.equalsIgnoreCase("5063") || empresaCode.equalsIgnoreCase("9301")) || isBlackCard()){
            planOdo.setText(" " + currentMember.getCredencialDigital().getCredencial().getPlanOdonto());
            dtoFarmacia.setText(" " + String.valueOf(Math.round(currentMember.getCredencialDigital().getCredencial().getDescuentoFarmacia())) + "%");
            layoutMegacuenta.setVisibility(View.VISIBLE);
            megaCuentaImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overwrites plan, credential number, photo and validity with the server's values, while name,
     * document and entry date keep their offline values. The photo switches to the secure URL.
     */
    public final void bindCredencialResponse(CredencialDigitalResponse response){
        planMember.setText(response.getCredencial().getPlanUsuario());
        credencialTextView.setText(response.getCredencial().getId());

        loadPhoto(photoImage, response.getSelfie().getSecureUrlPublicacion());

        CharSequence fechaint = DateFormat.format("MM/yy", new Date(response.getCredencial().getFechaVigenciaDesde()));
        validityMember.setText(fechaint.toString());

        // The same megacuenta rule as in bindMemberData, applied to the server's credential.
        layoutMegacuenta.setVisibility(View.GONE);
        if(empresaCode != null && (empresaCode.equalsIgnoreCase("5063") || empresaCode.equalsIgnoreCase("9301")) || isBlackCard()){
            planOdo.setText(" " + response.getCredencial().getPlanOdonto());
            dtoFarmacia.setText(" " + String.valueOf(Math.round(response.getCredencial().getDescuentoFarmacia())) + "%");
            layoutMegacuenta.setVisibility(View.VISIBLE);
            megaCuentaImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picasso shows no_selfie_icon until the image loads; a second call for the same view, as
     * bindCredencialResponse makes, replaces the earlier request.
     */
    public final void loadPhoto(ImageView imageView, String photo){
        RequestCreator requestCreator = Picasso.with(this).load(photo);
        requestCreator.placeholder(R.drawable.no_selfie_icon);
        requestCreator.into(imageView);
    }


    /**
     * The other-credential link simply closes this screen.
     */
    public final void bindOtherCredencialClick(){
        verOtraCredencial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithTransition();
            }
        });
    }

    /**
     * Closes through the superclass back handling, then applies a fade-in and fade-out transition;
     * both the bottom sheet callback and the other-credential link end here.
     */
    public final void finishWithTransition(){
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
