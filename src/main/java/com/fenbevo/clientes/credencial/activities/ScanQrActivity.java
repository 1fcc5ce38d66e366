/*
 * Scans a code with the camera and checks whether its text contains the member's document number.
 * onCreate reads the type, the member and a disability flag from the intent and parses the
 * member's age. onResume configures the scanner and registers this activity as its result handler,
 * and onPause stops the camera. On a match it opens the instructions screen with the next type;
 * otherwise it opens an error screen with both numbers. In either case an analytics event is
 * chosen by age.
 */
package com.fenbevo.clientes.credencial.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.Result;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQrActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    public Toolbar toolbar;
    public ZXingScannerView scanner;
    public Integer type;
    public MiembroGrupoFamiliar member;
    public Boolean hasDisability;
    public int age;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar_elegir_consultorio);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(this.getString(R.string.instrucciones_credencial_title_dni_qr));
        Intent i = getIntent();
        this.type = i.getIntExtra("type", 0);
        this.member = (MiembroGrupoFamiliar) i.getExtras().getSerializable("miembro");
        // Defaults to false when absent and is forwarded to the instructions screen.
        this.hasDisability = i.getBooleanExtra("IsDiscapacidad", false);

        scanner = (ZXingScannerView) findViewById(R.id.zxscan);
        // getEdad must return a plain integer string; otherwise parseInt throws and creation
        // fails.
        this.age = Integer.parseInt(this.member.getEdad());

    }
    @Override
    public void handleResult(Result result) {
        final String myResult = result.getText();

        // A substring test: any scanned text that includes the document number counts as a match,
        // even when the number is embedded in a longer code.
        if (myResult.contains(this.member.getDocumento())) {
            this.openInstructions();
            // Ages above 18 log the first event; an age of exactly 18 logs the second.
            if(this.age > 18){
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMAY_CODDEBARRAOK");
            }
            else{
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMEN_CODDEBARRAOK");
            }


        } else {
            this.openErrorDni(this.member.getDocumento(), myResult);
            if(this.age > 18){
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMAY_ERRORCOD");
            }
            else{
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMEN_ERRORCOD");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set again on every resume, so the formats, handler and camera are restored after onPause
        // stopped the camera.
        scanner.setFormats(ZXingScannerView.SUPPORTED_FORMATS);
        scanner.setAspectTolerance(0.5f);
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    public final void openErrorDni(String dniMember, String dniRead) {
        Intent i = new Intent(ScanQrActivity.this, ErrorDNIActivity.class);
        i.putExtra("dniRead", dniRead);
        i.putExtra("dniMember", dniMember);
        startActivity(i);
    }

    public void openInstructions(){

        Intent i = new Intent(ScanQrActivity.this, InstruccionesCredencialActivity.class);

        // The instructions screen receives type + 1, so type 1 arrives there as 2.
        i.putExtra("type", this.type+1);
        i.putExtra("miembro", this.member);
        i.putExtra("IsDiscapacidad", this.hasDisability);

        startActivity(i);
    }
}
