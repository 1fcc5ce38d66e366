/*
 * Base activity that gives its subclasses shared UI helpers: alert, retry, progress and result
 * dialogs, and file writes into a cache path set in onCreate. It also runs a terms-and-conditions
 * dialog that fetches the current term, keeps it as JSON in default shared preferences and posts
 * the acceptance. onResume registers a connectivity receiver that opens the offline credential
 * screen when the connection drops, and onPause unregisters it, so the two calls stay paired.
 * Storage copies that lack permission save their paths and finish in onRequestPermissionsResult.
 */
package com.fenbevo.clientes.core.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.calificar.activities.CalificarActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.fragments.GrupoFamiliarFragment;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.receivers.ConnectionChangeBroadcastReceiver;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.terms.activities.TermsActivity;
import com.fenbevo.clientes.terms.entities.AcceptTerms;
import com.fenbevo.clientes.terms.entities.AcceptTermsResponse;
import com.fenbevo.clientes.terms.entities.Dispositivo;
import com.fenbevo.clientes.terms.entities.Term;
import com.fenbevo.clientes.terms.services.TermsService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * PERMISSIONS_REQUEST_STORAGE is the only one of these request codes that
	 * onRequestPermissionsResult in this class acts on.
	 */
	public static final int FILTER_ESTUDIOS_REQUEST_CODE = 2;
	public static final int FILTER_TRAMITE_REQUEST_CODE = 3;
    public static final int PERMISSIONS_REQUEST_LOCATIONS = 11;
	public static final int PERMISSIONS_REQUEST_STORAGE = 12;

	/**
	 * At most one progress dialog is kept here, because showProgressDialog dismisses the previous
	 * one before replacing it.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Set by showAlert. showGenericError and showRecatchapError check it so they do not stack a
	 * second alert on a showing one, and the default button clears it back to null.
	 */
	public AlertDialog alertDialog;

	/**
	 * Kept across showTermsDialog calls and set back to null when the user accepts or opens the
	 * full terms, so the next call builds a fresh dialog.
	 */
	public Dialog termsDialog;

	/**
	 * Set in onCreate to tmp.pdf under the cache directory. Both save helpers overwrite this
	 * single file, so each save replaces the last.
	 */
	public String cachePath;
	public String emergencyNumber;
	public String extraData;

    public static final int REQUEST_CODE_ENABLE_GPS = 1000;

	/**
	 * A new receiver is created on every onResume and unregistered in onPause.
	 */
	public ConnectionChangeBroadcastReceiver connectionReceiver;
    
    public List<MiembroGrupoFamiliar> familyMembers;

    /**
     * Both paths stay empty until copyFileWithPermission has to ask for storage permission.
     * onRequestPermissionsResult reads them to finish the copy.
     */
    public String pendingSourcePath = "";
	public String pendingTargetPath = "";

    /**
     * Run when the user presses cancel in the retry dialog.
     */
    public interface CancelAction {
		public void onCancel();
	}

	/**
	 * Reads the JSON that storeTerm saved under "Terms". When nothing is stored, the empty default
	 * makes Gson return null, which acceptTerms checks for.
	 */
	public Term getStoredTerm() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		String json = sharedPref.getString("Terms", "");
		Gson gson = new Gson();
		return gson.fromJson(json, Term.class);
	}

	public AuthUser getAuthUser() {
		SwissApplication app = (SwissApplication) getApplication();
		return app.loadAuthUser();
	}

	public void dismissProgress() {
		if ((progressDialog != null) && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The keyboard is hidden only when a view has focus, because the window token comes from that
	 * view.
	 */
	public void hideKeyboard() {
		if (getCurrentFocus() != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}


	/**
	 * Below API 21 the window background is made transparent, and a failure there is logged and
	 * ignored. On every version, the platform's title divider and spacer views are looked up by
	 * name and hidden when the dialog has them.
	 */
	public void styleDialog(Dialog dialog) {
		if (android.os.Build.VERSION.SDK_INT < 21) {
			try {
				dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
			} catch (Exception e) {
				Log.e(BaseActivity.class.toString(), e.getMessage(), e);
			}
		}
		int divierId = getResources().getIdentifier("titleDivider", "id", "android");
		View divider = dialog.findViewById(divierId);
		if (divider != null) {
			divider.setVisibility(View.GONE);
		}
		int textViewId = getResources().getIdentifier("spacer", "id", "android");
		View headerText = dialog.findViewById(textViewId);
		if (headerText != null) {
			headerText.setVisibility(View.GONE);
		}
	}

	/**
	 * The progress dialog is dismissed first so the error is not left under it. Nothing is shown
	 * if an alert from showAlert is already visible.
	 */
	public void showGenericError(final boolean closeActivity) {
		dismissProgress();
		if ((alertDialog == null) || !alertDialog.isShowing()) {
			showMessageDialog(R.string.error_generico, closeActivity);
		}
	}

	public void showRecatchapError(final boolean closeActivity) {
		dismissProgress();
		if ((alertDialog == null) || !alertDialog.isShowing()) {
			showMessageDialog(R.string.error_recatchap, closeActivity);
		}
	}

	/**
	 * A title is added only for a positive resource id, so the -1 from showMessageDialog gives
	 * none. With a caller listener, that listener handles the button and closeActivity is not
	 * used. Without one, the button finishes the activity when closeActivity is true, dismisses
	 * the dialog and clears the field. Showing is skipped while finishing, and exceptions from
	 * show are swallowed.
	 */
	public void showAlert(final int idTitulo, final int idMensaje, final int aceptar, final boolean closeActivity,
			final DialogInterface.OnClickListener listener) {
		alertDialog = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert).create();
		if (idTitulo > 0) {
			TextView title = new TextView(this);

			title.setText(idTitulo);
			title.setPadding(10, 10, 10, 10);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.BLACK);
			title.setTextSize(20);
			alertDialog.setCustomTitle(title);
		}
		alertDialog.setMessage(getString(idMensaje));

		if (listener != null) {
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(aceptar), listener);
		} else {

			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(aceptar),
					(dialog, which) -> {
						if (closeActivity) {
							finish();
						}
						dialog.dismiss();
						alertDialog = null;
					});
		}

		try {
			if (!isFinishing()) {
				alertDialog.show();
				styleDialog(alertDialog);
			}
		} catch (Exception exception) {
            // Ignored: the dialog could not be shown
		}
	}

	/**
	 * Message-only alert with the accept label and no title. For example,
	 * showMessageDialog(R.string.error_generico, true) closes the activity after the user taps
	 * accept.
	 */
	public void showMessageDialog(int message, final boolean finish) {
		showAlert(-1, message, R.string.aceptar, finish, null);
	}

	/**
	 * This dialog is not stored in alertDialog, so the error helpers cannot see that it is
	 * showing.
	 */
	public void showResultDialog(String message, String title, final boolean close) {
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert).create();
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getBaseContext().getResources().getString(R.string.aceptar),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (close) {
							finish();
						}
						dialog.dismiss();
					}
				});
		try {
			dialog.show();
			styleDialog(dialog);
		} catch (Exception e) {
            // Ignored: the dialog could not be shown
		}
	}

	/**
	 * The boolean only decides whether the activity finishes on accept. show is not wrapped in try
	 * here, so a failure to show reaches the caller.
	 */
	public void showMessageAndMaybeFinish(String errorMessage, final boolean notifyBackEnd) {
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert).create();
		dialog.setMessage(errorMessage);
		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getBaseContext().getResources().getString(R.string.aceptar),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (notifyBackEnd) {
							finish();
						}
						dialog.dismiss();
					}
				});
		dialog.show();
		styleDialog(dialog);
	}

	/**
	 * The selection is forwarded only when the fragment in content_frame is a
	 * GrupoFamiliarFragment; otherwise it is ignored.
	 */
	public void refreshFamilyFragment(MiembroGrupoFamiliar item) {
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if ((f != null) && (f instanceof GrupoFamiliarFragment)) {
			((GrupoFamiliarFragment) f).onMemberSelected(item);
		}
	}

	/**
	 * The transaction is committed without adding it to the back stack, so pressing back does not
	 * return to the replaced fragment.
	 */
	public void replaceFragment(int container, Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(container, fragment);
		fragmentTransaction.commit();
	}

	public void showRetryDialog(final Call<?> call, final Callback<?> callback, final CancelAction action) {
		showRetryDialogMessage(call, callback, action, getString(R.string.error_generico));
	}

	/**
	 * Returns without a dialog while finishing. Retry shows progress, clones the call because a
	 * Retrofit call runs only once, and enqueues the clone with the same callback through a raw
	 * cast, since the wildcards do not match. The dialog is not cancelable, so the user must
	 * choose retry or cancel.
	 */
	public void showRetryDialogMessage(final Call<?> call, final Callback<?> callback, final CancelAction action,
			String message) {
		if (isFinishing()) {
			return;
		}
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton(R.string.reintentar, (dialog, which) -> {
				showProgress();
				Call<?> retry = call.clone();
				// noinspection unchecked
				retry.enqueue(((Callback) callback));
		});
		alertDialogBuilder.setNegativeButton(R.string.cancelarMinuscula, (dialog, id) -> {
				dialog.cancel();
				if (action != null) {
					action.onCancel();
				}
		});
		alertDialogBuilder.setCancelable(false);
		AlertDialog alertDialog = alertDialogBuilder.show();
		styleDialog(alertDialog);
	}

	/**
	 * Saved with apply, so getStoredTerm sees the new JSON at once while the disk write finishes
	 * in the background.
	 */
	public void storeTerm(Term term) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPref.edit();
		Gson gson = new Gson();
		String json = gson.toJson(term);
		editor.putString("Terms", json);
		editor.apply();
	}

	/**
	 * acceptTerms writes true here after the server answers "ok".
	 */
	public void storeTermsAccepted(boolean value) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("terms_preference_key", value);
		editor.apply();
	}

	/**
	 * A missing key reads as true, so terms count as pending only after false has been stored
	 * explicitly.
	 */
	public boolean isTermsPending() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		return !sharedPref.getBoolean("terms_preference_key", true);
	}

	public void showTermsDialog() {
		// On the first call the dialog is built only if a user is logged in. Later calls reuse the
		// existing dialog. If termsDialog is null and there is no user, nothing is shown.
		if ((termsDialog == null) && (getAuthUser() != null)) {
			termsDialog = new Dialog(this);
			termsDialog.setContentView(R.layout.dialog_terms_condition);
			termsDialog.setTitle("");

			termsDialog.setCancelable(false);

			final CheckBox termscheck = (CheckBox) termsDialog.findViewById(R.id.ckb_accept);

			String text = getString(R.string.terms_condition_check);
			String link = getString(R.string.terms_condition_title);

			// The clickable span runs from the first to the last occurrence of the link text
			// inside the checkbox label. Tapping it closes the dialog, clears the field so the
			// dialog is rebuilt later, and opens TermsActivity.
			SpannableString spanText = new SpannableString(text);
			spanText.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					termsDialog.cancel();
					termsDialog = null;
					Intent intent = new Intent(BaseActivity.this, TermsActivity.class);
					startActivity(intent);
				}
			}, text.indexOf(link), text.lastIndexOf(link) + link.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			termscheck.setText(spanText);
			termscheck.setMovementMethod(LinkMovementMethod.getInstance());

			final Button enterButton = (Button) termsDialog.findViewById(R.id.btn_enter);

			// Acceptance goes through only when the box is ticked; otherwise a snackbar prompts
			// the user.
			enterButton.setOnClickListener(v -> {
				if (termscheck.isChecked()) {
					acceptTerms();
					termsDialog.cancel();
					termsDialog = null;
				} else {
					Snackbar.make(getWindow().getDecorView().getRootView(), R.string.terms_condition_alert, Snackbar.LENGTH_LONG)
							.show();
				}
			});
			// The terms are fetched only when the dialog is actually shown. The first term of a
			// successful, non-empty response is stored for acceptTerms. The button is re-enabled
			// on failure too, and acceptTerms then uses any earlier stored term or shows the
			// generic error.
			if (!isFinishing() && !termsDialog.isShowing()) {
				termsDialog.show();

				// noinspection Convert2Lambda
				SwissServiceBuilder.createService(TermsService.class).getTerms().enqueue(new Callback<List<Term>>() {

					@Override
					public void onResponse(Call<List<Term>> call, Response<List<Term>> response) {
						if (response.isSuccessful() && (response.body() != null) && !response.body().isEmpty()) {
							storeTerm(response.body().get(0));
						}
						enterButton.setEnabled(true);
					}

					@Override
					public void onFailure(Call<List<Term>> call, Throwable t) {
						enterButton.setEnabled(true);
					}
				});
			}
			// Runs right after the enqueue, before the response callback can re-enable the button.
			// If the dialog was not shown, the button stays disabled.
			enterButton.setEnabled(false);
		} else if (termsDialog != null) {
			termsDialog.show();
		}
	}

	public void showErrorMessage(String errorMessage) {
		dismissProgress();
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert).create();
		dialog.setMessage(errorMessage);
		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getBaseContext().getResources().getString(R.string.aceptar),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		try {
			dialog.show();
			styleDialog(dialog);
		} catch (Exception e) {
            // Ignored: the dialog could not be shown
		}
	}

	public void showProgress() {
		showProgressDialog(true);
	}

	/**
	 * Hides the keyboard and replaces any earlier progress dialog. A touch outside never cancels
	 * it. The back key dismisses it through the key listener even when cancelable is false, and
	 * returning false lets default key handling continue.
	 */
	public void showProgressDialog(boolean cancelable) {
		hideKeyboard();
		dismissProgress();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getBaseContext().getResources().getString(R.string.aguarde));
		progressDialog.setCancelable(cancelable);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismissProgress();
				}
				return false;
			}
		});
		progressDialog.show();
	}

	/**
	 * Streams the body into cachePath in 4096-byte chunks. A content length of 0 returns false
	 * before the file is touched, while -1 (unknown) still proceeds. Any exception gives false.
	 */
	public boolean saveResponseBody(ResponseBody body) {

		try {
			long length = body.contentLength();
			if (length == 0) {
				return false;
			}
			File output = new File(cachePath);

			byte[] data = new byte[4096];
			int count = -1;
			try (InputStream inputStream = body.byteStream();
					OutputStream outputStream = new FileOutputStream(output)) {
				while ((count = inputStream.read(data)) != -1) {
					outputStream.write(data, 0, count);
				}
				outputStream.flush();
			}
			return true;

		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Decodes with flag 0 (Base64.DEFAULT) and writes all the bytes to cachePath. An empty string
	 * returns false, and decode or IO errors are caught and also give false.
	 */
	public boolean saveBase64File(String encodedString) {
		try {
			if (encodedString.length() == 0)
				return false;

			File output = new File(cachePath);
			byte[] pdfAsBytes = Base64.decode(encodedString, 0);

			OutputStream outputStream = new FileOutputStream(output);
			outputStream.write(pdfAsBytes);
			outputStream.flush();
			outputStream.close();
			return true;
		} catch (Exception e) {
            // Ignored: reported as a failed save
		}
		return false;
	}

	/**
	 * When focus is in an EditText that is not a WebView class, a touch up or move outside that
	 * field's bounds hides the keyboard. The event is always passed on to super.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		View v = getCurrentFocus();

		if ((v != null) && ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_MOVE))
				&& (v instanceof EditText) && !v.getClass().getName().startsWith("android.webkit.")) {
			int[] scrcoords = new int[2];
			v.getLocationOnScreen(scrcoords);
			// Converts raw screen coordinates into the field's parent coordinates. For example,
			// raw x 500, field screen x 300 and left 20 give x = 500 + 20 - 300 = 220, which is
			// then checked against left and right.
			float x = event.getRawX() + v.getLeft() - scrcoords[0];
			float y = event.getRawY() + v.getTop() - scrcoords[1];

			if ((x < v.getLeft()) || (x > v.getRight()) || (y < v.getTop()) || (y > v.getBottom())) {
				InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	public DatosPersonales getDatosPersonales() {
		return ((SwissApplication) getApplication()).getDatosPersonales();
	}

	/**
	 * After confirmation, ACTION_DIAL opens the dialer with the number filled in, so the user
	 * still places the call. emergencyNumber is overwritten on each confirmation.
	 */
	public void emergencyCall(View v) {

		AlertDialog dialog;

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
				.setTitle(getBaseContext().getResources().getString(R.string.confirmacion))
				.setMessage(getBaseContext().getResources().getString(R.string.deseas_realizar_llamada))
				.setPositiveButton(android.R.string.yes, new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_DIAL);

						emergencyNumber = "08001112222";

						Uri number = Uri.parse("tel:" + emergencyNumber);
						intent.setData(number);
						startActivity(intent);
						dialog.dismiss();
					}
				}).setNegativeButton(android.R.string.no, new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setIcon(android.R.drawable.ic_dialog_alert);

		dialog = builder.show();
		styleDialog(dialog);

	}

	/**
	 * Needs a term stored by showTermsDialog's fetch; without one it shows the generic error and
	 * sends nothing. It sends the term id with the device model and Android ID for the logged-in
	 * user, so getAuthUser must not be null. Only a successful response whose resultado is "ok"
	 * (any case) marks the terms accepted; otherwise they stay pending and the dialog returns on
	 * the next resume.
	 */
	public void acceptTerms() {
		final TermsService termsService = SwissServiceBuilder.createService(TermsService.class);
		Term term = getStoredTerm();
		if (term == null) {
			showGenericError(false);
			return;
		}
		AcceptTerms accept = new AcceptTerms();
		accept.setIdTerminos(term.getIdTerminos());

		Dispositivo dispositivo = new Dispositivo();
		dispositivo.setNombre(Build.MODEL);
		dispositivo.setId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		accept.setDispositivo(dispositivo);

		final Call<AcceptTermsResponse> call = termsService.acceptTerms(accept, getAuthUser().getUser().getId_user());
		showProgress();
		call.enqueue(new Callback<AcceptTermsResponse>() {
			@Override
			public void onResponse(Call<AcceptTermsResponse> call, Response<AcceptTermsResponse> response) {
				if (response.isSuccessful()) {
					if ((response.body() != null) && "ok".equalsIgnoreCase(response.body().getResultado())) {
						storeTermsAccepted(true);
					}
				}
				dismissProgress();
			}

			@Override
			public void onFailure(Call<AcceptTermsResponse> call, Throwable t) {
				dismissProgress();

			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The save helpers depend on this path, so they work only after onCreate has run.
		cachePath = getCacheDir() + File.separator + "tmp.pdf";
		SwissApplication application = (SwissApplication) getApplication();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume.
		unregisterReceiver(connectionReceiver);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// If the first permission was granted, the copy is retried with the saved paths, which
		// shows its own result dialog; an exception shows the generic error under the
		// download-result title. A denial does nothing.
		if (requestCode == PERMISSIONS_REQUEST_STORAGE){
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
				try {
					copyFile(new File(pendingSourcePath), new File(pendingTargetPath));
				} catch (Exception e) {
					showResultDialog(getString(R.string.error_generico),
							getBaseContext().getResources().getString(R.string.resultado_descarga), false);
				}
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
    }

	@Override
	public void onResume() {
		super.onResume();
		hideKeyboard();
		// On disconnection with personal data loaded, the family group is read. If its first
		// member has a digital credential, the offline screen opens with the whole list; otherwise
		// a limited-connectivity toast is shown.
		connectionReceiver = new ConnectionChangeBroadcastReceiver() {
			@Override
			public void onConnectionChanged(boolean isConnected) {

				if (!isConnected) {
				    if(getDatosPersonales() != null) {
                        familyMembers = getOfflineMembers();
                        if(familyMembers.get(0).getCredencialDigital() != null) {
                            Intent intent = new Intent(getBaseContext(), OffNetworkConnectionActivity.class);
                            intent.putExtra("miembros", (Serializable) familyMembers);
                            startActivity(intent);
                        } else {
                            Toast.makeText(BaseActivity.this, R.string.conectividad_limitada, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(BaseActivity.this, R.string.conectividad_limitada, Toast.LENGTH_LONG).show();
                    }
				}

			}
		};

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectionReceiver, filter);

		// The terms check runs only in SwissSideMenuActivity screens.
		if (this instanceof SwissSideMenuActivity) {
			if (isTermsPending()) {
				showTermsDialog();
			}
		}
	}

	/**
	 * saveSuccessfulOperation records one more operation and returns the total. From the fourth
	 * on, if the user has not rated and more than 30 days (30 × 86,400,000 ms) have passed since
	 * the rate-later time, the application flag read by showRatingIfNeeded is set.
	 */
	public void checkRatingPrompt() {
        int operations = PreferencesUtil.saveSuccessfulOperation(this);
        if (operations >= 4 && !PreferencesUtil.isRated(this)) {
            long rateLaterTime = PreferencesUtil.getRateLaterTime(this);
            // 30 days in milliseconds
            if (System.currentTimeMillis() - rateLaterTime > 2592000000L) {
                getSwissApplication().setNotificationsEnabled(true);
            }
        }
    }

    /**
     * The flag is cleared after opening, so the rating screen opens once until checkRatingPrompt
     * sets the flag again.
     */
    public void showRatingIfNeeded() {
        if (getSwissApplication().isNotificationsEnabled()) {
            Intent intent = new Intent(this, CalificarActivity.class);
            startActivity(intent);
            getSwissApplication().setNotificationsEnabled(false);
        }
    }

	/**
	 * On success this always shows the result dialog.
	 */
	public void copyFile(File source, File destination) throws IOException {
		copyFileWithPermission(source, destination, true);
	}

	/**
	 * Copies in 1024-byte chunks when running below API 23 or when write permission is granted,
	 * and copy exceptions reach the caller. The result dialog finishes the activity on accept only
	 * below API 23. Otherwise the paths are saved and permission is requested, and the copy is
	 * completed in onRequestPermissionsResult.
	 */
	public void copyFileWithPermission(File source, File destination, boolean result) throws IOException {

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)){
			try (InputStream in = new FileInputStream(source);
					OutputStream out = new FileOutputStream(destination)) {
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			}

			if (result) {
				showResultDialog(getBaseContext().getResources().getString(R.string.descarga_correcta_pdf),
						getBaseContext().getResources().getString(R.string.resultado_descarga),
						Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
			}

		} else {
			//Save info to retry
			pendingTargetPath = destination.getAbsolutePath();
			pendingSourcePath = source.getAbsolutePath();

			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					PERMISSIONS_REQUEST_STORAGE);

		}
	}


    public List<MiembroGrupoFamiliar> getAppMembers() {
        SwissApplication app = (SwissApplication) getApplication();
        return app.getMinorMembers();
    }

    public List<MiembroGrupoFamiliar> getOfflineMembers() {
        SwissApplication app = (SwissApplication) getApplication();
        return app.getFamilyGroup();
    }

    public SwissApplication getSwissApplication() {
        return ((SwissApplication) getApplication());
    }
}
