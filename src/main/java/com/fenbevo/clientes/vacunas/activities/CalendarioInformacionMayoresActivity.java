/*
 * Shows an information screen for the adult vaccination calendar. After inflating its layout it
 * sets up the toolbar with a title and back arrow. It then builds one TextView of HTML-formatted
 * notes in code, appends it to the bound LinearLayout and sets its margins. The back arrow is
 * handled in onOptionsItemSelected by running the normal back action.
 */
package com.fenbevo.clientes.vacunas.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class CalendarioInformacionMayoresActivity extends BaseActivity {

    /**
     * Assigned by the companion ViewBinder from the main layout's LinearLayout. It must be set
     * before onCreate adds the notes view to it.
     */
    public LinearLayout informacionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendario_vacunas_informacion_mayores_layout);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar().setTitle(R.string.informacion);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView textView = new TextView(this);
        // Html.fromHtml with a flags argument exists only from API 24 (N), so older devices use
        // the single-argument form. Both branches render the same text, and legacy mode matches
        // the older rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml("Otras vacunas pueden ser recomendadas por el médico en situaciones particulares como viajes o patologías específicas.<br/><br/>" +
                    "<b>A:</b> Iniciar o completar esquema, luego 1 refuerzo cada 10 años.<br/>Con esquema completo de 3 dosis refuerzo con 1 dosis cada 10 años.<br/><b>Se recomienda sustituir una dosis de doble adultos (dT: difteria, tétanos) por triple adultos (dTpa: difteria, tétanos, pertussis).</b><br/><br/>" +
                    "<b>B:</b> Revacunar sólo en situaciones especiales por indicación médica. Las vacunas anti neumocóccicas 7 polisacárida y conjugadas pueden utilizarse en esquemas combinados según indicación médica.<br/><br/>" +
                    "<b>C:</b> Contraindicada en el embarazo.", Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml("Otras vacunas pueden ser recomendadas por el médico en situaciones particulares como viajes o patologías específicas.<br/><br/>" +
                    "<b>A:</b> Iniciar o completar esquema, luego 1 refuerzo cada 10 años.<br/>Con esquema completo de 3 dosis refuerzo con 1 dosis cada 10 años.<br/><b>Se recomienda sustituir una dosis de doble adultos (dT: difteria, tétanos) por triple adultos (dTpa: difteria, tétanos, pertussis).</b><br/><br/>" +
                    "<b>B:</b> Revacunar sólo en situaciones especiales por indicación médica. Las vacunas anti neumocóccicas 7 polisacárida y conjugadas pueden utilizarse en esquemas combinados según indicación médica.<br/><br/>" +
                    "<b>C:</b> Contraindicada en el embarazo."));

        }
        informacionLayout.addView(textView);
        // The params are read only after addView, which gives the child default
        // LinearLayout.LayoutParams. Before that, getLayoutParams returns null and setMargins
        // would fail.
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) textView.getLayoutParams(); // LayoutParams: android.widget.LinearLayout.LayoutParams
        int topMargin = getResources().getDimensionPixelSize(R.dimen.calendario_vacunas_informacion_mayores_circulo_margin_top);
        int rightMargin= getResources().getDimensionPixelSize(R.dimen.calendario_vacunas_informacion_definiciones_margin_right);
        // The left margin reuses the right-margin dimension, so the text is inset equally on both
        // sides.
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.calendario_vacunas_informacion_definiciones_margin_right),
                topMargin, rightMargin,
                getResources().getDimensionPixelSize(R.dimen.calendario_vacunas_informacion_definiciones_margin_bottom)); // int left, int top, int right, int bottom
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
