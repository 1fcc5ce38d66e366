/*
 * Hosts the on-call admission screen. It inflates the layout, binds the frame and toolbar through
 * Butter Knife, sets up an action bar with a back arrow, and places one AdmisionFragment into the
 * frame. Each onCreate also logs an analytics event, and the toolbar's home button is mapped to
 * the back action.
 */
package com.fenbevo.clientes.admision.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.fragments.AdmisionFragment;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.util.GoogleAnalytics;

public class AdmisionActivity extends BaseActivity {

    public FrameLayout frameLayout;
    public Toolbar mToolbar;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.admision_activity);

        // bind has to run after setContentView, because it searches the inflated layout, and
        // before mToolbar and frameLayout are read below.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_GUARDIAAGIL");

        // The frame gets a fixed id that the replace call below uses as its container id, so the
        // two numbers must stay equal.
        frameLayout.setId(10101010);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        getSupportActionBar().setTitle(R.string.admision_en_guardia);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the frame.
        if (savedInstanceState == null) {
            AdmisionFragment fragment = new AdmisionFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(10101010, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow acts like the back key, and returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
