/*
 * Lets the user attach up to three files to a lab turno and hand them to the target
 * ConfirmacionTurnoFragment. The add button opens the system picker through requestFilePicker,
 * asking for storage permission first and retrying once it is granted; the pick returns through
 * onActivityResult to onFilePicked, which resolves a path, checks that the file exists and is
 * below the size limit, appends it to files and rebuilds the list view. The next button passes the
 * list to uploadLabFiles only when it is non-empty, and the close icon dismisses and calls
 * returnResult.
 */
package com.fenbevo.clientes.turnos.dialogs;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.turnos.adapters.SaveFilesAdapter;
import com.fenbevo.clientes.turnos.entities.CustomFileUri;
import com.fenbevo.clientes.turnos.fragments.ConfirmacionTurnoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SaveFilesDialog extends DialogFragment {

    /**
     * Code that onActivityResult matches to recognise the picker result.
     */
    public static final int PICK_FILE_REQUEST = 5;

    /**
     * Cap on the files list; the add button refuses a fourth pick.
     */
    public static final int COUNT_ITEM = 3;
    /**
     * onFilePicked keeps files strictly below this size, e.g. 5,999,999 bytes passes and 6,000,000
     * bytes is rejected.
     */
    public static final int MAX_FILE_SIZE_CONTROL_BYTES = 6000000;
    public static final int MAX_FILE_SIZE_BYTES = 4500000;

    public ConfirmacionTurnoFragment confirmacionFragment;

    public Button addFileButton, nextButton;

    public ImageView closeImage;
    public RecyclerView recyclerView;
    public SaveFilesAdapter adapter;

    public List<CustomFileUri> files;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_save_files_dialog,container,false);

        // Recreated on each view creation, so earlier picks are dropped if the view is rebuilt.
        files = new ArrayList<>();

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        }



        addFileButton=view.findViewById(R.id.agregar_archivo);
        nextButton=view.findViewById(R.id.boton_siguiente);
        closeImage = view.findViewById(R.id.btn_cerrar);
        recyclerView = view.findViewById(R.id.recycler_files);

        confirmacionFragment = (ConfirmacionTurnoFragment) getTargetFragment();

        addFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list is shown on any tap, even when the pick is then refused.
                recyclerView.setVisibility(View.VISIBLE);

                if(confirmacionFragment!=null){
                        // With COUNT_ITEM at 3, the picker opens for lists of size 0 to 2 and a
                        // toast appears at 3.
                        if(files.size()<COUNT_ITEM){
                            requestFilePicker();
                    }else{
                            Toast.makeText(getContext(), "Hasta tres permitidos", Toast.LENGTH_SHORT).show();
                        }
                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uploading is left to the fragment; this handler does not dismiss the dialog.
                if(!files.isEmpty()){
                    confirmacionFragment.uploadLabFiles(files);
                }else{
                    Toast.makeText(getContext(), "Ingrese un archivo", Toast.LENGTH_SHORT).show();
                }

            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses before notifying the fragment and passes none of the picked files.
                dismiss();
                confirmacionFragment.returnResult();

            }
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permisos, @NonNull int[] grantResults) {
        // Any granted first result reopens the picker, whatever the requestCode; a denial gives no
        // feedback.
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            requestFilePicker();
        }

        super.onRequestPermissionsResult(requestCode, permisos, grantResults);
    }

    /**
     * Opens the system file picker, asking for the storage permission first if it is missing.
     * The picked file arrives in onActivityResult and is handled by onFilePicked(Intent).
     */
    public void requestFilePicker() {
        // A result of 0 means granted; anything else asks for write access with code 50, answered
        // in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),permission.WRITE_EXTERNAL_STORAGE) != 0){
            String[] permisos={permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permisos,50);
        } else {
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            // setAction replaces ACTION_OPEN_DOCUMENT, so the intent launched is
            // ACTION_GET_CONTENT with the openable category and any MIME type.
            i.setAction(Intent.ACTION_GET_CONTENT);
            // EXTRA_LOCAL_ONLY is set on both the inner intent and the chooser, asking only for
            // data already on the device.
            i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            Intent chooser = Intent.createChooser(i, getString(R.string.agregar_desde) + ":");
            chooser.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(chooser, PICK_FILE_REQUEST);
        }
    }

    /**
     * Callback to process the document selected by the user.
     *
     * @param  data Resource to process.
     */
    public void onFilePicked(Intent data) {
        String action = data.getAction();

        Uri uri = data.getData();

        // A missing URI or an unresolved path is reported to the user and the pick is ignored.
        if(uri == null) {
            Toast.makeText(getContext(), "Archivo incorrecto", Toast.LENGTH_SHORT).show();
            return;
        }

        String path;

        // Document-provider URIs and other URIs are turned into a filesystem path by different
        // helpers.
        if(AndroidUtils.isDocumentProviderUri(uri)) {
            path = resolveDocumentPath(uri);
        } else {
            path = AndroidUtils.getPath(getContext(), uri);
        }

        if(path == null) {
            Toast.makeText(getContext(), "Archivo incorrecto", Toast.LENGTH_SHORT).show();
            return;
        }

        // Keeps the text after the last slash, e.g. "/sdcard/Download/lab.pdf" gives "lab.pdf"; a
        // path without a slash stays whole because lastIndexOf returns -1.
        String fileName = path.substring(path.lastIndexOf("/") + 1);

        CustomFileUri fileUri = new CustomFileUri(uri, new File(path), fileName);

        // A pick is kept only when the path names an existing regular file below
        // MAX_FILE_SIZE_CONTROL_BYTES; any other case, missing files included, shows the result
        // dialog, which needs the host activity to be a BaseActivity.
        if (fileUri.getFile().exists() && fileUri.getFile().isFile() && fileUri.getFile().length() < MAX_FILE_SIZE_CONTROL_BYTES) {
            files.add(fileUri);

            // Display the RecyclerView of the dialog
            setupRecyclerView();
            updateNextButton();
        }
        else{

            ((BaseActivity)getActivity()).showResultDialog(getString(R.string.archivo_grande_turno),"",false);

        }
    }

    /**
     * Creates the app folder in external storage for a document picked from a document provider.
     *
     * @param  uri Picked document.
     * @return String - Always an empty path.
     */
    public final String resolveDocumentPath(Uri uri) {
        // Wraps the picked URI so its display name can be read.
        DocumentFile documentFile = DocumentFile.fromSingleUri(getContext(), uri);

        // Create path:
        // [external-storage]/Example Health/

        String destinationDirectory =
                Environment.getExternalStorageDirectory() +
                        File.separator + "Example Health" + File.separator;

        File sourceDirectory = new File(destinationDirectory);
        // Creates the folder and any missing parents; the boolean result is not checked.
        sourceDirectory.mkdirs();

        new File(sourceDirectory, documentFile.getName());

        return "";
    }

    /**
     * Receives the result of the file picker.
     *
     * @param requestCode Request code used to start the picker.
     * @param resultCode  Activity.RESULT_OK when a file was picked.
     * @param result      Includes the picked document.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any other request code, even with RESULT_OK, shows the wrong-file toast, while a
        // cancelled pick with the picker's code shows nothing.
        if (requestCode == PICK_FILE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                onFilePicked(result);
            }
        }
        else {
            Toast.makeText(getContext(), "Archivo incorrecto", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh adapter over the shared files list on each call, so the view shows the whole
     * list after every accepted pick.
     */
    public final void setupRecyclerView() {
        // Setup the recycler view for the dialog.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new SaveFilesAdapter(this, files);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the look changes; the button stays clickable when the list is empty, and its click
     * handler shows a toast instead.
     */
    public void updateNextButton () {
        if (!files.isEmpty()) {
            nextButton.setBackground(getResources().getDrawable(R.drawable.boton_rojo_enviar2));
            nextButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            nextButton.setBackground(getResources().getDrawable(R.drawable.boton_borde_gris));
            nextButton.setTextColor(getResources().getColor(R.color.gray_36));
        }
    }
}
