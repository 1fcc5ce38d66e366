/*
 * Shows the member's coverage summary: the plan, the dental plan, other benefits and a set of
 * optional extra rows. Each row can open a plan detail, a plan PDF or a fixed document. After
 * injection and view binding, onViewCreated starts two independent requests. One fills the extra
 * rows through showExtras, and the other fills the pharmacy discount through showDescuentos. The
 * two share descuentoPlan, and each can rebind the plan row's click, so the discount that click
 * passes is set by whichever handler runs last.
 */
package com.fenbevo.clientes.plan.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.plan.activities.ContenedorCertificadoCovidActivity;
import com.fenbevo.clientes.plan.activities.ViewPlanPdfActivity;
import com.fenbevo.clientes.plan.entities.CoberturaAfiliado;
import com.fenbevo.clientes.plan.entities.CoberturaDescuentos;
import com.fenbevo.clientes.plan.entities.CoberturaExtra;
import com.fenbevo.clientes.plan.repository.PlanRepository;

public class MiCoberturaFragment extends BaseFragment {

	/**
	 * These row fields are only ever set VISIBLE in this class and are never hidden, so each row's
	 * starting visibility comes from the inflated layout.
	 */
	@BindView(R.id.cobertura_mi_plan_layout)
	public LinearLayout miPlanLayout;

	@BindView(R.id.cobertura_mi_plan_code)
	public TextView miPlan;

	@BindView(R.id.cobertura_plan_odo_layout)
	public LinearLayout planOdoLayout;

	@BindView(R.id.cobertura_plan_odo_code)
	public TextView miPlanOdo;

	@BindView(R.id.cobertura_plan_odo_divisor)
	public View miPlanOdoDivisor;

	@BindView(R.id.cobertura_otras_prestaciones_layout)
	public LinearLayout otrasPrestacionesLayout;

	@BindView(R.id.otras_prestaciones_code)
	public TextView otrasPrestacionesCode;

	@BindView(R.id.cobertura_otras_prestaciones_divisor)
	public View otrasPrestacionesDivisor;

	@BindView(R.id.cobertura_mcc_layout)
	public LinearLayout mccLayout;

	@BindView(R.id.cobertura_mcc_valor)
	public TextView mccText;

	@BindView(R.id.cobertura_mcc_divisor)
	public View mccDivisor;

	@BindView(R.id.cobertura_descuento_layout)
	public LinearLayout descuentoLayout;

	@BindView(R.id.cobertura_descuento_valor)
	public TextView descuentoText;

	@BindView(R.id.cobertura_descuento_divisor)
	public View descuentoDivisor;

	@BindView(R.id.cobertura_internacional_layout)
	public LinearLayout internacionalLayout;

	@BindView(R.id.cobertura_internacional_divisor)
	public View internacionalDivisor;

	@BindView(R.id.cobertura_rentadiaria_layout)
	public LinearLayout rentaDiariaLayout;

	@BindView(R.id.cobertura_rentadiaria_valor)
	public ImageView rentaDiariaText;

	@BindView(R.id.cobertura_rentadiaria_divisor)
	public View rentadiariaDivisor;

	@BindView(R.id.cobertura_sepelio_layout)
	public LinearLayout sepelioLayout;

	@BindView(R.id.cobertura_sepelio_divisor)
	public View sepelioDivisor;

	@BindView(R.id.cobertura_bluecross_layout)
	public LinearLayout blueCrossLayout;

	@BindView(R.id.cobertura_bluecross_valor)
	public TextView blueCrossText;

	@BindView(R.id.cobertura_bluecross_divisor)
	public View blueCrossDivisor;

	@BindView(R.id.cobertura_resolucion310_layout)
	public LinearLayout resolusion310Layout;

	@BindView(R.id.cobertura_resolucion310_valor)
	public TextView resolucion310Text;

	@BindView(R.id.cobertura_resolucion310_divisor)
	public View resolucion310Divisor;
	
	@BindView(R.id.layout_cobertura_covid)
	public LinearLayout coberturaLayout;
	
	@BindView(R.id.cobertura_covid_divisor)
	public View covidDivisor;

	/**
	 * Injected fields stay null until onCreate runs inject, so they must not be used before that.
	 */
	@Inject
	public UserRepository userRepository;

	@Inject
	public PlanRepository planRepository;

	@Inject
	public SessionManager sessionManager;

	/**
	 * Holds the discount as text for the plan-detail click; it stays "0" unless showDescuentos
	 * finds a non-zero pharmacy discount.
	 */
	private String descuentoPlan = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before onViewCreated, which calls planRepository straight away.
		getSwissApplication().getAppComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle data) {
		View rootView = inflater.inflate(R.layout.mi_cobertura_fragment, parent, false);
		setHasOptionsMenu(true);
		// The fields must be bound before onViewCreated, because both response handlers write to
		// these views.
		ButterKnife.bind(this, rootView);
		resetToolbar();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The two subscriptions are independent, so their results can arrive in either order, and
		// a failure in one does not cancel the other.
		planRepository.getCoberturaExtra()
					  .compose(RxUtils.applySchedulers())
					  .subscribe(this::onExtraLoaded, this::onExtraLoadError);

		// A discounts failure is only logged; the discount row keeps its layout state and the plan
		// click keeps the "0" discount.
		planRepository.getCoberturaDescuentos()
					  .compose(RxUtils.applySchedulers())
					  .subscribe(this::showDescuentos, (e) -> Log.e("MiCobertura", "Error al obtener datos de descuentos en cobertura"));
	}

	/**
	 * Only the extras path hides the progress indicator, on success or on error; the discounts
	 * path never touches it.
	 */
	private void onExtraLoaded(CoberturaExtra coberturaExtra) throws Exception {
		showExtras(coberturaExtra);
		hideProgress();
	}

	/**
	 * The screen stays usable after a failure: progress is turned off, but no extra rows are shown
	 * and no error dialog appears.
	 */
	private void onExtraLoadError(Throwable e) throws Exception {
		hideProgress();
		Log.e("MiCobertura", "Error al obtener datos extra de cobertura");
		setProgressVisible(false);
	}

	/**
	 * Returns without changes when the response or its affiliate part is null. A zero discount
	 * also leaves the row untouched. A discount of 15, for example, shows the row with the
	 * formatted 15, sets descuentoPlan to "15" and rebinds the plan row so that it passes "15".
	 */
	public final void showDescuentos(CoberturaDescuentos descuentos) {
		if (descuentos == null || descuentos.getCoberturaAfiliado() == null) {
			return;
		}

		CoberturaAfiliado afiliado = descuentos.getCoberturaAfiliado();
		if (afiliado.getDescuentoFarmacia() != 0) {
			descuentoLayout.setVisibility(View.VISIBLE);
			descuentoDivisor.setVisibility(View.VISIBLE);
			descuentoText.setText(getString(R.string.descuento_format, afiliado.getDescuentoFarmacia()));
			descuentoPlan = String.valueOf(afiliado.getDescuentoFarmacia());

			// This call and the one in showExtras both set the plan row's click, and both pass
			// the latest known discount, so the order does not matter.
			setPlanClick(miPlanLayout, getBaseActivity().getDatosPersonales().getPlan().getCodigoPlan(), descuentoPlan);
		}
	}

	/**
	 * The coberturaExtra argument must not be null, because its getters are called without a
	 * check. The plan codes come from the host activity's personal data, not from this argument.
	 */
	public final void showExtras(CoberturaExtra coberturaExtra) {
		// Datos Afiliado
		String plan = getBaseActivity().getDatosPersonales().getPlan().getCodigoPlan();
		if (plan != null) {
			// The precision in "%1.6s" cuts the text to at most 6 characters. "ABCDEFGH" shows as
			// "ABCDEF", while "ABCDE" (5 characters) shows whole. Codes of 4 characters or fewer
			// skip formatting and are shown trimmed.
			if (plan.trim().length() > 4) {
				// Muestra como máximo 6 caracteres del código
				miPlan.setText(String.format("%1.6s", plan.trim()));
			} else {
				miPlan.setText(plan.trim());
			}

			// The discount is "0" unless showDescuentos has set or later sets a non-zero one.
			setPlanClick(miPlanLayout, plan, descuentoPlan);
		}

		// The dental row appears only when a dental code exists, and its PDF click always passes a
		// "0" discount.
		String odo = getBaseActivity().getDatosPersonales().getPlan().getPlanCodiOdo();
		if (odo != null) {
			planOdoLayout.setVisibility(View.VISIBLE);
			miPlanOdoDivisor.setVisibility(View.VISIBLE);
			miPlanOdo.setText(odo);

			setPlanPdfClick(planOdoLayout, odo, "0", getString(R.string.plan_odontologico));
		}

		// Datos de Prestaciones Extra y Coberturas
		if (coberturaExtra.getOps() != null) {
			otrasPrestacionesLayout.setVisibility(View.VISIBLE);
			otrasPrestacionesDivisor.setVisibility(View.VISIBLE);
			// The same trimmed code is displayed and sent as the PDF's plan, so surrounding spaces
			// never reach the viewer.
			otrasPrestacionesCode.setText(coberturaExtra.getOps().trim());
			
			setPlanPdfClick(otrasPrestacionesLayout, coberturaExtra.getOps().trim(), "0", getString(R.string.otras_prestaciones));
		}

		if (coberturaExtra.getSeguroInternacional() != null) {
			internacionalLayout.setVisibility(View.VISIBLE);
			internacionalDivisor.setVisibility(View.VISIBLE);

			String codigoInternacional = coberturaExtra.getSeguroInternacional().trim();
			// The match is exact and case-sensitive after trimming. Any other code still shows the
			// row but sets no click listener, so tapping it does nothing.
			if (codigoInternacional.equals("SMI") || codigoInternacional.equals("QTM") || codigoInternacional.equals("CLOI") || codigoInternacional.equals("AVJ") || codigoInternacional.equals("DI_EMP") || codigoInternacional.equals("DI_SOC")) {
				setPdfClick(internacionalLayout, getString(R.string.url_SMI), getString(R.string.cobertura_internacional));
			} else if (codigoInternacional.equals("SMIUP")) {
				setPdfClick(internacionalLayout, getString(R.string.url_SMIUP), getString(R.string.cobertura_internacional));
			}
		}

		if (coberturaExtra.getRentaDiaria() != null) {
			rentaDiariaLayout.setVisibility(View.VISIBLE);
			rentadiariaDivisor.setVisibility(View.VISIBLE);
			// For this row and the burial row, only the presence of a value matters; the value
			// itself is never displayed and the PDF comes from a fixed string resource.
			rentaDiariaText.setVisibility(View.VISIBLE);

			setPdfClick(rentaDiariaLayout, getString(R.string.url_rentaDiaria), getString(R.string.renta_diaria));
		}

		if (coberturaExtra.getSepelio() != null) {
			sepelioLayout.setVisibility(View.VISIBLE);
			sepelioDivisor.setVisibility(View.VISIBLE);

			setPdfClick(sepelioLayout, getString(R.string.url_sepelio), getString(R.string.sepelio));
		}

		// The Blue Cross row shows its trimmed value but gets no click handler.
		if (coberturaExtra.getCoberturaBlueMax() != null) {
			blueCrossLayout.setVisibility(View.VISIBLE);
			blueCrossDivisor.setVisibility(View.VISIBLE);
			blueCrossText.setText(coberturaExtra.getCoberturaBlueMax().trim());
		}

		// The null check makes a missing flag count as false, and the displayed percentage is
		// fixed rather than taken from the response.
		if (coberturaExtra.getDescuentoRes310() != null && coberturaExtra.getDescuentoRes310())
		{
			resolusion310Layout.setVisibility(View.VISIBLE);
			resolucion310Divisor.setVisibility(View.VISIBLE);
			resolucion310Text.setText("70%");
		}

		// The COVID row is shown only when this status equals "habilitado", ignoring case; a null
		// status keeps the row in its layout state.
		String estadoDesc = getBaseActivity().getDatosPersonales().getInte().getEstadoDesc();
		getBaseActivity().getDatosPersonales().getPlan().getPlanCodiOdo();

		if (estadoDesc != null && estadoDesc.equalsIgnoreCase("habilitado"))
		{
			coberturaLayout.setVisibility(View.VISIBLE);
			covidDivisor.setVisibility(View.VISIBLE);

			coberturaLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the COVID certificate screen with no extras.
					Intent intent = new Intent(getActivity(), ContenedorCertificadoCovidActivity.class);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Sends the plan code, discount and title to the PDF viewer under the keys "plan", "descuento"
	 * and "titulo".
	 */
	private void openPlanPdf(String plan, String descuento, String titulo, View view) {
		Intent intent = new Intent(getActivity(), ViewPlanPdfActivity.class);
		intent.putExtra("plan", plan);
		intent.putExtra("descuento", descuento);
		intent.putExtra("titulo", titulo);
		startActivity(intent);
	}

	/**
	 * setOnClickListener replaces any earlier listener, and the lambda captures these arguments
	 * when this method is called, not when the row is tapped.
	 */
	public final void setPlanPdfClick(ViewGroup layout, String plan, String descuento, String titulo) {
		layout.setOnClickListener(v -> openPlanPdf(plan, descuento, titulo, v));
	}

	/**
	 * MiPlanActivity reads these same "plan" and "descuento" extras in initViews, trims them, and
	 * uses "0" when the discount is missing.
	 */
	private void openPlanDetail(String plan, String descuento, View view) {
		Intent intent = new Intent(getActivity(), MiPlanActivity.class);
		intent.putExtra("plan", plan);
		intent.putExtra("descuento", descuento);
		startActivity(intent);
	}

	/**
	 * Each call replaces the previous listener, so the plan row passes the discount from the most
	 * recent call; showExtras and showDescuentos both rely on this.
	 */
	public final void setPlanClick(ViewGroup layout, String plan, String descuento) {
		layout.setOnClickListener(v -> openPlanDetail(plan, descuento, v));
	}

	/**
	 * This path puts the document address under "NombrePDF" instead of "plan", so the viewer gets
	 * either a plan code or a document address, depending on which key is present.
	 */
	private void openPdfDocument(String url, String titulo, View view) {
		Intent intent = new Intent(getActivity(), ViewPlanPdfActivity.class);
		intent.putExtra("NombrePDF", url);
		intent.putExtra("titulo", titulo);

		startActivity(intent);
	}

	public final void setPdfClick(ViewGroup layout, String url, String titulo) {
		layout.setOnClickListener(v -> openPdfDocument(url, titulo, v));
	}
}
