/*
 * Shows a short-lived numeric token and a QR code for a family member's digital credential.
 * onCreate reads the member from the "miembro" extra and calls generateTotp, which starts a
 * 2-second timer, derives a three-digit token from a time-based one-time password, and passes it
 * to submitToken. submitToken sends the token to the repository only if it differs from the
 * application's stored ticket code, and the success, error and skip paths all end in
 * createRenewRunnable. The next timer tick posts that runnable to the main thread, where it stops
 * the timer and shows the token number and QR code.
 */
package com.fenbevo.clientes.credencial.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalToken;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apache.commons.codec.binary.Base32;

public class GenerarTokenCredencialActivity extends BaseActivity {

    public CoordinatorLayout layoutToken;
    public ImageView arrow;
    public ImageView qrBarcodeImageView;
    public TextView tokenNumber;
    public ProgressBar progressbar;

    public MiembroGrupoFamiliar familyMember;

    public String token;
    public String otp;

    public CredencialRepository credencialRepository;

    public Handler handler;
    public Timer timer;
    /**
     * The timer's delay and period are twice this value, so ticks come 2000 ms, 4000 ms and so on
     * after startTimer.
     */
    public static final int tokenRenewinMilliSeconds = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Only API level 26 gets this theme; setTheme has to run before super.onCreate and
        // setContentView to take effect.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.NoTransparent);
        }

        super.onCreate(savedInstanceState);

        // Sets credencialRepository, which submitToken reads, so it must run before generateTotp
        // below.
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.generar_token_credencial_activity);

        ButterKnife.bind(this);

        // Precondition: the starting intent carries a MiembroGrupoFamiliar under "miembro"; every
        // token and QR step reads from it.
        familyMember = (MiembroGrupoFamiliar) getIntent().getExtras().getSerializable("miembro");

        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Tapping anywhere on the container, not only the arrow, closes the screen.
        layoutToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });


        generateTotp();
        GoogleAnalytics.logEvent2(this, "AND_DASHBOARD_TOKENGENERADO");

    }

    public final void generateQrCode() throws WriterException {
        // Wall-clock milliseconds, so each QR rendering carries the moment it was drawn.
        String timeStamp = Long.toString(new Date().getTime());

        // Hand-built JSON object; apellidoNombre is nombre followed by a space and apellido, and
        // nro is the document number as text.
        String code = "{\"apellidoNombre\":\"" + familyMember.getNombre() + " " + familyMember.getApellido() +
                "\",\"credencial\":\"" + familyMember.getCredencialDigital().getCredencial().getId() + "\"" +
                ",\"token\":\"" + token + "\"" +
                ",\"tipo\":\"" + familyMember.getTipoDocumento().getCodigo() + "\"" +
                ",\"nro\":\"" + String.valueOf(familyMember.getDocumento()) + "\"" +
                ",\"fecha\":\"" + timeStamp + "\"" +
                "}";
        final int WIDTH = 170;
        final int HEIGHT = 170;
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                // Set cells become opaque black and the rest 0, which is fully transparent in
                // ARGB_8888, so the layout background shows through.
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : 0);
            }
        }
        if (bitmap != null) {
            qrBarcodeImageView.setVisibility(View.VISIBLE);
            qrBarcodeImageView.setImageBitmap(bitmap);
        }

    }

    public final void deriveToken() {
        // Called only from onTokenError: it replaces the first character of the raw three-digit
        // otp with 5, e.g. otp "213" gives token "513". replaceFirst takes that character as a
        // regex, and a single digit matches itself first at index 0. A token from the error path
        // therefore starts with 5, while setToken ensures tokens from generateTotp never do.
        token = otp.replaceFirst(otp.substring(0, 1), "5");
    }

    public final void generateTotp() {
        // The timer starts before the request, so early ticks can come before renewRunnable is
        // assigned; the token appears on the first tick after createRenewRunnable has run.
        startTimer();
        String CredencialCode = this.familyMember.getContra() + "-" + this.familyMember.getInte() + "-" + this.familyMember.getFechaNacimiento();
        Base32 codec32 = new Base32();
        String base32Key = codec32.encodeAsString(CredencialCode.getBytes());
        String base32KeyClean = base32Key.replaceAll("=", "");
        long unixTime = (new Date()).getTime();
        // Step of 1000 ms, six digits, HMAC-SHA1, so the code depends on the second in which
        // unixTime was read.
        TimeBasedOneTimePasswordConfig config = new TimeBasedOneTimePasswordConfig(1000L, TimeUnit.MILLISECONDS, 6, HmacAlgorithm.SHA1);
        String secretBase64 = this.familyMember.getContra() + "-" + this.familyMember.getInte() + "-" + this.familyMember.getFechaNacimiento();
        // The secret is the raw bytes, in the platform default charset, of the string
        // contra-inte-fechaNacimiento.
        TimeBasedOneTimePasswordGenerator generator2 = new TimeBasedOneTimePasswordGenerator(secretBase64.getBytes(), config);
        otp = generator2.generate(unixTime);
        // Keeps only the last three digits, e.g. "048213" becomes "213".
        otp = otp.substring(otp.length() - 3);
        // setToken may rewrite a leading 5 before the token is compared and sent.
        setToken(otp);

        submitToken();
    }

    private void onTokenSaved(ResponseBody responseBody) throws Exception {
        ((SwissApplication) getApplication()).setTicketCode(token);
        createRenewRunnable();
    }

    private void onTokenError(Throwable error) throws Exception {
        // The request failed, so a 5-prefixed token derived from otp replaces the one that was
        // sent.
        deriveToken();
        createRenewRunnable();
    }

    public final void goBack() {
        onBackPressed();
        overridePendingTransition(R.anim.slide_from_top, R.anim.slide_to_top);
    }

    public void startTimer() {
        // Create the Handler object (on the main thread by default)
        handler = new Handler();
        // Create the timer
        timer = new Timer();

        // Prepare the task to be scheduled
        TimerTask action = new TimerTask() {
            @Override
            public void run() {
                handler.post(renewRunnable);
            }
        };
        // Timer runs the task on its own background thread; posting through handler moves
        // renewRunnable onto the thread that created the handler.
        timer.schedule(action, tokenRenewinMilliSeconds * 2, tokenRenewinMilliSeconds * 2);
    }

    public Runnable renewRunnable;


    public final void submitToken() {
        CredencialDigitalToken credencialDigitalToken = new CredencialDigitalToken();
        credencialDigitalToken.setToken(token);
        credencialDigitalToken.setPrepaga(Integer.valueOf(familyMember.getPrepaga()));
        credencialDigitalToken.setContra(familyMember.getContra());
        credencialDigitalToken.setInte(familyMember.getInte());
        credencialDigitalToken.setCreden(familyMember.getCredencialDigital().getCredencial().getId());
        credencialDigitalToken.setAppVersion("2.8.0");
        credencialDigitalToken.setDocuNro(familyMember.getDocumento());
        credencialDigitalToken.setDocuTipo(familyMember.getTipoDocumento().getCodigo());
        // Compared case-insensitively with the ticket code kept on the application object; when
        // they are equal the token was already stored, so the request is skipped and only the
        // display is scheduled.
        if (!token.equalsIgnoreCase(((SwissApplication) getApplication()).getTicketCode())) {
            credencialRepository.downloadCredencial(credencialDigitalToken).compose(RxUtils.applySchedulers())
                    .subscribe(responseBody -> onTokenSaved(responseBody),
                            error -> {
                                onTokenError(error);
                            });
        } else {
            createRenewRunnable();
        }
    }

    public void createRenewRunnable() {
        renewRunnable = new Runnable() {
            @Override
            public void run() {
                progressbar.setVisibility(View.GONE);
                // Cancelling here means the display runs once; no further ticks follow the first
                // post that reaches this runnable.
                timer.cancel();
                showTokenNumber();

            }
        };

    }


    public final void showTokenNumber() {
        // When reached through renewRunnable this is already the main thread, so runOnUiThread
        // runs the block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    tokenNumber.setText(token);
                    tokenNumber.setVisibility(View.VISIBLE);
                    try {
                        generateQrCode();
                    } catch (WriterException writerException) {
                        writerException.printStackTrace();
                    }
                }catch (WindowManager.BadTokenException e){
                    Log.e("WindowManagerBad ",e.toString());
                }
            }
        });

    }

    public final void setToken(String otp) {
        this.token = otp;
        // Turns a leading 5 into 1, e.g. "527" becomes "127"; replaceFirst hits index 0 because
        // the string starts with 5, so tokens from this path never start with 5.
        if (otp.startsWith("5")) {
            this.token = otp.replaceFirst("5", "1");

        }

    }

}
