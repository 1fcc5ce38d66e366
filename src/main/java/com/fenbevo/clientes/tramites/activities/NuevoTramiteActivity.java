/*
 * Runs a three-page pager for filing a new procedure request and shows a completion card once the
 * server accepts it. Its public entry points must be reached in order: setDatosTramite stores the
 * affiliate, specialty, subtype, date, reason and contacts and moves to page 1;
 * onArchivosSeleccionados stores the files and either moves to page 2 or first uploads them for
 * RUDI; submitTramite then picks a request type and endpoint from the specialty's description and
 * flags. Surgery, CTMD and generic requests first ask isAfiliadoVuc and keep the answer in
 * validado, and each path that sends files turns every existing file into Base64 through
 * readFileBase64. Success of each final submission calls showTramiteIniciado; upload failures open
 * a retry dialog, while a failed eligibility check or RUDI registration shows a generic error.
 */
package com.fenbevo.clientes.tramites.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.BaseRequestEntity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.SwissEmail;
import com.fenbevo.clientes.core.entities.SwissTelefono;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.tramites.adapters.FragmentsTramitesStateAdapter;
import com.fenbevo.clientes.tramites.entities.AltaArchivosRudiRequest;
import com.fenbevo.clientes.tramites.entities.AltaRudiResponse;
import com.fenbevo.clientes.tramites.entities.AltaTramiteAutorizacionesPmiLechesRequest;
import com.fenbevo.clientes.tramites.entities.AltaTramiteAutorizacionesRequest;
import com.fenbevo.clientes.tramites.entities.AltaTramiteRudiRequest;
import com.fenbevo.clientes.tramites.entities.AltaTramitesAutorizacionesCTMDRequest;
import com.fenbevo.clientes.tramites.entities.AltraTramiteAutorizacionesCirugiaRequest;
import com.fenbevo.clientes.tramites.entities.ArchivoRudi;
import com.fenbevo.clientes.tramites.entities.ArchivoTramite;
import com.fenbevo.clientes.tramites.entities.ArchivoTramitePmi;
import com.fenbevo.clientes.tramites.entities.CustomFile;
import com.fenbevo.clientes.tramites.entities.Documentos;
import com.fenbevo.clientes.tramites.entities.Especialidad;
import com.fenbevo.clientes.tramites.entities.ImagenArchivo;
import com.fenbevo.clientes.tramites.entities.ImagenCTMD;
import com.fenbevo.clientes.tramites.entities.PkRudi;
import com.fenbevo.clientes.tramites.entities.TipoEspecialidad;
import com.fenbevo.clientes.tramites.entities.TramitesDisponibles;
import com.fenbevo.clientes.tramites.fragments.AdjuntosFragment;
import com.fenbevo.clientes.tramites.fragments.ConfeccionTramiteFragment;
import com.fenbevo.clientes.tramites.fragments.ConfirmacionTramiteFragment;
import com.fenbevo.clientes.tramites.services.TramitesService;
import com.fenbevo.clientes.tramites.views.NoScrollViewPager;
import com.fenbevo.clientes.turnos.fragments.ViewPagerFragment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NuevoTramiteActivity extends BaseActivity implements BaseActivity.CancelAction {
	/**
	 * Pages are addressed by index: item 1 is cast to AdjuntosFragment, item 2 to
	 * ConfirmacionTramiteFragment, and every selected item to ViewPagerFragment, so the adapter's
	 * order must match these casts.
	 */
	public FragmentsTramitesStateAdapter adapter;
	public Especialidad especialidad;
	/**
	 * Null when no subtype applies; the document lookup, the RUDI endpoint path, the final texts
	 * and the generic request type fall back to especialidad in that case.
	 */
	public TipoEspecialidad tipoEspecialidad = null;
	public Calendar calendario = null;
	public TramitesService tramitesService;
	public MiembroGrupoFamiliar afiliado;
	public String motivo;
	public List<CustomFile> archivos;
	/**
	 * Holds the latest isAfiliadoVuc answer; the surgery, generic and CTMD requests send it
	 * through setVentanillaUnica or setVertanilla, and each reads it only after the check's
	 * callback has stored it.
	 */
	public boolean validado = false;
	/**
	 * Appended to the comment of Medicación CTMD requests; setRespuestaPrimeraVez replaces it.
	 */
	public String respuestaPrimeraVez = "Si";
	public TextView tramiteCompletoTextView;
	public CardView container;
	public TabLayout tabsTramite;
	public NoScrollViewPager pager;
	public Toolbar toolbar;
	public Button  botonVolver;
	public TextView tramiteCompletoDescripcion;
	/**
	 * Along with email below, seeded by loadDatosPersonales from the stored personal data and then
	 * replaced by whatever setDatosTramite receives; the generic authorization request sends both.
	 */
	public String telefono;
	public String email;
	public TramitesDisponibles tramiteDisponible;
	public String nombre;
	/**
	 * Stored by submitTramite so onCancel can re-enable it; showRetryDialog gets this activity as
	 * its CancelAction on the PMI, generic, CTMD and surgery paths.
	 */
	public MenuItem menuConfirmar;
	public DatosPersonales datosPersonales;
	
	@Override
	public void onCancel() {
		menuConfirmar.setEnabled(true);
	}
	
	/**
	 * Page 0 leaves the activity as usual. From any later page it selects tab 1 and refreshes
	 * whatever page is then current: from page 2, back lands on page 1 and calls updateContent on
	 * it; from page 1 it stays put and only refreshes.
	 */
	@Override
	public void onBackPressed() {
		int currentPage = pager.getCurrentItem();
		if (currentPage == 0) {
			super.onBackPressed();
		} else {
			// Selecting the tab moves the pager because onCreate linked them with
			// setupWithViewPager, so the getCurrentItem call below already reads the new page.
			tabsTramite.getTabAt(1).select();  
			((ViewPagerFragment) adapter.getItem(pager.getCurrentItem())).updateContent();  
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tramite_nuevo_activity);
		// ButterKnife.bind must run before setSupportActionBar because toolbar is a bound field,
		// and datosPersonales must be read before loadDatosPersonales uses it.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 
		// One service instance per activity, shared by every request below.
		tramitesService = SwissServiceBuilder.createService(TramitesService.class);	
		adapter = new FragmentsTramitesStateAdapter(getSupportFragmentManager()); 
		datosPersonales = getSwissApplication().getDatosPersonales();
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			// Lets the page that just became current refresh itself; every adapter item must be a
			// ViewPagerFragment for this cast to succeed.
			@Override
			public void onPageSelected(int position) {
				((ViewPagerFragment) adapter.getItem(position)).onPageVisible();
			}
		});

		loadDatosPersonales();

		// The launching intent must carry a TramitesDisponibles under tipo_tramite; its title is
		// read right away for the toolbar and the static seccionTramite.
		tramiteDisponible = (TramitesDisponibles) this.getIntent().getSerializableExtra("tipo_tramite");
		getSupportActionBar().setTitle(tramiteDisponible.getTitulo());
		// Static field, so ConfeccionTramiteFragment instances see the title without a reference
		// to this activity.
		ConfeccionTramiteFragment.seccionTramite = tramiteDisponible.getTitulo();
		tabsTramite.setupWithViewPager(pager, true);
		// Must follow setupWithViewPager, which creates the tab views whose touches this blocks.
		disableTabTouch();
	}
	
	/**
	 * NFD splits accented letters into a base letter and a combining mark, and the regex then
	 * drops the mark together with spaces and anything else outside ASCII letters, digits, dot and
	 * underscore. For example, "Receta médica 1.jpg" becomes "Recetamedica1.jpg"; a name made only
	 * of dropped characters becomes empty.
	 */
	public static String sanitizeFileName(String s) {
		return Normalizer.normalize( s, Normalizer.Form.NFD )
				.replaceAll( "[^A-Za-z0-9._]", "" );
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tramite_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up arrow is handled, routed through onBackPressed so it steps back one page
		// instead of closing; other items go to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Called from the success callback of each final submission. It puts the confirmation fragment
	 * in edit mode, hides the pager and the up arrow, and shows the completion card in their
	 * place.
	 */
	public final void showTramiteIniciado(){
        ((ConfirmacionTramiteFragment) adapter.getItem(2)).setEditMode(true);
        pager.setVisibility(View.GONE);
        getSupportActionBar().setTitle(R.string.titulo_tramite_iniciado);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        invalidateOptionsMenu();
        container.setVisibility(View.VISIBLE);
        
		// The subtype's enviofinal texts win when a subtype is set; otherwise the specialty's are
		// shown.
		if(tipoEspecialidad == null){ 
			setTramiteCompletoTexto(especialidad.getEnviofinal().getTitulo(), especialidad.getEnviofinal().getParrafo());
		} else {
			setTramiteCompletoTexto(tipoEspecialidad.getEnviofinal().getTitulo(), tipoEspecialidad.getEnviofinal().getParrafo());
		}
		
        botonVolver.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Returning RESULT_OK before finish tells the launching activity that a request
				// was filed.
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	/**
	 * Stores the data collected on page 0 and advances to the attachments page.
	 * updateRequiredDocuments runs only after every field is assigned, so anything it reads back
	 * from this activity reflects the new choice.
	 */
	public void setDatosTramite(MiembroGrupoFamiliar afiliado, Especialidad especialidad,
			TipoEspecialidad tipoEspecialidad, Calendar calendario, String motivo, 
			String telefono, String email ){
		this.especialidad = especialidad;
		this.tipoEspecialidad = tipoEspecialidad;
		this.calendario = calendario;	
		this.motivo = motivo;
		this.afiliado  = afiliado;
		this.telefono = telefono;
		this.email = email;
		pager.setCurrentItem(1);
		((AdjuntosFragment) adapter.getItem(1)).updateRequiredDocuments();
	}
	
	/**
	 * Neither loop breaks, so when several entries match, the last one wins. The phone is built by
	 * plain concatenation with no separators: country code 1, area code 222 and number 3334444
	 * give 12223334444.
	 */
	public final void loadDatosPersonales(){
		List<SwissEmail> emails = datosPersonales.getEmails();
		List<SwissTelefono> telefonos = datosPersonales.getTelefonos();
        nombre = datosPersonales.getInte().getNombre();
		if(emails != null){
			for(SwissEmail mail : emails){
				if(mail.getTipoMailId().equalsIgnoreCase("2")){
					email = mail.getDirEmail();
				}
			}
		}
		if(telefonos != null){
			for(SwissTelefono telefono: telefonos){
				if(telefono.getTipo().equalsIgnoreCase("A")){
					this.telefono = telefono.getCodPais()+telefono.getDdn()+telefono.getNumero();
				}
			}
		}
	}
	
	/**
	 * Child 0 of the TabLayout is the strip holding one view per tab; each gets a listener that
	 * returns true, consuming every touch so tapping a tab cannot switch pages.
	 */
	public void disableTabTouch(){
		LinearLayout tabStrip = ((LinearLayout) tabsTramite.getChildAt(0));
		for(int i = 0; i < tabStrip.getChildCount(); i++) {
		    tabStrip.setTag(i);
		    tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            return true;
		        }
		    });
		}
		
	}
	
	/**
	 * Prefers the subtype's documents when that list is non-empty; otherwise returns the
	 * specialty's. For the exact description Medicación it generates three entries and stores them
	 * on the subtype, so later calls take the non-empty branch and return that same list.
	 */
	public List<com.fenbevo.clientes.tramites.entities.Documentos> getDocumentosTramite(){
		if((tipoEspecialidad == null) ||
			(tipoEspecialidad.getDocumentos() == null) ||
				tipoEspecialidad.getDocumentos().isEmpty()){
			
			if(especialidad.getDescripcion().equals("Medicación")) { 
				tipoEspecialidad.setDocumentos(crearDocumentosMedicacion());
				return tipoEspecialidad.getDocumentos();
			}
			return especialidad.getDocumentos();
			
		} else {
			return tipoEspecialidad.getDocumentos();
			
		}

	}
	
	/**
	 * Produces three placeholder entries with no format and empty observations; only the first is
	 * marked obligatorio.
	 */
	public final List<Documentos> crearDocumentosMedicacion(){
		List<Documentos> res = new ArrayList<>();
		int num = 3;
		for(int i = 0; i < num; i++){
			Documentos documento = new Documentos();
			switch (i){
				case 0:
					documento.setTitulo("documento 01");
					documento.setFormato(null);
					documento.setObligatorio(true);
					documento.setObservaciones("");
					res.add(documento);
					break;
				case 1:
					documento.setTitulo("documento 02");
					documento.setFormato(null);
					documento.setObligatorio(false);
					documento.setObservaciones("");
					res.add(documento);
					break;
				case 2:
					documento.setTitulo("documento 03");	
					documento.setFormato(null);
					documento.setObligatorio(false);
					documento.setObservaciones("");
					res.add(documento);
					break;
				default:
					break;
			}
		}
		return res;
	}

	/**
	 * A null list is stored but leaves the pager where it is. When the subtype has a RUDI entry
	 * with genera set, files are uploaded first and page 2 opens from that upload's callback;
	 * otherwise page 2 opens at once with the collected data.
	 */
	public void onArchivosSeleccionados(List<CustomFile> archivos) {
		this.archivos = archivos;
		if (archivos != null) {
			if (tipoEspecialidad != null &&
					tipoEspecialidad.getRudi() != null &&
						tipoEspecialidad.getRudi().isGenera() ) {
					submitRudiRequest();
				} else {
					pager.setCurrentItem(2);
					((ConfirmacionTramiteFragment) adapter.getItem(2)).showConfirmation(afiliado, especialidad, tipoEspecialidad, archivos, motivo, calendario);
				}
		}
	}

	public NoScrollViewPager getPager() {
		return pager;
	}
	
	public TipoEspecialidad getTipoEspecialidad(){
		return tipoEspecialidad;
	}

	public void setRespuestaPrimeraVez(String respuesta){
		this.respuestaPrimeraVez = respuesta;
	}

	public final void setTramiteCompletoTexto(String titulo, String texto) {
		tramiteCompletoDescripcion.setText(texto);
		tramiteCompletoTextView.setText(titulo);
	}

	public TramitesDisponibles getTramiteDisponible(){
		return tramiteDisponible;
	}

	/**
	 * Matches the subtype title exactly, case and accents included; any other title yields an
	 * empty code. For example, Medicación maps to S and Traslados programados to 10.
	 */
	public final String resolveCodigoTipo(TipoEspecialidad tipo) {
		//vemos que especialidad es
		switch(tipo.getTitulo()){
			case "Cuidados domiciliarios":
				return "7";
			case "Discapacidad":
				return "9";
			case "Medicación":
				return "S";
			case "Traslados programados":
				return "10";
		}
		return "";
    }

	/**
	 * First step of the RUDI flow: uploads the files under the subtype's RUDI type and, on
	 * success, hands the server response to the confirmation page along with the collected data.
	 * Files that no longer exist are skipped.
	 */
	public final void submitRudiRequest() {

		showProgress();

		AltaArchivosRudiRequest request = new AltaArchivosRudiRequest();
		PkRudi pk = new PkRudi();
		pk.setTipoTramite(tipoEspecialidad.getRudi().getTipoTrm());
		request.setPk(pk);
		request.setObservaciones(motivo);
		request.setImagenesArchivo(new ImagenArchivo());


		List<ArchivoRudi> archivosAlta = new ArrayList<>();
		for (CustomFile archivo : archivos) {
			if(archivo.getFile().exists()){
				ArchivoRudi customFile = new ArchivoRudi();
				customFile.setFileName(sanitizeFileName(archivo.getFile().getName()));
				// The image test is a substring check on the lowercased name: foto.PNG and
				// scan.jpeg match and are recompressed, while foto.jpg and doc.pdf are sent as
				// read, with their size taken from the file length.
				if(archivo.getFile().getName().toLowerCase().contains("jpeg") ||
						archivo.getFile().getName().toLowerCase().contains("png")){
					String base64 = readFileBase64(archivo,true);
					customFile.setBase64Content(base64);
					// The size is measured on the recompressed data, so it can differ from the
					// file on disk; if decoding throws an Error, the size stays unset and the file
					// is still added.
					try{
						customFile.setSizeInBytes(Base64.decode(base64, Base64.DEFAULT).length);
					} catch (Error e){
					}
				} else {
					customFile.setBase64Content(readFileBase64(archivo, false));
					customFile.setSizeInBytes(archivo.getFile().length());
				}
				archivosAlta.add(customFile);
			}
		}

		request.getImagenesArchivo().setItems(archivosAlta);


		tramitesService.altaArchivosRudi(request).enqueue(new Callback<AltaRudiResponse>() {
			@Override
			public void onResponse(Call<AltaRudiResponse> call, final Response<AltaRudiResponse> responseCallBack) {
				dismissProgress();
				if (responseCallBack.isSuccessful()) {

					pager.setCurrentItem(2);
					((ConfirmacionTramiteFragment) adapter.getItem(2)).showConfirmationWithResponse(afiliado, especialidad, tipoEspecialidad, archivos, motivo, calendario, responseCallBack.body());

				} else {
					// Retry gets the failed call and this same callback, with no cancel action.
					showRetryDialog(call, this, null);
				}
			}

			@Override
			public void onFailure(Call<AltaRudiResponse> call, Throwable t) {
				dismissProgress();
				showRetryDialog(call, this, null);
			}
		});
	}

	/**
	 * Second RUDI step: registers the procedure using the type and number from the upload
	 * response's pk. The endpoint path comes from the subtype when one is set, else from the
	 * specialty. Any outcome other than success shows a generic error instead of a retry dialog.
	 */
	public void submitRudiResponse(MenuItem menuItem, AltaRudiResponse response) {
		AltaTramiteRudiRequest request = new AltaTramiteRudiRequest();

		request.setContra(afiliado.getContra());
		request.setInte(afiliado.getInte());
		request.setPrepaga(afiliado.getPrepaga());
		request.setTipoRudi(response.getPk().getTipoTramite());
		request.setObservacion(motivo);
		request.setNroRudi(response.getPk().getNroTramite());

		String endPoint = "";
		if (tipoEspecialidad != null) {
			endPoint = tipoEspecialidad.getPath();
		} else {
			endPoint = especialidad.getPath();
		}

		showProgressDialog(false);
		// A leading slash is removed, so "/a/b" is sent as "a/b".
		if (endPoint.startsWith("/")) {
			endPoint = endPoint.substring(1);
		}

		tramitesService.altaTramiteRudi(endPoint, request).enqueue(new Callback<Object>() {
			@Override
			public void onResponse(Call<Object> call, final Response<Object> responseCallBack) {
				dismissProgress();
				if (responseCallBack.isSuccessful()) {
					showTramiteIniciado();
				} else {
					showGenericError(false);
				}
			}

			@Override
			public void onFailure(Call<Object> call, Throwable t) {
				dismissProgress();
				showGenericError(false);
			}
		});

	}

	/**
	 * Routes by the selected specialty: a date-required specialty or subtype goes through
	 * isAfiliadoVuc to submitSurgeryAuthorization; the descriptions Alta de Embarazo and
	 * Autorización de leches y medicamentos go straight to the PMI endpoint; four listed
	 * descriptions go to usarServicioCTMD; any other description checks isAfiliadoVuc and then
	 * sends a generic authorization. Description comparisons ignore case but not accents.
	 */
	public void submitTramite(MenuItem menuItem) {
		menuConfirmar = menuItem;
		//Es Cirugía?
        Boolean esCirugia = false;
        if(tipoEspecialidad != null) {
            // Only the subtype's flag is read here; the specialty's own flag is checked in the
            // condition below, and either one selects the surgery path.
            esCirugia = tipoEspecialidad.isRequiereFecha();
        }

		//Busco en el servicio la respuesta para validarlo
        if(esCirugia || especialidad.isRequiereFecha()){
			Date hoy = Calendar.getInstance().getTime();

			// Local time to the second with no zone; the CTMD path formats its check date
			// differently.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

			String fecha = dateFormat.format(hoy);

			tramitesService.isAfiliadoVuc(afiliado.getPrepaga(),afiliado.getContra(),afiliado.getInte(),fecha)
					.enqueue(new Callback<Boolean>() {
						@Override
						public void onResponse(Call<Boolean> call, Response<Boolean> responseCallBack) {
							// body() is unboxed into a boolean, so an empty body is reported as
							// an error first.
							if (responseCallBack.body() == null) {
								dismissProgress();
								showGenericError(false);
								return;
							}
							validado = responseCallBack.body();
							submitSurgeryAuthorization();
						}

						@Override
						public void onFailure(Call<Boolean> arg0, Throwable arg1) {
							dismissProgress();
							showGenericError(false);
						}
					});
		} else {
			showProgressDialog(false);

			// The code and name are used only in the PMI branch below: Alta de Embarazo sends 6
			// with title "PMI: Alta de Embarazo", and the leches description sends 5 with "PMI:
			// Leches y medicamentos".
			int tipoSolicitud=0;
			String especName = "";
			if(especialidad.getDescripcion().equalsIgnoreCase("Alta de Embarazo")) {
				tipoSolicitud = 6;
				especName = "Alta de Embarazo";
			} else {
				tipoSolicitud = 5;
				especName = "Leches y medicamentos";
			}
			if(	especialidad.getDescripcion().equalsIgnoreCase("Alta de Embarazo") ||
					especialidad.getDescripcion().equalsIgnoreCase("Autorización de leches y medicamentos")){
				// No isAfiliadoVuc check precedes this request.
				AltaTramiteAutorizacionesPmiLechesRequest request = new AltaTramiteAutorizacionesPmiLechesRequest();

				request.setObservacion(motivo);
				request.setAfiliado(new BaseRequestEntity());
				request.getAfiliado().setPrepaga(afiliado.getPrepaga());
				request.getAfiliado().setInte(afiliado.getInte());
				request.getAfiliado().setContra(afiliado.getContra());
				request.setTramite(tipoSolicitud,"PMI: " + especName);

				List<ArchivoTramitePmi> archivosAlta = new ArrayList<>();
				for (CustomFile archivo : archivos) {
					if(archivo.getFile().exists()){
						ArchivoTramitePmi customFile = new ArchivoTramitePmi();
						customFile.setFileName(sanitizeFileName(archivo.getFile().getName()));
						if(archivo.getFile().getName().toLowerCase().contains("jpeg") ||
								archivo.getFile().getName().toLowerCase().contains("png")){
							String base64 = readFileBase64(archivo,true);
							customFile.setBase64Content(base64);
							try{
								customFile.setSizeInBytes(Base64.decode(base64, Base64.DEFAULT).length);
							} catch (Error e){
							}
						} else {
							customFile.setBase64Content(readFileBase64(archivo, false));
							customFile.setSizeInBytes(archivo.getFile().length());
						}
						archivosAlta.add(customFile);
					}
				}

				request.setImagenes(archivosAlta);


				tramitesService.altaTramitePmiLeches(request).enqueue(new Callback<JsonObject>() {
					@Override
					public void onResponse(Call<JsonObject> call, final Response<JsonObject> responseCallBack) {
						dismissProgress();
						if (responseCallBack.isSuccessful()) {
							showTramiteIniciado();
						} else {
							showRetryDialog(call, this, NuevoTramiteActivity.this);
						}
					}

					@Override
					public void onFailure(Call<JsonObject> call, Throwable t) {
						dismissProgress();
						showRetryDialog(call, this, NuevoTramiteActivity.this);
					}
				});
			} else {
				if(especialidad.getDescripcion().equalsIgnoreCase("Cuidados domiciliarios") ||
						especialidad.getDescripcion().equalsIgnoreCase("Traslados programados") ||
						especialidad.getDescripcion().equalsIgnoreCase("Medicación") ||
						especialidad.getDescripcion().equalsIgnoreCase("Discapacidad"))
				{
                    usarServicioCTMD(menuItem);
				} else {
					// All remaining descriptions: check isAfiliadoVuc first, then build the
					// generic request inside its callback so validado is current.
					Date hoy = Calendar.getInstance().getTime();

					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

					String fecha = dateFormat.format(hoy);

					tramitesService.isAfiliadoVuc(afiliado.getPrepaga(),afiliado.getContra(),afiliado.getInte(),fecha)
							.enqueue(new Callback<Boolean>() {
								@Override
								public void onResponse(Call<Boolean> call, Response<Boolean> responseCallBack) {
									if (responseCallBack.body() == null) {
										dismissProgress();
										showGenericError(false);
										return;
									}
									validado = responseCallBack.body();
									AltaTramiteAutorizacionesRequest request = new AltaTramiteAutorizacionesRequest();

									request.setObservacion(motivo);
									request.setAfiliado(new BaseRequestEntity());
									request.getAfiliado().setPrepaga(afiliado.getPrepaga());
									request.getAfiliado().setInte(afiliado.getInte());
									request.getAfiliado().setContra(afiliado.getContra());
									// Contact fields are sent as last set by loadDatosPersonales
									// or setDatosTramite.
									request.getAfiliado().setNombre(nombre);
									request.getAfiliado().setEmail(email);
									request.getAfiliado().setTelefono(telefono);
									request.setVentanillaUnica(validado);
									// Sends the subtype title when a subtype is set, else the
									// specialty description.
									request.setTipoTramite(tipoEspecialidad != null ? tipoEspecialidad.getTitulo() : especialidad.getDescripcion());

									List<ArchivoTramite> archivosAlta = new ArrayList<>();
									for (CustomFile archivo : archivos) {
										if(archivo.getFile().exists()){
											ArchivoTramite customFile = new ArchivoTramite();
											customFile.setNombre(sanitizeFileName(archivo.getFile().getName()));
											if(archivo.getFile().getName().toLowerCase().contains("jpeg") ||
													archivo.getFile().getName().toLowerCase().contains("png")){
												String base64 = readFileBase64(archivo,true);
												customFile.setBase64(base64);
												try{
													customFile.setSizeInBytes(Base64.decode(base64, Base64.DEFAULT).length);
												} catch (Error e){
												}
											} else {
												customFile.setBase64(readFileBase64(archivo, false));
												customFile.setSizeInBytes(archivo.getFile().length());
											}
											archivosAlta.add(customFile);
										}
									}

									request.setImagenes(archivosAlta);


									tramitesService.altaTramiteAutorizaciones(request).enqueue(new Callback<JsonObject>() {
										@Override
                                        public void onResponse(Call<JsonObject> call, final Response<JsonObject> responseCallBack) {
                                            dismissProgress();
                                            if (responseCallBack.isSuccessful()) {
                                                showTramiteIniciado();
                                            } else {
                                                showRetryDialog(call, this, NuevoTramiteActivity.this);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {
                                            dismissProgress();
                                            showRetryDialog(call, this, NuevoTramiteActivity.this);
                                        }
									});
								}

								@Override
                                public void onFailure(Call<Boolean> arg0, Throwable arg1) {
                                    dismissProgress();
                                    showGenericError(false);
                                }
							});
				}         	
			}
		}
	}

	/**
	 * Requires a non-null subtype, whose title and path it reads; the progress dialog is already
	 * showing from submitTramite. The date uses day/month/year, unlike the other eligibility
	 * checks, and that same string ends the request title after the subtype title and a " | "
	 * separator.
	 */
	private void usarServicioCTMD(final MenuItem menuItem){
        Date hoy = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        final Date fechaActual = hoy;
        final String fecha = dateFormat.format(hoy);

        tramitesService.isAfiliadoVuc(afiliado.getPrepaga(),afiliado.getContra(),afiliado.getInte(),fecha)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> responseCallBack) {
                        if (responseCallBack.body() == null) {
                            dismissProgress();
                            showGenericError(false);
                            return;
                        }
                        validado = responseCallBack.body();
                        AltaTramitesAutorizacionesCTMDRequest requestCTMD = new AltaTramitesAutorizacionesCTMDRequest();
                        requestCTMD.setIdUser(getAuthUser().getUser().getId_user());
                        requestCTMD.setContra(afiliado.getContra());
                        requestCTMD.setIdPrepaga(afiliado.getPrepaga());
						// Discapacidad on the specialty forces code 9 whatever the subtype title;
						// every other case is resolved from the subtype title and can come back
						// empty.
						if(especialidad.getDescripcion().equalsIgnoreCase("Discapacidad")){
							requestCTMD.setTipoTramite("9");
						} else {
							requestCTMD.setTipoTramite(resolveCodigoTipo(tipoEspecialidad));
						}
                        requestCTMD.setNombreCompleto(afiliado.getNombreCompleto());
                        String dateStr = tipoEspecialidad.getTitulo() + " | " + fecha;
                        requestCTMD.setTitulo(dateStr);
                        // fecha actual en segundos
                        requestCTMD.setDate(fechaActual.getTime()/1000);
                        requestCTMD.setEspecialidad(tipoEspecialidad.getTitulo());
                        requestCTMD.setInte(afiliado.getInte());
                        requestCTMD.setVertanilla(validado);
						String comentario = motivo;
						if(especialidad.getDescripcion().equalsIgnoreCase("Medicación")){
							// Appended to a local copy, so the stored field keeps the original
							// text across retries.
							comentario += " | ¿Primera vez que solicita esta medicación y/o dosis? " + respuestaPrimeraVez;
						}
						requestCTMD.setComentario(comentario);

                        requestCTMD.setProcesado(false);

                        List<ImagenCTMD> archivosAlta = new ArrayList<>();
                        for (CustomFile archivo : archivos) {
                            if(archivo.getFile().exists()){
                                ImagenCTMD customFile = new ImagenCTMD();
                                customFile.setFileName(sanitizeFileName(archivo.getFile().getName()));
                                if(archivo.getFile().getName().toLowerCase().contains("jpeg") ||
                                        archivo.getFile().getName().toLowerCase().contains("png")){
                                    String base64 = readFileBase64(archivo,true);
                                    customFile.setBase64Content(base64);
                                    try{
                                        // CTMD images carry their size as a decimal string, unlike
                                        // the numeric sizes of the other request types.
                                        customFile.setSizeInBytes(Integer.toString( Base64.decode(base64, Base64.DEFAULT).length));
                                    } catch (Error e){
                                    }
                                } else {
                                    customFile.setBase64Content(readFileBase64(archivo, false));
                                    customFile.setSizeInBytes(String.valueOf(archivo.getFile().length()));
                                }
                                archivosAlta.add(customFile);
                            }
                        }

                        requestCTMD.setImages(archivosAlta);

						// The path comes only from the subtype here, with any leading slash
						// removed as in submitRudiResponse.
						String ruta = tipoEspecialidad.getPath();
                        if (ruta.startsWith("/")) {
                            ruta = ruta.substring(1);
                        }
                        tramitesService.altaTramiteCtmd(ruta,requestCTMD).enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, final Response<JsonObject> responseCallBack) {
                            	dismissProgress();
                                if (responseCallBack.isSuccessful()) {
                                    showTramiteIniciado();
                                } else {
                                    showRetryDialog(call, this, NuevoTramiteActivity.this);
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
								dismissProgress();
								showRetryDialog(call, this, NuevoTramiteActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<Boolean> arg0, Throwable arg1) {
                        dismissProgress();
                        showGenericError(false);
                    }
                });
    }
	
	/**
	 * Reached only from the isAfiliadoVuc callback in submitTramite, after validado is stored;
	 * calendario must already hold the date set through setDatosTramite.
	 */
	public final void submitSurgeryAuthorization() {
		showProgressDialog(false);
		AltraTramiteAutorizacionesCirugiaRequest request = new AltraTramiteAutorizacionesCirugiaRequest();

		request.setFechaCirugia(AndroidUtils.formatDate(calendario.getTime()));
		request.setObservacion(motivo);
		request.setAfiliado(new BaseRequestEntity());
		request.getAfiliado().setPrepaga(afiliado.getPrepaga());
		request.getAfiliado().setInte(afiliado.getInte());
		request.getAfiliado().setContra(afiliado.getContra());
		request.setVentanillaUnica(validado);

		List<ArchivoTramite> archivosAlta = new ArrayList<>();
		for (CustomFile archivo : archivos) {
			if(archivo.getFile().exists()){
				ArchivoTramite customFile = new ArchivoTramite();
				customFile.setNombre(sanitizeFileName(archivo.getFile().getName()));
				if(archivo.getFile().getName().toLowerCase().contains("jpeg") ||
						archivo.getFile().getName().toLowerCase().contains("png")){
					String base64 = readFileBase64(archivo,true);
					customFile.setBase64(base64);
					try{
						customFile.setSizeInBytes(Base64.decode(base64, Base64.DEFAULT).length);
					} catch (Error e){
					}
				} else {
					customFile.setBase64(readFileBase64(archivo, false));
					customFile.setSizeInBytes(archivo.getFile().length());
				}
				archivosAlta.add(customFile);
			}
		}

		request.setImagenes(archivosAlta);

		tramitesService.altaTramiteCirugia(request).enqueue(new Callback<JsonObject>() {
			@Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> responseCallBack) {
                dismissProgress();
                if (responseCallBack.isSuccessful()) {
                    showTramiteIniciado();
                } else {
                    showRetryDialog(call, this, NuevoTramiteActivity.this);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
				dismissProgress();
				showRetryDialog(call, this, NuevoTramiteActivity.this);
            }
		});
	}

	/**
	 * Opens the content through the CustomFile's Uri but sizes the buffer from its File length, so
	 * both must refer to the same data. With comprimirImagen set, the bytes are decoded to a
	 * Bitmap and re-encoded as JPEG at quality 50 whatever the source format; otherwise they are
	 * encoded unchanged. Open or read failures return null.
	 */
	public final String readFileBase64(CustomFile file, boolean comprimirImagen){
		FileDescriptor fileDescriptor = null;
		ParcelFileDescriptor parcelFileDescriptor = null;
		String res = "";
		try {
		parcelFileDescriptor = getContentResolver().openFileDescriptor(file.getUri(),"r");
		fileDescriptor = parcelFileDescriptor.getFileDescriptor();
			int size = (int) file.getFile().length();
			byte[] bytes = new byte[size];
			try {
				BufferedInputStream buf = new BufferedInputStream(new FileInputStream(fileDescriptor));
				buf.read(bytes, 0, bytes.length);
				buf.close();

				if(comprimirImagen){
					Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
					byte[] fileStream = os.toByteArray();
					res = Base64.encodeToString(fileStream,Base64.DEFAULT);
				} else {
					res = Base64.encodeToString(bytes,Base64.DEFAULT);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (parcelFileDescriptor != null) {
				try {
					parcelFileDescriptor.close();
				} catch (IOException e) {
				}
			}
		}
		// Base64.DEFAULT breaks the output into lines, so newlines are removed to send one
		// continuous string; for example, 3 input bytes give 4 characters.
		return res.replaceAll("\\n","");
	}
}
