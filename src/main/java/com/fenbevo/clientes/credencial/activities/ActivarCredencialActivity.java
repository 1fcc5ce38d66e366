/*
 * Shows the first step of activating a family member's credential. onCreate binds the views, sets
 * up the toolbar, reads the member and a disability flag from the launching intent, and fills the
 * first two texts and the image according to the member's document type. The start button logs an
 * analytics event chosen by the member's age and then opens InstruccionesCredencialActivity with
 * the same member and flag. The fields miembro and discapacidad are set in onCreate before
 * setupDocumentInfo runs, and openInstrucciones reads them later, so both depend on onCreate
 * having run first.
 */
package com.fenbevo.clientes.credencial.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

/**
 * Se muestra lo que deberá tener preparado del lado del tipo de documento que tiene registrado
 */

public class ActivarCredencialActivity extends BaseActivity {


    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public TextView tv4;
    public Button startButton;
    public Toolbar toolbar;
    public ImageView documentImageView;

    /**
     * Filled from the "miembro" extra in onCreate; setupDocumentInfo dereferences its document
     * type right after, so the launcher must pass it.
     */
    public MiembroGrupoFamiliar miembro;
    public Boolean discapacidad;

    //region Protected methods

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.activar_credencial_activity);

        // Binding has to come after setContentView, because the views are found in the inflated
        // layout, and before setSupportActionBar, which would otherwise receive a null toolbar.
        ButterKnife.bind(this);

        //Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.activar_credencial_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

        //Get miembro intent
        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras at all, so this line needs
        // the launcher to always include the member.
        miembro = (MiembroGrupoFamiliar) intent.getExtras().getSerializable("miembro");
        discapacidad = intent.getBooleanExtra("IsDiscapacidad", false);
       //Setup correct info for doc
        setupDocumentInfo();

        //Edad lógica inicial
        final int edad = getEdad();

        //button
        startButton.setOnClickListener(new View.OnClickListener() {
            // Only ages above 18 log the MAY event; an age of exactly 18 or less logs the MEN
            // event. edad is computed once in onCreate and captured by this listener.
            @Override
            public void onClick(View v) {
                //GA
                if(edad>18)
                    GoogleAnalytics.logEvent2(ActivarCredencialActivity.this, "AND_ACTIVARCREDMAY_ACCEDEACODDEBARRA");
                else
                    GoogleAnalytics.logEvent2(ActivarCredencialActivity.this, "AND_ACTIVARCREDMEN_ACCEDEACODDEBARRA");
                openInstrucciones();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //If the user has tapped on the home button
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    //endregion



    //region Private
    /**
     * Obtains the age of the miembro passed in the intent
     */
    private int getEdad(){
        // Reads the "miembro" extra again instead of using the field, so it does not depend on the
        // field being set, but it still needs the extra.
        MiembroGrupoFamiliar miembro = (MiembroGrupoFamiliar) getIntent().getSerializableExtra("miembro");
        // The age arrives as text; parseInt turns "35" into 35 but throws NumberFormatException
        // for a null or non-numeric value, which would end onCreate.
        int edad = Integer.parseInt(miembro.getEdad());
        return edad;
    }

    public void openInstrucciones() {
        Intent intent = new Intent(this, InstruccionesCredencialActivity.class);
        intent.putExtra("miembro", miembro);
        intent.putExtra("IsDiscapacidad", discapacidad);

        startActivity(intent);
    }

    /**
     * Sets the correct info for the view. Obtains the type of document from the miembro
     */
    public final void setupDocumentInfo(){
        // The code is lower-cased and then compared ignoring case, so "DU" and "du" select the
        // same branch; a null document type or code throws here.
        String doc = miembro.getTipoDocumento().getCodigo().toLowerCase();
        Spanned tvText1;
        Spanned tvText2;
        int imageId;
        String text;
        //If statements for case logic
        if (doc.equalsIgnoreCase("du")){
            text = getString(R.string.activar_credencial_info1_du);
            tvText1 = Html.fromHtml(text);
            text = getString(R.string.activar_credencial_info2_du);
            tvText2 = Html.fromHtml(text);
            imageId = R.drawable.dni_icon;
        }else if (doc.equalsIgnoreCase("lc")){
            text = getString(R.string.activar_credencial_info1_lc);
            tvText1 = Html.fromHtml(text);
            text = getString(R.string.activar_credencial_info2_lc);
            tvText2 = Html.fromHtml(text);
            imageId = R.drawable.libreta_civica_icon;
        }else if (doc.equalsIgnoreCase("le")){
            text = getString(R.string.activar_credencial_info1_le);
            tvText1 = Html.fromHtml(text);
            text = getString(R.string.activar_credencial_info2_le);
            tvText2 = Html.fromHtml(text);
            imageId = R.drawable.libreta_enrolamiento_icon;
        }else if (doc.equalsIgnoreCase("pa")){
            text = getString(R.string.activar_credencial_info1_pa);
            tvText1 = Html.fromHtml(text);
            text = getString(R.string.activar_credencial_info2_pa);
            tvText2 = Html.fromHtml(text);
            imageId = R.drawable.pasaporte_icon;
        }else{
            //Pass as type DU (dni) as default
            text = getString(R.string.activar_credencial_info1_du);
            tvText1 = Html.fromHtml(text);
            text = getString(R.string.activar_credencial_info2_du);
            tvText2 = Html.fromHtml(text);
            imageId = R.drawable.dni_icon;
        }

        //Setup docs
        tv1.setText(tvText1);
        tv2.setText(tvText2);
        documentImageView.setImageResource(imageId);


    }

    //endregion







}
