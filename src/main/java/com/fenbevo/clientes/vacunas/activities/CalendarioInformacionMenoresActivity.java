/*
 * Shows the information screen for the children's vaccination calendar. It sets up the toolbar and
 * fills a bound box TextView with HTML notes for pregnant and postpartum women. It then adds one
 * TextView per vaccineDefinitions entry to the bound LinearLayout, in array order, setting margins
 * after each view is attached. The toolbar's home button triggers the back action.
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

public class CalendarioInformacionMenoresActivity extends BaseActivity {

    /**
     * Each entry is an HTML fragment with a bold abbreviation. Adding or removing entries changes
     * how many rows appear and which row gets the extra bottom margin.
     */
    public static final String[] vaccineDefinitions = {
            "<b>BCG:</b> Tuberculosis (formas invasivas).",
            "<b>HB:</b> Hepatitis B.",
            "<b>OPV (Sabin):</b> Vacuna poliomelítica oral.",
            "<b>IPV (Salk):</b> Vacuna poliomelítica inyectable.",
            "<b>DTP-Hib (Cuádruple):</b> Difteria, tétanos, pertussis, Haemophilus influenzae B.",
            "<b>Neumococo:</b> previene neumonía, meningitis y sepsis por neumococo.",
            "<b>SRP (Triple viral):</b> sarampión, rubéola, parotiditis.",
            "<b>HA:</b> Hepatitis A.",
            "<b>DTP (Triple bacteriana):</b> difteria, tétanos, pertussis.",
            "<b>dT (Doble bacteriana adultos):</b> difteria, tétanos.",
            "<b>dTPA (Triple bacteriana acelular adultos):</b> difteria, tétanos, pertussis."
    };

    public LinearLayout informacionLayout;

    public TextView informacionRecuadroTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The SDK level is read once and reused for the box text and every row, to choose between
        // the two fromHtml overloads. The flags form needs API 24.
        int i = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendario_vacunas_informacion_menores_layout);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.informacion);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (i >= Build.VERSION_CODES.N) {
            informacionRecuadroTextView.setText(Html.fromHtml("<b>Embarazadas:</b> Deben recibir una dosis anual de vacuna antigripal, y una dosis de vacuna triple bacteriana acelular a partir de la semana 20 de gestación y si e necesario completar esquema con vacuna doble adultos.<br/><br/>" +
                    "<b>Puérperas:</b> Las mamás de niños menores a 6 meses deben recibir una dosis anual de vacuna antigripal, si no la hubiesen recibido durante el embarazo.", Html.FROM_HTML_MODE_LEGACY));
        } else {
            informacionRecuadroTextView.setText(Html.fromHtml("<b>Embarazadas:</b> Deben recibir una dosis anual de vacuna antigripal, y una dosis de vacuna triple bacteriana acelular a partir de la semana 20 de gestación y si e necesario completar esquema con vacuna doble adultos.<br/><br/>" +
                    "<b>Puérperas:</b> Las mamás de niños menores a 6 meses deben recibir una dosis anual de vacuna antigripal, si no la hubiesen recibido durante el embarazo."));
        }

        // One-based row counter that equals vaccineDefinitions.length only on the last row.
        int i2 = 1;
        for (String str : vaccineDefinitions) {
            TextView textView = new TextView(this);
            if (i >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(str));
            }
            informacionLayout.addView(textView);
            // Read after addView, when the parent has assigned default LinearLayout.LayoutParams;
            // before attaching, this would be null.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.calendario_vacunas_informacion_definiciones_margin_right);
            int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.calendario_vacunas_informacion_definiciones_margin_right);
            // Left and right both use the right-margin dimension. The bottom is 0 except on the
            // last row: with 11 entries, the 11th row gets 40 raw pixels rather than a
            // density-scaled dimension.
            layoutParams.setMargins(dimensionPixelSize, getResources().getDimensionPixelSize(R.dimen.calendario_vacunas_informacion_definiciones_margin_top), dimensionPixelSize2, i2 == vaccineDefinitions.length ? 40 : 0);
            i2++;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
