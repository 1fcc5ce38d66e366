/*
 * Runs the attachments page of a ViewPager flow hosted by NuevoTramiteActivity: it shows which
 * documents to attach, lets the user fill three attachment slots from a file picker or a camera
 * app, and hands the chosen files to the activity. onCreateView binds the views, builds the
 * adapter over three empty slots and wires the help toggles. launchFileChooser asks for storage
 * permission if needed and starts a chooser whose request code, 111 to 113, encodes the slot.
 * onActivityResult turns the returned URI, or the camera's output file in pendingImageUri, into a
 * CustomFile stored in that slot. The Next menu item is enabled only while the adapter reports
 * files, and pressing it passes the non-null files on.
 */
package com.fenbevo.clientes.tramites.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.tramites.activities.NuevoTramiteActivity;
import com.fenbevo.clientes.tramites.adapters.AdjuntoRecyclerViewAdapter;
import com.fenbevo.clientes.tramites.entities.CustomFile;
import com.fenbevo.clientes.tramites.entities.Documentos;
import com.fenbevo.clientes.tramites.entities.TipoEspecialidad;
import com.fenbevo.clientes.turnos.fragments.ViewPagerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdjuntosFragment extends ViewPagerFragment {
    /**
     * Sent to camera apps as the size-limit extra, 2,250,000 bytes; this value is only passed as
     * an extra, and the returned file is checked against the larger limit below.
     */
    public static final int MAX_FILE_SIZE_BYTES = 2250 * 1000;
    /**
     * Limit applied in processSelectedFile: a file must be strictly smaller than 30,000,000 bytes,
     * so a file of exactly that size is refused.
     */
    public static final int MAX_FILE_SIZE_CONTROL_BYTES = 30 * 1000 * 1000;

    /**
     * Request codes for the three slots. processSelectedFile subtracts PRIMER_ADJUNTO_REQUEST_CODE
     * to get the slot index, so 111, 112 and 113 map to 0, 1 and 2 and must stay consecutive.
     */
    public static final int PRIMER_ADJUNTO_REQUEST_CODE = 111;
    public static final int SEGUNDO_ADJUNTO_REQUEST_CODE = 112;
    public static final int TERCER_ADJUNTO_REQUEST_CODE = 113;
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_EXTERNAL_STORAGE = 50;

    // Views assigned by AdjuntosFragment$$ViewBinder
    public NestedScrollView nestedScrollView;
    public RecyclerView adjuntosRecyclerView;

    public RadioGroup ayudaMedicacionSelector;
    public RelativeLayout boxAyudaMedicacion;

    public LinearLayout tituloAyudaMedicacionPrimeraVez;
    public LinearLayout tituloAyudaMedicacionNoPrimeraVez;

    public LinearLayout contenidoAyudaMedicacionNoPrimeraVez;
    public LinearLayout contenidoAyudaMedicacionPrimeraVez;

    public LinearLayout tituloAyudaOncologicaPrimeraVez;
    public LinearLayout contenidoAyudaOncologicaPrimeraVez;

    public LinearLayout tituloAyudaPedidosMedicacionPrimeraVez;
    public LinearLayout contenidoAyudaPedidosMedicacionPrimeraVez;

    public LinearLayout tituloAyudaPrimeraVezAltoCostoPrimeraVez;
    public LinearLayout contenidoAyudaPrimeraVezAltoCostoPrimeraVez;

    public LinearLayout ayudaMedicacionNoPrimeraVez;
    public LinearLayout ayudaMedicacionPrimeraVez;


    public LinearLayout tituloAyudaOncologicaNoPrimeraVez;
    public LinearLayout contenidoAyudaOncologicaNoPrimeraVez;

    public LinearLayout tituloAyudaPedidosMedicacionNoPrimeraVez;
    public LinearLayout contenidoAyudaPedidosMedicacionNoPrimeraVez;

    public LinearLayout tituloAyudaNoPrimeraVezAltoCostoPrimeraVez;
    public LinearLayout contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez;

    public TextView docRequeridoDiscapacidad;

    public TextView tituloDocumentacionRequerida;
    public TextView documentosRequeridos;
    /**
     * Built over three slots in onCreateView; a null entry means an empty slot.
     */
    public AdjuntoRecyclerViewAdapter adjuntosAdapter;

    /**
     * Where camera apps are told to write their photo. It is set on every launch and read back
     * when a result carries no URI.
     */
    public Uri pendingImageUri;
    /**
     * Holds the slot index (fileOrder 0 to 2), not a request code, saved while the permission
     * prompt is open.
     */
    public int pendingRequestCode;

    /**
     * Set in onCreateOptionsMenu; updateNextButtonState dereferences it, so that method must not
     * run before the menu exists.
     */
    public MenuItem nextMenuItem;

    /**
     * Returns the page to its starting state: empties all slots, tells the activity that no files
     * are selected by passing null, moves the pager back to its first page and restores the action
     * bar title from ConfeccionTramiteFragment.seccionTramite.
     */
    @Override
    public void updateContent() {
        adjuntosAdapter.resetSlots();
        adjuntosAdapter.notifyDataSetChanged();
        ((NuevoTramiteActivity) getActivity()).onArchivosSeleccionados(null);
        ((NuevoTramiteActivity) getActivity()).getPager().setCurrentItem(0);
        ((BaseActivity) getActivity()).getSupportActionBar()
                .setTitle(ConfeccionTramiteFragment.seccionTramite);
    }

    /**
     * Chooses between the medication help box and a text list of required documents, both taken
     * from the host activity's current specialty type and document list.
     */
    public void updateRequiredDocuments(){
        String textoDocumentos = "";
        TipoEspecialidad tipoEspecialidad = ((NuevoTramiteActivity) getActivity()).getTipoEspecialidad();
        try {
            // The comparison is exact, so case and accent must match for the help box to appear.
            if (tipoEspecialidad.getTitulo() != null && tipoEspecialidad.getTitulo().equals("Medicación")) {
                boxAyudaMedicacion.setVisibility(View.VISIBLE);
                tituloDocumentacionRequerida.setVisibility(View.GONE);
                documentosRequeridos.setVisibility(View.GONE);
                docRequeridoDiscapacidad.setVisibility(View.GONE);
            } else {
                boxAyudaMedicacion.setVisibility(View.GONE);
                tituloDocumentacionRequerida.setVisibility(View.VISIBLE);
                documentosRequeridos.setVisibility(View.VISIBLE);
                List<Documentos> documentosParaAdjuntar = ((NuevoTramiteActivity) getActivity()).getDocumentosTramite();
                String textoRequerido = "";
                // Each document adds its title, a newline with indentation, its observations and a
                // newline; documents (A, obsA) and (B, obsB) give "A\n      obsA\nB\n
                // obsB\n". An empty list gives an empty text.
                for(Documentos documento : documentosParaAdjuntar) {
                    textoRequerido = textoRequerido.concat(documento.getTitulo()).
                            concat("\n      ").
                            concat(documento.getObservaciones()).
                            concat("\n");
                }
                documentosRequeridos.setText(textoRequerido);

                // Only for Pañales or Ortesis, in any letter case, is the extra disability note
                // shown.
                if (tipoEspecialidad.getTitulo().equalsIgnoreCase("Pañales") || tipoEspecialidad.getTitulo().equalsIgnoreCase("Ortesis")) {
                    docRequeridoDiscapacidad.setVisibility(View.VISIBLE);
                } else {
                    docRequeridoDiscapacidad.setVisibility(View.GONE);
                }
            }
        } catch(Exception ex) {
            // Any exception in the try block lands here, for example a null specialty type or a
            // null title reaching equalsIgnoreCase. The help box is hidden and the list is rebuilt
            // in a separate string, so partial text from the try block is not reused, while the
            // disability note keeps whatever visibility it had.
            boxAyudaMedicacion.setVisibility(View.GONE);
            tituloDocumentacionRequerida.setVisibility(View.VISIBLE);
            documentosRequeridos.setVisibility(View.VISIBLE);
            List<Documentos> documentosParaAdjuntar = ((NuevoTramiteActivity) getActivity()).getDocumentosTramite();
            for(Documentos documento : documentosParaAdjuntar) {
                textoDocumentos = textoDocumentos.concat(documento.getTitulo()).
                        concat("\n      ").
                        concat(documento.getObservaciones()).
                        concat("\n");
            }
            documentosRequeridos.setText(textoDocumentos);
        }
    }

    @Override
    public void onPageVisible() {

    }

    public final String resolveDocumentPath(Uri uri) {
        DocumentFile documentFile = DocumentFile.fromSingleUri(getContext(), uri);
        File imagePath = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Portal Salud" + File.separator);
        imagePath.mkdirs();

        new File(imagePath, documentFile.getName());

        return "";
    }

    /**
     * Enabled only when the adapter exists and hasFiles() is true; otherwise it is disabled,
     * including before onCreateView has built the adapter.
     */
    public void updateNextButtonState() {
        if (adjuntosAdapter != null && adjuntosAdapter.hasFiles())
            nextMenuItem.setEnabled(true);
        else
            nextMenuItem.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for the three slot codes are handled; a cancelled pick, or
        // request code 0 from launchFileChooser, is ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == PRIMER_ADJUNTO_REQUEST_CODE
                || requestCode == SEGUNDO_ADJUNTO_REQUEST_CODE
                || requestCode == TERCER_ADJUNTO_REQUEST_CODE)) {
            try {
                processSelectedFile(data, requestCode);
            } catch (Exception exc) {
                // Every exception from processSelectedFile, including its "Invalid document URI"
                // errors, is reported with the same too-large message after the progress indicator
                // is hidden.
                setProgressVisible(false);
                ((BaseActivity) getActivity()).showResultDialog(getString(R.string.archivo_demasiado_grande), "", false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_adjuntos);
        super.onCreateOptionsMenu(menu, inflater);

        // Must be found before updateNextButtonState below, which reads it.
        nextMenuItem = menu.findItem(R.id.action_next);

        // Each time the menu is built, the page scrolls back to the top.
        nestedScrollView.fullScroll(View.FOCUS_UP);

        updateNextButtonState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tramite_adjuntos_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // Three null entries give the adapter three empty slots, one per request code;
        // processSelectedFile later replaces an entry by its index.
        List<CustomFile> nullFilesList = new ArrayList<>();
        nullFilesList.add(null);
        nullFilesList.add(null);
        nullFilesList.add(null);

        adjuntosAdapter = new AdjuntoRecyclerViewAdapter(nullFilesList, this);

        // One-span grid laid out horizontally, with horizontal scrolling turned off so the three
        // slots do not scroll sideways.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false) {
            @Override public boolean canScrollHorizontally() {
                return false;
            }
        };

        linearLayoutManager.setReverseLayout(false);

        adjuntosRecyclerView.setLayoutManager(linearLayoutManager);
        adjuntosRecyclerView.setAdapter(adjuntosAdapter);
        // With nested scrolling off, the surrounding NestedScrollView handles vertical scrolling
        // of the page.
        adjuntosRecyclerView.setNestedScrollingEnabled(false);

        // setupHelpToggles must run after ButterKnife.bind, since it dereferences the bound views.
        setHasOptionsMenu(true);
        setupHelpToggles();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hands only the filled slots to the activity; updateNextButtonState keeps this item
        // disabled while none are filled.
        if (item.getItemId() == R.id.action_next) {
            ((NuevoTramiteActivity) getActivity()).onArchivosSeleccionados(adjuntosAdapter.getNonNullFiles());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The chooser is relaunched only for this prompt and only if the first result is granted;
        // on denial nothing else happens, and pendingRequestCode stays as stored.
        if (requestCode == PERMISSION_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchFileChooser(pendingRequestCode);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setupHelpToggles() {
        ayudaMedicacionSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId refers to a RadioButton inside the fragment's view, and its label
                // decides the branch.
                RadioButton radioButton = (RadioButton) getView().findViewById(checkedId);
                // Exact match on the label "Si"; any other label counts as "No". The answer is
                // stored in the activity and only the matching help container stays visible.
                if (radioButton.getText().toString().equals("Si")) {
                    ((NuevoTramiteActivity) getActivity()).setRespuestaPrimeraVez("Si");
                    ayudaMedicacionPrimeraVez.setVisibility(View.VISIBLE);
                    ayudaMedicacionNoPrimeraVez.setVisibility(View.GONE);
                } else {
                    ((NuevoTramiteActivity) getActivity()).setRespuestaPrimeraVez("No");
                    ayudaMedicacionNoPrimeraVez.setVisibility(View.VISIBLE);
                    ayudaMedicacionPrimeraVez.setVisibility(View.GONE);
                }
            }
        });
        // Each title below toggles its own content between VISIBLE and GONE; content that starts
        // out INVISIBLE becomes VISIBLE on the first tap.
        tituloAyudaMedicacionPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaMedicacionPrimeraVez.getVisibility() == View.VISIBLE){
                    contenidoAyudaMedicacionPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaMedicacionPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });
        tituloAyudaMedicacionNoPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaMedicacionNoPrimeraVez.getVisibility() == View.VISIBLE) {
                    contenidoAyudaMedicacionNoPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaMedicacionNoPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });

        // *** PRIMERA VEZ
        tituloAyudaOncologicaPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaOncologicaPrimeraVez.getVisibility() == View.VISIBLE) {
                    contenidoAyudaOncologicaPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaOncologicaPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });

        tituloAyudaPedidosMedicacionPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaPedidosMedicacionPrimeraVez.getVisibility() == View.VISIBLE) {
                    contenidoAyudaPedidosMedicacionPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaPedidosMedicacionPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });

        tituloAyudaPrimeraVezAltoCostoPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaPrimeraVezAltoCostoPrimeraVez.getVisibility() == View.VISIBLE) {
                    contenidoAyudaPrimeraVezAltoCostoPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaPrimeraVezAltoCostoPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });


        // *** NO PRIMERA VEZ
        tituloAyudaOncologicaNoPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaOncologicaNoPrimeraVez.getVisibility() == View.VISIBLE) {
                    contenidoAyudaOncologicaNoPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaOncologicaNoPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });

        tituloAyudaPedidosMedicacionNoPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaPedidosMedicacionNoPrimeraVez.getVisibility() == View.VISIBLE) {
                    contenidoAyudaPedidosMedicacionNoPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaPedidosMedicacionNoPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });

        tituloAyudaNoPrimeraVezAltoCostoPrimeraVez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez.getVisibility() == View.VISIBLE) {
                    contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez.setVisibility(View.GONE);
                } else {
                    contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * requestCode must be one of the three slot codes, since it is turned directly into the slot
     * index.
     */
    public void processSelectedFile(final Intent data, int requestCode) {
        // If data is null or carries no URI, the result is assumed to come from a camera app that
        // wrote to pendingImageUri.
        boolean noChooserIntent = (data == null || data.getData() == null);

        Uri selectedFileUri;
        String selectedFilePath;

        // Camera branch: the path comes from the file whose URI was handed to the camera in
        // launchFileChooser.
        if (noChooserIntent) {
            selectedFileUri = pendingImageUri;
            selectedFilePath = AndroidUtils.getFilePathFromUri(getContext(), pendingImageUri);
        } else {
            selectedFileUri = data.getData();

            if (selectedFileUri == null) {
                throw new RuntimeException("Invalid document URI");
            }

            if (AndroidUtils.isDocumentUri(selectedFileUri)) {
                selectedFilePath = resolveDocumentPath(selectedFileUri);
            } else {
                selectedFilePath = AndroidUtils.getPathFromContentUri(getContext(), selectedFileUri);
            }
        }

        // A path that cannot be resolved aborts with an exception, which onActivityResult turns
        // into an error dialog.
        if (selectedFilePath == null) {
            throw new RuntimeException("Invalid document URI");
        }

        final CustomFile newFile = new CustomFile(selectedFileUri, new File(selectedFilePath));
        // The file must exist, be a regular file and be smaller than 30,000,000 bytes; failing any
        // of these shows the too-large message, even when the file is merely missing.
        if (newFile.getFile().exists() && newFile.getFile().isFile() && newFile.getFile().length() < MAX_FILE_SIZE_CONTROL_BYTES) {

            // Duplicates are found by comparing File objects. A picked file that is already
            // attached to any slot is refused, so the same file cannot fill two slots. Camera
            // captures use a per-slot file, so a new capture replaces the slot's earlier one.
            if (!noChooserIntent && adjuntosAdapter.containsFile(newFile.getFile())) {
                ((BaseActivity) getActivity()).showResultDialog(getString(R.string.archivo_repetido), "", false);
            } else {
                // Slot index is the offset from the first code: request code 112 gives 112 - 111 =
                // 1, the second slot.
                adjuntosAdapter.setFileAt(requestCode - PRIMER_ADJUNTO_REQUEST_CODE, newFile);
            }
        } else {
            ((BaseActivity) getActivity()).showResultDialog(getString(R.string.archivo_demasiado_grande), "", false);
        }
        // Runs on every path that does not throw, so the Next item reflects the slots after a
        // refusal as well as after a success.
        updateNextButtonState();
    }

    /**
     * fileOrder is the slot index 0 to 2. Without the storage permission it only saves the index
     * and asks for the permission; onRequestPermissionsResult then calls back in.
     */
    public void launchFileChooser(int fileOrder) {
        // Check permission
        if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            int requestCode = 0;
            // Any value other than 0, 1 or 2 leaves requestCode at 0, which onActivityResult does
            // not accept.
            switch (fileOrder) {
                case 0: requestCode = PRIMER_ADJUNTO_REQUEST_CODE; break;
                case 1: requestCode = SEGUNDO_ADJUNTO_REQUEST_CODE; break;
                case 2: requestCode = TERCER_ADJUNTO_REQUEST_CODE; break;
            }

            File imagePath = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "Portal Salud" + File.separator);
            imagePath.mkdirs();

            // The name ends with the request code, for example " 112.jpg" for the second slot, so
            // each slot has its own capture file and a new photo overwrites that slot's previous
            // one.
            String imageName = getString(R.string.imagen_tramite_swiss) + " " + requestCode + ".jpg";

            File imageFile = new File(imagePath, imageName);
            pendingImageUri = Uri.fromFile(imageFile);

            List<Intent> cameraIntents = new ArrayList<>();
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final PackageManager packageManager = getActivity().getPackageManager();
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

            // One explicit capture intent per camera activity, each writing to pendingImageUri and
            // carrying the size-limit extra; activities from packages whose name contains the
            // storage string below are left out.
            for (ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;

                if (packageName.contains("google.android.apps.docs.storage")) {
                    continue;
                }

                Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
                intent.putExtra("android.intent.extra.sizeLimit", MAX_FILE_SIZE_BYTES);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

                cameraIntents.add(intent);
            }

            // The base intent accepts any openable type and local content only; the camera intents
            // join the chooser as EXTRA_INITIAL_INTENTS, so both sources appear together.
            Intent filesIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            filesIntent.setType("*/*");
            filesIntent.addCategory(Intent.CATEGORY_OPENABLE);
            filesIntent.setAction(Intent.ACTION_GET_CONTENT);
            filesIntent.setAction(Intent.ACTION_GET_CONTENT);
            filesIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            Intent chooserIntent = Intent.createChooser(filesIntent, getString(R.string.agregar_desde) + ":");
            chooserIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

            // The request code carries the slot back to onActivityResult.
            startActivityForResult(chooserIntent, requestCode);
        } else {
            // Stores the slot index, not the request code, because onRequestPermissionsResult
            // passes it straight back into this method.
            pendingRequestCode = fileOrder;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_EXTERNAL_STORAGE);
        }
    }
}
