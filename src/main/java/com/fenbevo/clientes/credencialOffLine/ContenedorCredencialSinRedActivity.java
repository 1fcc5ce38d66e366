/*
 * Shows a member's credential offline, inside a bottom sheet that closes the screen once it is
 * hidden or collapsed. onCreate reads the members from the intent, either as a whole list or as a
 * single member. It then picks a layout from the first member's brands and company code, binds the
 * views and fills them through cargarDatosCredencial. Tapping either generate control runs
 * generarTokenOtp, which derives a time-based code from member fields and trims and alters it in
 * prepararToken. mostrarToken then puts the code in the text view, and generarQr draws a QR code
 * with the member data, that code and the current time. All of these steps read the shared fields
 * token and familiares and use the first member only.
 */
package com.fenbevo.clientes.credencialOffLine;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
import com.fenbevo.clientes.core.entities.Marca;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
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

import org.apache.commons.codec.binary.Base32;

public class ContenedorCredencialSinRedActivity extends AppCompatActivity {

    /**
     * Time step given to the TOTP config, in milliseconds. With 1000 the code changes every
     * second, so each tap yields the code for that exact second.
     */
    public static final int tokenRenewinMilliSeconds = 1000;
    /**
     * Holds the last three digits of the latest TOTP value. prepararToken reads it, so
     * generarTokenOtp must set it first.
     */
    public String ultimosDigitos;
    /**
     * The value shown on screen and embedded in the QR; it is null until the first generation.
     */
    public String token;
    public ArrayList<MiembroGrupoFamiliar> familiares;
    public BottomSheetBehavior bottomSheetBehavior;
    public List<Marca> marcas;
    public TextView nameMember;
    public TextView dniMember;
    public TextView planMember;
    public TextView entryMember;
    public TextView validityMember;
    public TextView verOtraCredencial;
    public TextView insuranceMember;
    public LinearLayout megaCuentaImage;
    public ImageView photoImage;
    public ImageView generarTokenImagen;
    public TextView generarTokenTextView;
    public TextView numeroTokenTextView;
    public TextView dtoFarmacia;
    public TextView planOdo;
    public ImageView qrBarcodeImageView;
    public LinearLayout layoutMegacuenta;
    public LinearLayout layoutFondoCredencial;
    public LinearLayout layoutBtnGenerarToken;
    public LinearLayout layoutCartilla;
    public TextView cartillaCredencial;
    public LinearLayout layoutQrTokenImage;
    public CoordinatorLayout coordinatorLayout;
    public CardView tokenCardViewId;
    public TextView credencialTextView;
    /**
     * Id of the first member's mega cuenta; onCreate, the click listeners and
     * cargarDatosCredencial compare it against the same two fixed codes.
     */
    public String codigoEmpresa;
    public Boolean esEmpresaEspecial;

    /**
     * Closes the screen when the user drags the sheet away.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            // STATE_HIDDEN and STATE_COLLAPSED both call cerrarPantalla, so collapsing the sheet
            // ends the activity just like hiding it. The other states are ignored.
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    cerrarPantalla(ContenedorCredencialSinRedActivity.this);
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    cerrarPantalla(ContenedorCredencialSinRedActivity.this);
                    break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The three static helpers only forward to the instance methods of the activity they receive.
     */
    public static void iniciarGeneracionToken(ContenedorCredencialSinRedActivity contenedorCredencialSinRedActivity) {
        contenedorCredencialSinRedActivity.generarTokenOtp();
    }

    public static void cerrarPantalla(ContenedorCredencialSinRedActivity contenedorCredencialSinRedActivity) {
        contenedorCredencialSinRedActivity.cerrar();
    }

    public static void mostrarQr(ContenedorCredencialSinRedActivity contenedorCredencialSinRedActivity) throws WriterException {
        contenedorCredencialSinRedActivity.generarQr();
    }

    /**
     * Runs on the UI thread because it touches views; when already on it, as from the click
     * listeners, runOnUiThread runs the block at once. If encoding fails, the WriterException is
     * printed and the text stays without a QR.
     */
    public final void mostrarToken() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    numeroTokenTextView.setText(token);

                    try {
                        mostrarQr(ContenedorCredencialSinRedActivity.this);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }


                } catch (WindowManager.BadTokenException e) {
                    // A BadTokenException is only logged, so a closed window does not crash the
                    // activity.
                    Log.e("WindowManagerBad ", e.toString());
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the window background transparent, so the content behind shows around the sheet.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A listaOffLine extra takes priority; otherwise the single credencialOffLine member is
        // wrapped in a one-element list at index 0.
        if(getIntent().getSerializableExtra("listaOffLine") != null) {
            familiares = (ArrayList<MiembroGrupoFamiliar>) getIntent().getSerializableExtra("listaOffLine");
        }else {
            MiembroGrupoFamiliar titularCredencial = (MiembroGrupoFamiliar) getIntent().getSerializableExtra("credencialOffLine");
            familiares = new ArrayList<>();
            familiares.add(0, titularCredencial);
        }

        // From here on only the first member decides the company code, the brands and the layout.
        codigoEmpresa = familiares.get(0).getMyEmpresa().getMegaCuenta().getId();
        if (codigoEmpresa != null) {
            // Case-insensitive match against exactly two fixed codes; a null code counts as not
            // special.
            esEmpresaEspecial = codigoEmpresa.equalsIgnoreCase("5063") || codigoEmpresa.equalsIgnoreCase("9301");

        } else {
            esEmpresaEspecial = false;

        }
        marcas = familiares.get(0).getMarcas();
        // tieneMarcaNegra comes first and picks the same layout either way. Otherwise code 9301
        // gets its own layout, and code 5063 and every other company use credencial_fuera_de_app.
        if (tieneMarcaNegra()) {
            if (esEmpresaEspecial) {
                setContentView(R.layout.credencial_black_fuera_de_app);
            } else {
                setContentView(R.layout.credencial_black_fuera_de_app);
            }

        } else if (esEmpresaEspecial) {
            if (codigoEmpresa.equalsIgnoreCase("5063")) {
                setContentView(R.layout.credencial_fuera_de_app);
            }

            if (codigoEmpresa.equalsIgnoreCase("9301")) {
                setContentView(R.layout.credencial_fuera_de_app_mercado_libre);
            }

        } else {
            setContentView(R.layout.credencial_fuera_de_app);
        }

        // Must come after setContentView, because binding looks up views in the chosen layout;
        // every use of a view field depends on it.
        ButterKnife.bind(this);

        // When a whole list was passed, the control for another credential is hidden.
        if(getIntent().getSerializableExtra("listaOffLine") != null) {
            verOtraCredencial.setVisibility(View.GONE);
        }
        cargarDatosCredencial();
        generarTokenImagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layoutQrTokenImage.setVisibility(View.VISIBLE);
                if (codigoEmpresa != null && (codigoEmpresa.equalsIgnoreCase("5063") || codigoEmpresa.equalsIgnoreCase("9301"))) {
                    megaCuentaImage.setVisibility(View.VISIBLE);
                }
                iniciarGeneracionToken(ContenedorCredencialSinRedActivity.this);
            }
        });
        generarTokenTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoogleAnalytics.logEvent2(ContenedorCredencialSinRedActivity.this, "AND_SINCONEXION_GENERARTOKEN");
                layoutQrTokenImage.setVisibility(View.VISIBLE);
                if (codigoEmpresa != null && (codigoEmpresa.equalsIgnoreCase("5063") || codigoEmpresa.equalsIgnoreCase("9301"))) {
                    megaCuentaImage.setVisibility(View.VISIBLE);
                }
                iniciarGeneracionToken(ContenedorCredencialSinRedActivity.this);
            }
        });
        configurarBotonVerOtra();
        // The QR and token card stay invisible until generarQr makes them visible.
        qrBarcodeImageView.setVisibility(View.INVISIBLE);
        tokenCardViewId.setVisibility(View.INVISIBLE);

        //Attach bottomSheet to layout Coordinator
        bottomSheetBehavior = BottomSheetBehavior.from(coordinatorLayout.findViewById(R.id.bottom_sheet_id));

        //Attach callback BottomSheet
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        //Change state of BottomSheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Hiding is enabled after the sheet is expanded, so swiping it down reaches STATE_HIDDEN
        // and the callback closes the screen.
        bottomSheetBehavior.setHideable(true);

        // A color of 0 is fully transparent in ARGB.
        getWindow().setStatusBarColor(0);

    }

    /**
     * True only when the list exists, is not empty and its first brand has id 3; any later brands
     * are not checked.
     */
    public final boolean tieneMarcaNegra() {
        if (marcas != null) {
            if (!marcas.isEmpty()) {
                if (marcas.get(0).getId() == 3) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        } else {
            return false;
        }

    }

    public final void generarQr() throws WriterException {

        // Builds JSON text by concatenation with the keys apellidoNombre, credencial, token, tipo,
        // nro and fecha. The name is nombre, a space and then apellido, and fecha is the time in
        // milliseconds since the epoch when the QR is built.
        if(familiares != null) {
            MiembroGrupoFamiliar familiarSeleccionado = familiares.get(0);
            String qr = familiarSeleccionado.getCredencialDigital().getCredencial().getId();

            String uDate = Long.toString((new Date()).getTime());

            String QR = "{\"apellidoNombre\":\"" + familiarSeleccionado.getNombre() + " " + familiarSeleccionado.getApellido()
                    + "\",\"credencial\":\"" + familiarSeleccionado.getCredencialDigital().getCredencial().getId() + "\",\"token\":\"" + token
                    + "\",\"tipo\":\"" + familiarSeleccionado.getTipoDocumento().getCodigo() + "\",\"nro\":\""
                    + familiarSeleccionado.getDocumento() + "\",\"fecha\":\"" + uDate + "\"}";

            MultiFormatWriter mWriter = new MultiFormatWriter();
            // Encodes the text into a 170 by 170 matrix that matches the bitmap size, so each
            // matrix cell maps to one pixel.
            BitMatrix bMatrix = mWriter.encode(QR, BarcodeFormat.QR_CODE, 170, 170);
            int x = 0;
            int y = 0;

            Bitmap Qrcode = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888);

            for (x = 0; x < 170; x++) {
                for (y = 0; y < 170; y++) {

                    // Set cells become black pixels and the rest become fully transparent, so the
                    // card behind shows through the gaps.
                    Qrcode.setPixel(x, y, bMatrix.get(x, y) ? Color.BLACK : 0x00000000);

                }
            }

            if (Qrcode != null) {
                qrBarcodeImageView.setImageBitmap(Qrcode);
                qrBarcodeImageView.setVisibility(View.VISIBLE);
                tokenCardViewId.setVisibility(View.VISIBLE);
            }
        }

    }

    // El token mostrado es el codigo con su primer digito reemplazado por "5"
    public final void prepararToken() {

        // replaceFirst treats the first character as a regex; for a digit, this matches its first
        // occurrence, which is position 0. For example "482" becomes "582", and "582" stays "582".
        String cadenaParaQuitar = ultimosDigitos;

        String cadenaConNumerosReemplazados = cadenaParaQuitar.replaceFirst(cadenaParaQuitar.substring(0, 1), "5");
        token = cadenaConNumerosReemplazados;

    }

    // Genera un TOTP a partir de los datos del afiliado y conserva sus ultimos 3 digitos
    public final void generarTokenOtp() {

        // The secret is contra, inte and fechaNacimiento joined by hyphens and taken as bytes in
        // the default charset. The config sets a 1000 ms step, 6 digits and HMAC-SHA1.
        MiembroGrupoFamiliar familiar = familiares.get(0);
        String q = familiar.getContra() + "-" + familiar.getInte() + "-" + familiar.getFechaNacimiento();
        Base32 base32 = new Base32();

        String base32Code = base32.encodeAsString(q.getBytes()).replaceAll("=","");
        Long uTime = (new Date()).getTime();

        TimeBasedOneTimePasswordConfig config = new TimeBasedOneTimePasswordConfig(
                tokenRenewinMilliSeconds, TimeUnit.MILLISECONDS, 6, HmacAlgorithm.SHA1
        );

        String secret = familiar.getContra() + "-" + familiar.getInte() + "-" + familiar.getFechaNacimiento();

        TimeBasedOneTimePasswordGenerator totp = new TimeBasedOneTimePasswordGenerator(secret.getBytes(), config);
        Long currentTime = uTime;
        String totpValue = totp.generate(currentTime);

        ultimosDigitos = totpValue;

        // Keeps only the last three characters. For example "093417" becomes "417", and
        // prepararToken then turns it into "517".
        ultimosDigitos = ultimosDigitos.substring(ultimosDigitos.length() - 3);

        prepararToken();
        // actualizarToken ends in mostrarToken in both branches, so the new token is always shown.
        actualizarToken(familiar);

    }

    public final void configurarBotonVerOtra() {
        // Tapping this text only closes the screen through the same path as collapsing the sheet.
        verOtraCredencial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cerrarPantalla(ContenedorCredencialSinRedActivity.this);
            }
        });
    }

    public final void cargarFoto(ImageView photoImage, String photoPath) {

        // Picasso shows no_selfie_icon in the view while the photo loads.
        RequestCreator picassoRequest = Picasso.with(this).load(photoPath);
        picassoRequest.placeholder(R.drawable.no_selfie_icon);
        picassoRequest.into(photoImage);


    }

    public final void actualizarToken(MiembroGrupoFamiliar familiar) {
        if (!token.equalsIgnoreCase(((SwissApplication) getApplication()).getTicketCode())) {
            mostrarToken();
        } else {
            mostrarToken();
        }
    }

    public final void cargarDatosCredencial() {
        // Fills the views from the first member. The name goes on two lines, nombre and then
        // apellido, and the document number gets a "DNI: " prefix.
        MiembroGrupoFamiliar familiar = familiares.get(0);
        if (familiar != null) {
            nameMember.setText(familiar.getNombre() + "\n" + familiar.getApellido());
            dniMember.setText("DNI: " + familiar.getDocumento());
            planMember.setText(familiar.getCredencialDigital().getCredencial().getPlanUsuario());

            // The cartilla row is made visible only when the member has an offline cartilla;
            // otherwise it keeps its layout state.
            if (familiar.getCartillaOffline() != null) {
                layoutCartilla.setVisibility(View.VISIBLE);
                cartillaCredencial.setText(" " + familiar.getCartillaOffline());
            }

            String credencial = familiar.getCredencialDigital().getCredencial().getIdFormateado();
            credencialTextView.setText(credencial);

            String photoURL = familiar.getCredencialDigital().getSelfie().getUrlPublicacion();
            cargarFoto(photoImage, photoURL);

            try {
                // Parses the entry date with the pattern yyyy-MM-dd HH:mm:ss.S and shows it as
                // MM/yy; if anything fails in parsing, the field is left empty.
                Date originaldate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(familiar.getFechaIngreso());
                String mmyy_date_string = new SimpleDateFormat("MM/yy").format(originaldate);


                entryMember.setText(mmyy_date_string);
            } catch (Exception e) {
                entryMember.setText("");
            }

            // Treats getFechaVigenciaDesde as milliseconds since the epoch and formats it as MM/yy
            // in the device time zone.
            java.util.Date vencimientoDate = new java.util.Date(familiar.getCredencialDigital().getCredencial().getFechaVigenciaDesde().longValue());
            String vencimiento = DateFormat.format("MM/yy", vencimientoDate).toString();
            validityMember.setText(vencimiento);

            String[] apellido = familiar.getObraSocial().split(" ");

            // The obra social is passed through Util.removeDigits, and a leading space is added
            // before it is shown.
            insuranceMember.setText(" " + Util.removeDigits(familiar.getObraSocial()));


        }

        // Hidden first, then shown only for the two special company codes or when tieneMarcaNegra
        // is true.
        layoutMegacuenta.setVisibility(View.GONE);
        if ((codigoEmpresa != null && (codigoEmpresa.equalsIgnoreCase("5063") || codigoEmpresa.equalsIgnoreCase("9301"))) || tieneMarcaNegra()) {
            planOdo.setText(" " + familiar.getCredencialDigital().getCredencial().getPlanOdonto());
            // The discount is rounded to the nearest whole number; for example 12.5 gives " 13%".
            dtoFarmacia.setText(" " + String.valueOf(Math.round(familiar.getCredencialDigital().getCredencial().getDescuentoFarmacia())) + "%");
            layoutMegacuenta.setVisibility(View.VISIBLE);
            megaCuentaImage.setVisibility(View.VISIBLE);
        }


    }

    public final void cerrar() {
        // Uses the default back handling to leave the activity, then sets the fade animations for
        // that transition. The call to overridePendingTransition has to come right after leaving
        // to take effect.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
