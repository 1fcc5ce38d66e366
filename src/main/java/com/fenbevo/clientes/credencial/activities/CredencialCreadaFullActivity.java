/*
 * Shows a family member's credential on a full-screen card with a toolbar. onCreate injects
 * dependencies, inflates the layout, binds the views and reads the member, credential number,
 * validity, plan and photo URL from the intent. When a member is present, its name, document,
 * credential id, formatted start date, validity and plan go into the views, and the plan and
 * social-insurance rows are shown or hidden together. The photo is always loaded from the URL.
 * Back, whether from the toolbar or the device, clears the task and restarts the side menu.
 */
package com.fenbevo.clientes.credencial.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.credencial.util.VerticalTextView;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CredencialCreadaFullActivity extends BaseActivity {
    public FrameLayout credencial;

    public ImageView photo;

    public VerticalTextView planTextView;

    public VerticalTextView credencialTextView;

    public VerticalTextView nameTextView;

    public VerticalTextView dniTextView;

    public VerticalTextView ingresoTextView;

    public VerticalTextView validezTextView;

    public VerticalTextView obraSocialTextView;

    public VerticalTextView planLabelTextView;

    public VerticalTextView obraSocialLabelTextView;

    public Toolbar toolbar;

    /**
     * The member comes from the "miembro" extra and may be null. In that case the text views keep
     * their layout defaults, and returnToSideMenu skips the notification update.
     */
    public MiembroGrupoFamiliar familyMember;

    /**
     * Both values come straight from intent extras ("Validez", "Plan") and are shown only when a
     * member is present.
     */
    public String validity;
    public String plan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate and before any view work.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.credencial_creada_full_activity);
        // Binding has to follow setContentView, because the binder looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        familyMember = (MiembroGrupoFamiliar) intent.getExtras().getSerializable("miembro");
        String credencialNumber = intent.getStringExtra("NroCredencial");
        validity = intent.getStringExtra("Validez");
        plan = intent.getStringExtra("Plan");
        String url = intent.getStringExtra("Url");

        // The toolbar field must already be bound here. That is why ButterKnife.bind comes before
        // this call, and getSupportActionBar below depends on it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Credencial");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

        if(familyMember != null) {
            // First name and surname are placed on separate lines of the vertical text view.
            String surename = familyMember.getNombre() + "\n" + familyMember.getApellido();
            nameTextView.setText(surename);
            dniTextView.setText(familyMember.getDocumentoCompleto());
            // The credential id stored on the member replaces the value from the "NroCredencial"
            // extra. The extra is used only when no member is present.
            credencialNumber = familyMember.getCredencialDigital().getCredencial().getId();
            credencialTextView.setText(credencialNumber);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            try {
                // The stored date is parsed as yyyyMMdd and shown as month/two-digit year. For
                // example, "20190315" becomes "03/19". A null or malformed date lands in the catch
                // and leaves the field empty.
                CharSequence ingreso = DateFormat.format("MM/yy", fmt.parse(familyMember.getFechaIngreso()));
                ingresoTextView.setText(ingreso.toString());
            } catch (Exception e) {
                ingresoTextView.setText("");
            }
            validezTextView.setText(validity);
            planTextView.setText(plan);

            // The plan, social-insurance values and their labels are shown or hidden as one group,
            // based only on whether the member has a non-empty social-insurance string.
            if (familyMember.getObraSocial() != null &&
                    familyMember.getObraSocial().length() > 0) {
                // Shows the second space-separated word, or the only word when there is just one.
                String[] obraSocialPlan = familyMember.getObraSocial().split(" ");
                obraSocialTextView.setText(obraSocialPlan[obraSocialPlan.length > 1 ? 1 : 0]);
                planTextView.setVisibility(View.VISIBLE);
                planLabelTextView.setVisibility(View.VISIBLE);
                obraSocialTextView.setVisibility(View.VISIBLE);
                obraSocialLabelTextView.setVisibility(View.VISIBLE);
            } else {
                planTextView.setVisibility(View.GONE);
                obraSocialTextView.setVisibility(View.GONE);
                planLabelTextView.setVisibility(View.GONE);
                obraSocialLabelTextView.setVisibility(View.GONE);
            }
        }
        // The photo is requested whether or not a member is present. A null URL is passed straight
        // to Picasso.
        loadPhoto(photo, url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The placeholder is shown while the image loads. fit() resizes the image to the ImageView's
     * measured bounds, so Picasso waits until the view has been laid out.
     */
    public final void loadPhoto(ImageView photo, String url) {
        RequestCreator creator = Picasso.with(getApplicationContext())
                .load(url);
        creator.placeholder(R.drawable.no_selfie_icon);
        creator.fit();
        creator.into(photo);
    }

    /**
     * Device back is routed to the side menu as well, so the activity never simply pops back to
     * the previous screen.
     */
    @Override
    public void onBackPressed() {
        returnToSideMenu();
    }

    public final void returnToSideMenu() {
        // The notification member is only updated when a member is present.
        if (familyMember != null) {
            getSwissApplication().setInteNotificacion(familyMember.getInte());
        }
        // The side menu is restarted fresh. finishAffinity closes every activity in this task, and
        // the flags ask for a new task with any existing copy cleared from the top.
        Intent intent = new Intent(getApplicationContext(), SwissSideMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finishAffinity();
        startActivity(intent);
        // finish is called after startActivity. By then the task has already been cleared, so this
        // only ends this activity.
        finish();
    }
}
