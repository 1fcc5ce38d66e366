/*
 * Lets the user pick provider filters on three checkboxes and returns them to the caller. It
 * starts from the FiltroCartilla in the filtro_actual extra and shows the Swiss checkbox only
 * while the centers checkbox is checked. On the filter action it returns a new FiltroCartilla
 * under resultado with RESULT_OK.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.FiltroCartilla;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class FiltrosActivity extends BaseActivity {

    @BindView(R.id.toolbar_elegir_consultorio)
    public Toolbar toolbar;
    @BindView(R.id.filtro_centros)
    public CheckBox filtroCentros;
    @BindView(R.id.filtro_profesionales)
    public CheckBox filtroProfesioinales;
    @BindView(R.id.filtro_instituciones_swiss)
    public CheckBox filtroSwiss;

    /**
     * Both are loaded once in onCreate from the platform fade animations and reused each time the
     * Swiss checkbox is shown or hidden.
     */
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cartilla_filter_activity);
        ButterKnife.bind(this);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.filtros);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));

        // Registered before the saved values are applied, so any change made by the setChecked
        // calls below already runs updateSwissFilter.
        filtroCentros.setOnCheckedChangeListener((compoundButton, checked) -> {
            updateSwissFilter(compoundButton, checked);
        });

        // The caller must supply filtro_actual, because its getters are called without a null
        // check.
        FiltroCartilla filtroActual = (FiltroCartilla) getIntent().getSerializableExtra("filtro_actual");
        filtroCentros.setChecked(filtroActual.isShowClinicasYSanatorios());
        filtroProfesioinales.setChecked(filtroActual.isShowProfesionales());
        // The Swiss value is applied last, so it can be checked again while the centers box is
        // unchecked and the Swiss box hidden. The filter action ignores it in that case.
        filtroSwiss.setChecked(filtroActual.isSoloFenbeVoGroup());


    }

    private void updateSwissFilter(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // The isShown check keeps the fade-in from replaying when the box is already visible.
            if (!filtroSwiss.isShown()) {
                filtroSwiss.setVisibility(View.VISIBLE);
                filtroSwiss.startAnimation(fadeInAnimation);
            }
        } else {
            filtroSwiss.setChecked(false);
            // The box is unchecked before hiding, so a hidden box cannot stay selected. It becomes
            // GONE right after the fade-out starts.
            filtroSwiss.startAnimation(fadeOutAnimation);
            filtroSwiss.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                // setResult is not called on this path.
                onBackPressed();
                return true;
            case R.id.action_filter:

                FiltroCartilla filtroCartilla = new FiltroCartilla();
                filtroCartilla.setShowClinicasYSanatorios(filtroCentros.isChecked());
                filtroCartilla.setShowProfesionales(filtroProfesioinales.isChecked());
                // The solo-group flag is true only if both boxes are checked. With centers
                // unchecked and Swiss checked, the result is false.
                filtroCartilla.setSoloFenbeVoGroup(filtroCentros.isChecked() && filtroSwiss.isChecked());

                Intent data = new
                        Intent();
                data.putExtra("resultado", filtroCartilla);
                setResult(RESULT_OK, data);
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
