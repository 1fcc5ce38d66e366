/*
 * Shows one welcome page: a picture, an icon and two lines of text, each given as a resource id.
 * newInstance puts the ids both in fields and in the arguments Bundle. onCreateView inflates the
 * layout, binds the views, takes the ids from the arguments when present, and applies them to the
 * views.
 */
package com.fenbevo.clientes.bienvenida.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;

/**
 * Fragment para la pantalla de bienvenida
 */
public class BienvenidaFragment extends Fragment {
	public ImageView bienvenidaImageView;
	public ImageView iconoView;
	public TextView primeraLineaTxt;
	public TextView segundaLineaTxt;

	/**
	 * Filled by newInstance. After the system recreates the fragment they start at 0 until
	 * onCreateView reads them back from the arguments.
	 */
	public int firstLineRes, secondLineRes;
	public int imageRes, iconRes;

	/**
	 * Resource ids are stored in public fields and read in onCreateView. They are also put in the
	 * fragment's arguments Bundle, which the fields are restored from when the fragment is recreated.
	 */
	public static BienvenidaFragment newInstance(int imageRes, int iconRes, int firstLineRes, int secondLineRes) {
		BienvenidaFragment f = new BienvenidaFragment();
		f.firstLineRes = firstLineRes;
		f.secondLineRes = secondLineRes;
		f.imageRes = imageRes;
		f.iconRes = iconRes;
		Bundle args = new Bundle();
		args.putInt("imageRes", imageRes);
		args.putInt("iconRes", iconRes);
		args.putInt("firstLineRes", firstLineRes);
		args.putInt("secondLineRes", secondLineRes);
		f.setArguments(args);
		return f;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bienvenida_fragment, container, false);
		// Binding must come before the views are used below.
		ButterKnife.bind(this, view);

		Bundle args = getArguments();
		if (args != null) {
			// The current field value is the default, so a missing key keeps what newInstance set.
			imageRes = args.getInt("imageRes", imageRes);
			iconRes = args.getInt("iconRes", iconRes);
			firstLineRes = args.getInt("firstLineRes", firstLineRes);
			secondLineRes = args.getInt("secondLineRes", secondLineRes);
		}

		bienvenidaImageView.setImageResource(imageRes);
		iconoView.setImageResource(iconRes);
		primeraLineaTxt.setText(firstLineRes);
		segundaLineaTxt.setText(secondLineRes);

		return view;
	}
}
