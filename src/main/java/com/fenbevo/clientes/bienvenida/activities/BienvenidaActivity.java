/*
 * Shows the welcome pages in a pager with tabs and sends the user to login when they skip or
 * finish. onCreate inflates the layout, binds the views, then wires the adapter to the pager and
 * the tabs. Reaching the last tab swaps the skip text and arrow icon for the finish text. Both
 * skip and finish go through goToLogin, which records that the welcome was shown, opens login and
 * closes this activity.
 */
package com.fenbevo.clientes.bienvenida.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.bienvenida.adapters.BienvenidaAdapter;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.login.activities.LoginActivity;

/**
 * Bienvenida
 */
public class BienvenidaActivity extends BaseActivity {
	public ViewPager pager;
	public TabLayout tabLayout;
	public TextView omitirTextView;
	public ImageView iconoImageView;
	public TextView finalizarTextView;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bienvenida_activity);
		// Must run after setContentView and before the fields below are used, or they are still
		// null.
		ButterKnife.bind(this);

		final BienvenidaAdapter adapter = new BienvenidaAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabLayout.setupWithViewPager(pager);
		tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager)
		{
			@Override public void onTabSelected(TabLayout.Tab tab)
			{
				// With the adapter's five pages the last tab has position 4, and 5 == 4 + 1.
				// Nothing here restores the skip text or the icon if the user then moves back.
				if (adapter.getCount() == (tab.getPosition() + 1))
				{
					omitirTextView.setText("");
					iconoImageView.setVisibility(View.GONE);
					finalizarTextView.setVisibility(View.VISIBLE);
				}
			}
		});

		omitirTextView.setOnClickListener(this::onOmitirClick);
		iconoImageView.setOnClickListener(this::onIconoClick);
		finalizarTextView.setOnClickListener(this::onFinalizarClick);
	}

	// region Acciones

	private void onOmitirClick(View view) { goToLogin(); }

	/**
	 * Advances one page from the pager's current position.
	 */
	private void onIconoClick(View view) { pager.setCurrentItem(pager.getCurrentItem() + 1); }

	private void onFinalizarClick(View view) { goToLogin(); }

	// endregion

	// region Otros métodos

	public final void goToLogin()
	{
		// Stored before login starts, so the flag is set once this screen is left through either
		// button.
		PreferencesUtil.setWelcomeShown(this);
		startActivity(new Intent(BienvenidaActivity.this, LoginActivity.class));
		finish();
	}

	// endregion
}
