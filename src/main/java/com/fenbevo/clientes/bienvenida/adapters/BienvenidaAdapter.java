/*
 * Builds one welcome fragment per entry of four parallel resource-id arrays and gives them to a
 * pager by position. The constructor creates every fragment up front in index order, pairing the
 * i-th image, icon, first line and second line. getCount and getItem only read that list.
 */
package com.fenbevo.clientes.bienvenida.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.bienvenida.fragments.BienvenidaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter para Fragments de pantallas de bienvenida
 */
public class BienvenidaAdapter extends FragmentStatePagerAdapter {
	public List<Fragment> fragments;

	// region Configuración

	public static final int imageResIds[] = {R.drawable.wt_nueva_app, R.drawable.wt_cartilla, R.drawable.wt_turnos, R.drawable.wt_estudios, R.drawable.wt_sitio};
	public static final int iconResIds[] = {R.drawable.ic_bienvenida_mobile, R.drawable.ic_bienvenida_libro, R.drawable.ic_bienvenida_medico, R.drawable.ic_bienvenida_laboratorio, R.drawable.ic_bienvenida_candado};
	public static final int firstLineResIds[] = {R.string.bienvenida_nueva_app_1, R.string.bienvenida_cartilla_1, R.string.bienvenida_turnos_1, R.string.bienvenida_estudios_1, R.string.bienvenida_sitio_1};
	public static final int secondLineResIds[] = {R.string.bienvenida_nueva_app_2, R.string.bienvenida_cartilla_2, R.string.bienvenida_turnos_2, R.string.bienvenida_estudios_2, R.string.bienvenida_sitio_2};

	// endregion

	public BienvenidaAdapter(FragmentManager fm) {
		super(fm);

		// Five entries give five fragments at positions 0 to 4.
		fragments = new ArrayList<>(imageResIds.length);
		for (int i = 0; i < imageResIds.length; i++) {
			fragments.add(BienvenidaFragment.newInstance(imageResIds[i], iconResIds[i], firstLineResIds[i], secondLineResIds[i]));
		}
	}

	@Override public int getCount() { return fragments.size(); }

	/**
	 * Returns the prebuilt instance, and a position outside the list throws from List.get.
	 */
	@Override public Fragment getItem(int i) { return fragments.get(i); }
}
