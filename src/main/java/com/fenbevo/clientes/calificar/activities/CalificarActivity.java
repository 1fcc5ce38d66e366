/*
 * Shows an offer to rate the app and either opens the Play Store listing or puts the offer off.
 * onCreate turns off the window transition, injects dependencies, binds the views, then fades the
 * image in and slides the card up from below the screen. Each button saves a preference before the
 * activity finishes: the rated flag or the time of the "later" answer.
 */
package com.fenbevo.clientes.calificar.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;

/**
 * Activity para calificar en el Store
 */
public class CalificarActivity extends BaseActivity {
	public TextView ahoraButton;
	public TextView ahoraNoTxt;
	public View cardView;
	public View imagenView;

	@Override public void onBackPressed() { super.onBackPressed(); }

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero animations for the window, so only the fade and slide below are seen.
		overridePendingTransition(0, 0);

		getSwissApplication().getAppComponent().inject(this);

		setContentView(R.layout.calificar_activity);
		ButterKnife.bind(this);

		ahoraButton.setOnClickListener(this::onAhoraClick);
		ahoraNoTxt.setOnClickListener(this::onAhoraNoClick);

		imagenView.setAlpha(0f);
		ObjectAnimator flotarAnimator = ObjectAnimator.ofFloat(imagenView, "alpha", 1f);
		flotarAnimator.setDuration(400);
		flotarAnimator.start();

		cardView.setY(getResources().getDisplayMetrics().heightPixels);
		// Target top edge is 320 dp above the bottom. For example, with a height of 1920 px and a
		// density of 3 it is 1920 − 960 = 960 px.
		float finalY = getResources().getDisplayMetrics().heightPixels - (getResources().getDisplayMetrics().density * 320);
		ObjectAnimator cardAnimator = ObjectAnimator.ofFloat(cardView, "y", finalY);
		cardAnimator.setDuration(500);
		cardAnimator.start();
	}

	// region Acciones

	private void onAhoraClick(View view) { rateAndOpenStore(); }

	private void onAhoraNoClick(View view) { dismissCard(); }

	// endregion

	// region Otros métodos

	public final void dismissCard() {
		// Saves the rate-later time and then closes without opening the store.
		PreferencesUtil.saveRateLaterTime(this);
		finish();
	}

	public final void rateAndOpenStore() {
		// Saved before the store launch is tried.
		PreferencesUtil.saveRated(this);

		// Produces the store details URL with this app's package name as the id parameter.
		String url = String.format("%s?id=%s", "https://play.google.com/store/apps/details", getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		int flag = 0;
		// API 21 and up open the store as a new document. Older versions use the
		// clear-when-task-reset flag instead. Both then get no-history and multiple-task added.
		if (Build.VERSION.SDK_INT >= 21) { flag |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT; }
		else //noinspection deprecation
		{
			flag |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
		}
		intent.addFlags(flag | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		startActivity(intent);
		finish();
	}

	// endregion
}
