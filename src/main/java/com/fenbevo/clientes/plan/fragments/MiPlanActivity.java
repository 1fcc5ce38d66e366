/*
 * Shows one plan's services as an expandable list and lets the user download that plan's PDF or
 * open its reference text. The plan code and a starting discount come from the launching intent.
 * After injection, initViews sets the content, binds views, builds the toolbar and requests the
 * plan information. When that arrives, the info text, the server discount and the list adapter are
 * stored. The download action sends planCode and descuento to the repository, saves the response
 * body, copies it into Downloads and registers it with the system download manager.
 */
package com.fenbevo.clientes.plan.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.plan.activities.InformacionActivity;
import com.fenbevo.clientes.plan.adapters.EspecialidadesExpandableListAdapter;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;
import com.fenbevo.clientes.plan.repository.PlanRepository;

import java.io.File;

import okhttp3.ResponseBody;

public class MiPlanActivity extends BaseActivity {
	@BindView(R.id.columna_abierto)
	public TextView columnaAbierto;

	@Inject
	public PlanRepository planRepository;

	/**
	 * The list is looked up by hand in initViews rather than bound, so it is usable only after
	 * setContentView.
	 */
	public ExpandableListView especialidadesList;
	public EspecialidadesExpandableListAdapter especialidadesAdapter;

	/**
	 * planCode and descuento come from the intent; descuento is replaced with the server's value
	 * once the plan information loads.
	 */
	public String planCode;
	public String descuento;
	public String informacion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come first, because initViews calls planRepository right away.
		getSwissApplication().getAppComponent().inject(this);

		initViews();
	}

	public void hideColumnaAbierto() {
		columnaAbierto.setVisibility(View.GONE);
	}

	public void initViews() {
		setContentView(R.layout.mi_plan_fragment);
		// Binding must follow setContentView, since the views are looked up in that layout.
		ButterKnife.bind(this);
		especialidadesList = findViewById(R.id.especialidades);
		especialidadesList.setGroupIndicator(null);

		planCode = getIntent().getStringExtra("plan");

		// A missing plan extra leaves planCode null, and that null is what a later download sends
		// to getPlanDocument.
		if (planCode != null) { planCode = planCode.trim();	}

		String extraDescuento = getIntent().getStringExtra("descuento");

		// A missing discount defaults to "0". A present one is trimmed, so " 15 " becomes "15".
		if (extraDescuento == null) { descuento = "0"; }
		else { descuento = extraDescuento.trim(); }

		setupToolbar();
		showProgress();

		planRepository.getMiPlanInformacion()
					  .compose(RxUtils.applySchedulers())
					  .subscribe(this::onInformacionLoaded, this::onInformacionLoadError);
	}

	private void onInformacionLoaded(MiPlanInformacion planInformacion) throws Exception {
		dismissProgress();

		// Calling equals on the literal makes a null sistema simply keep the column visible.
		if ("Cerrado".equals(planInformacion.getSistema())) {
			hideColumnaAbierto();
		}

		setInformacion(planInformacion.getReferencias());
		// A download started after this point sends the server's discount instead of the one
		// passed by the coverage screen.
		setDescuento(planInformacion.getPorcentajeDescuentoFarmacia());
		setEspecialidadesAdapter(new EspecialidadesExpandableListAdapter(planInformacion.getServicios(), this, planInformacion.getNotas(), planInformacion.getSistema()));
	}

	private void onInformacionLoadError(Throwable e) throws Exception {
		dismissProgress();
		Log.e("MiPlanFragment", "Error al recuperar los datos del plan: " + e);
		showGenericError(false);
	}

	public void setDescuento(String desc) {
		descuento = desc;
	}

	public void setEspecialidadesAdapter(EspecialidadesExpandableListAdapter adapter) {
		especialidadesAdapter = adapter;
		especialidadesList.setAdapter(especialidadesAdapter);
	}

	public void setInformacion(String descInfo) {
		informacion = descInfo;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_informacion, menu);
		menu.findItem(R.id.action_download).setVisible(true);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == R.id.action_informacion) {
			// The info screen opens only after the plan information has loaded and the adapter has
			// services; before that, the tap is ignored.
			if (especialidadesAdapter != null && especialidadesAdapter.getEspecialidades() != null) {
				Intent intent = new Intent(this, InformacionActivity.class);
				intent.putExtra(InformacionActivity.EXTRA_TEXTO, informacion);
				startActivity(intent);
			}
		} else if (item.getItemId() == R.id.action_download) {
			// Progress stays on until savePdfDownload or showPdfError dismisses it. Tapping again
			// starts a second request.
			showProgress();

			planRepository.getPlanDocument(planCode, descuento)
						  .compose(RxUtils.applySchedulers())
						  .subscribe(this::onPdfBodyLoaded, this::onPdfLoadError);
		}

		// Every branch falls through to the superclass, so its return value decides whether the
		// item counts as handled.
		return super.onOptionsItemSelected(item);
	}

	private void onPdfBodyLoaded(ResponseBody body) throws Exception {
		savePdfDownload(body);
	}

	private void onPdfLoadError(Throwable e) throws Exception {
		showPdfError(e);
	}

	public void savePdfDownload(ResponseBody body) {
		dismissProgress();

		// saveResponseBody writes the body to the file at cachePath, which the copy below reads
		// from; on false, nothing is copied.
		boolean result = saveResponseBody(body);

		if (result) {
			try {
				// The target name is always plan.pdf in the public Downloads folder, whatever the
				// plan code.
				File finalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "plan.pdf");
				File tempFile = new File(cachePath);

				copyFile(tempFile, finalFile);

				DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

				// The entry is registered as a completed PDF with its final path and size; the
				// third argument keeps it out of the media scanner and the last shows a
				// notification.
				manager.addCompletedDownload("Detalle plan", "Swiss Medical", false, "application/pdf", finalFile.getAbsolutePath(), finalFile.length(), true);
			} catch (Exception e) {
				// Any failure while copying or registering shows the generic error in a result
				// dialog rather than crashing.
				showResultDialog(getString(R.string.error_generico), "Resultado", true);
			}
		} else {

			showMessageDialog(R.string.error_generico, false);
		}
	}

	public final void showPdfError(Throwable error) {
		dismissProgress();
		Log.e("MiPlanFragment", "Error al obtener PDF: " + error);
		showMessageDialog(R.string.error_generico, false);
	}

	@Override
	public void onDestroy() {
		// The temporary copy at cachePath is removed when the activity is destroyed, whether or
		// not a download happened.
		File tempFile = new File(cachePath);
		if (tempFile.exists()) {
			tempFile.delete();
		}
		super.onDestroy();
	}

	public final void setupToolbar() {
		String title = getString(R.string.home_plan_codigo, getDatosPersonales().getPlan().getCodigoPlan());
		String description = getDatosPersonales().getPlan().getNombre();

		// Each replace runs over the whole string. "Smmp Basico" becomes " Basico" and then "
		// Básico", keeping its leading space. A run of three spaces still leaves two, because the
		// pairs are replaced without overlap.
		title = title.replace("Smmp", "").replace("asico", "ásico").replace("lasica", "lásica").replace("  ", " ");
		description = description.replace("Smmp", "").replace("asico", "ásico").replace("lasica", "lásica").replace("  ", " ");

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

		getSupportActionBar().setTitle(title);
		getSupportActionBar().setSubtitle(description);
	}
}
