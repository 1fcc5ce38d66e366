/*
 * Walks the user through requesting an admission ticket as pages of a ViewPager: who it is for,
 * which on-call service, which centre, then the wait page. Each select method stores its choice in
 * a field, passes it to the next page's fragment and moves the pager forward, and requestTicket
 * sends the three stored choices to the repository. The member page exists only when the
 * application has a family group, so whoPageEnabled shifts every page index by one. On success the
 * ticket is saved in preferences and FilaActivity opens, while HTTP 400 and 406 get their own
 * messages.
 */
package com.fenbevo.clientes.admision.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.adapters.ObtenerNumeroAdapter;
import com.fenbevo.clientes.admision.entities.Centro;
import com.fenbevo.clientes.admision.entities.ServicioGuardia;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import retrofit2.HttpException;

public class ObtenerNumeroActivity extends BaseActivity {

    public AdmisionRepository repository;

    public Toolbar mToolbar;
    public ViewPager mViewPager;

    public MiembroGrupoFamiliar selectedMember;
    public ServicioGuardia selectedService;
    public Centro selectedCentro;
    public ObtenerNumeroAdapter adapter;
    /**
     * When true the pages are member 0, service 1, centre 2 and wait 3; otherwise they are service
     * 0, centre 1 and wait 2.
     */
    public boolean whoPageEnabled;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.obtener_numero_activity);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        whoPageEnabled = getSwissApplication().hasGrupoFamiliar();

        adapter = new ObtenerNumeroAdapter(getSupportFragmentManager(), whoPageEnabled);

        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Without the member page every page sits one position earlier
                if (!whoPageEnabled) i += 1;

                // Example: without the member page, selecting pager page 1 becomes i 2 and takes
                // the centre title.
                if (i == 0) {
                    mToolbar.setTitle(R.string.admision_para_quien);
                    mToolbar.setSubtitle("");
                } else if (i == 1) {
                    mToolbar.setTitle(R.string.admision_servicio_guardias);
                    mToolbar.setSubtitle("");
                } else if (i == 2) {
                    // Page 2 is the centre list, titled with the chosen service once one has
                    // been picked.
                    if (selectedService != null) {
                        mToolbar.setTitle(selectedService.getDescription());
                    }
                }
            }

            @Override public void onPageScrolled(int i, float v, int i1) {

            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // Without a family group the first member of getFamilyGroup is chosen at once, which moves
        // the pager to the service page unless that member already holds a ticket, so the list
        // needs at least one entry.
        if (!whoPageEnabled) {
            selectMember((MiembroGrupoFamiliar) getSwissApplication().getFamilyGroup().get(0));
        } else {
            mViewPager.setCurrentItem(0);
            getSupportActionBar().setTitle(R.string.admision_para_quien);
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Refreshes the centre distances with the last location each time the screen returns.
        adapter.getCentroFragment().onLocationChanged(getSwissApplication().getGoogleApiManager().getLocation());
    }

    /**
     * Precondition: selectService must have run first, because the subtitle reads selectedService.
     */
    public void selectCentro(Centro centro) {
        selectedCentro = centro;
        mToolbar.setTitle(centro.getNombre());
        mToolbar.setSubtitle(selectedService.getDescription());
        adapter.getEsperaFragment().bindCentro(centro);
        mViewPager.setCurrentItem(whoPageEnabled ? 3 : 2);
    }

    public MiembroGrupoFamiliar getSelectedMember() {
        return selectedMember;
    }

    public void selectService(ServicioGuardia servicioGuardia) {
        selectedService = servicioGuardia;
        // The centre fragment starts loading the service's centres before the pager moves to it.
        adapter.getCentroFragment().loadCentros(selectedService);
        mViewPager.setCurrentItem(whoPageEnabled ? 2 : 1);
    }

    public void selectMember(MiembroGrupoFamiliar miembro) {
        // A member who already holds a ticket is refused with the duplicate message, the pager
        // stays put, and selectedMember keeps any earlier choice.
        if (repository.hasTicketFor(miembro)) {
            showMessageDialog(R.string.admision_error_duplicado, false);
        } else {
            selectedMember = miembro;
            adapter.getGuardiaFragment().setMiembroSeleccionado(miembro);
            mViewPager.setCurrentItem(whoPageEnabled ? 1 : 0);
        }
    }

    /**
     * Sends whatever the three fields hold, and the select methods fill them in the order member,
     * service, centre.
     */
    public void requestTicket() {
        showProgress();

        repository.generateTicket(selectedMember, selectedService,
            selectedCentro).compose(RxUtils.applySchedulers())
            .subscribe(this::onTicketCreated, this::onTicketError);
    }

    private void onTicketCreated(Ticket ticket) throws Exception {
        dismissProgress();

        getSwissApplication().setTicketChanged(true);

        // Stores the ticket before FilaActivity opens, since that screen reads it back through
        // PreferencesUtil.getAdmisionTicket.
        PreferencesUtil.saveAdmisionTicket(this, ticket);

        Intent intent = new Intent(this, FilaActivity.class);

        intent.putExtra("ticket", ticket);

        startActivity(intent);

        // Finishing here means back from the queue screen does not return to this flow.
        finish();
    }

    private void onTicketError(Throwable throwable) throws Exception {
        dismissProgress();

        // Only retrofit's HttpException carries a status code, so anything else, such as a network
        // failure, gets the generic error.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;

            // 400 shows an alert whose accept button dismisses it and steps back, 406 reuses the
            // duplicate message, and other codes such as 500 get the generic error.
            if (ex.code() == 400) {
                showAlert(-1, R.string.admision_error_no_hay_espera, R.string.aceptar, false,
                    this::onErrorDialogDismiss);
            } else if (ex.code() == 406) {
                showMessageDialog(R.string.admision_error_duplicado, true);
            } else {
                showGenericError(true);
            }
        } else {
            showGenericError(true);
        }
    }

    private void onErrorDialogDismiss(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        // Goes one page back, or leaves the screen when already on page 0.
        onBackPressed();
    }

    @Override public void onBackPressed() {
        // Back steps through the pager before leaving; for example, from page 3 it goes to page 2,
        // and only on page 0 does the activity close.
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // On page 0 this defers to onBackPressed, which closes the activity; on any other page
            // it goes one page back, like the back key.
            if (mViewPager.getCurrentItem() == 0) {
                onBackPressed();
            } else {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
