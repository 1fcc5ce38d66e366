package com.fenbevo.clientes.credencial.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalImage;
import com.fenbevo.clientes.credencial.entities.CredencialResponseConafilmed;
import com.fenbevo.clientes.credencial.entities.DocumentosCredencialDigital;
import com.fenbevo.clientes.credencial.entities.EditarSelfieDigitalBody;
import com.fenbevo.clientes.credencial.entities.GenerarCredencialDigitalBody;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.ResponseBody;

/**
 * Confirma la foto tomada anteriormente. Dependiendo el caso de negocio si es frente o dorso del DNI. O si es la selfie.
 * Los mismos casos de negocio definirán la lógica de bifurcación a la siguiente pantalla porque son las que involucran
 * el envio a la API.
 */
public class ConfirmarFotoCredencialActivity extends BaseActivity {

    private enum TipoFoto{
        /**
         * The numeric values must match the "type" intent extra: 1 front, 2 back, 3 selfie, 4
         * selfie-only update.
         */
        Frente(1), Dorso(2), Selfie(3), ValidacionAfiliado(4);

        private final int value;

        TipoFoto(int value) {
            this.value = value;
        }
    }

    public CredencialRepository repository;

    public ImageView photoDni;
    public ImageView photoSelfie;
    public Button okButton;
    public Button cancelButton;
    public Toolbar toolbar;

    /**
     * Type 0 is a valid value too: onCreate treats it as already confirmed and advances at once.
     */
    public Integer type;
    public MiembroGrupoFamiliar miembro;
    public int edad;
    public Boolean discapacidad;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.confirmar_foto_credencial_activity);
        ButterKnife.bind(this);


        //Get params
        final Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        miembro = (MiembroGrupoFamiliar) intent.getExtras().getSerializable("miembro");
        // Parsed once here; onOkClicked still parses getEdad() again for its under-18 check.
        edad = Integer.parseInt(miembro.getEdad());
        discapacidad = intent.getBooleanExtra("IsDiscapacidad", false);


        //Toolbar
        setSupportActionBar(toolbar);
        switch (type){
            // Type 0 calls onOkClicked before the listeners are set, launching the next screen
            // with type 1 straight away.
            case 0: onOkClicked();
                break;
            case 1: getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_dni));
                    //Título de la toolbar según el tipo de documento
                    setDocTitle();
                break;
            case 2: getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_dni_dorso));
                break;
            // Selfie and selfie-only update share one title.
            case 3:
            case 4: getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_selfie));
                break;
            default:
                break;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#005A4E")));
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

        //Status bar color
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor("#006A5E"));

        //Cancel button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 goBack();
            }
        });
        //OK Button
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClicked();
            }
        });


        //Carga las imagenes de la string del path especificado dependiendo del tipo de foto
        //Muestra el imageview correcto
        if(type == TipoFoto.Frente.value || type  == TipoFoto.Dorso.value){
            photoDni.setVisibility(View.VISIBLE);
            photoSelfie.setVisibility(View.GONE);

        }else if(type == TipoFoto.Selfie.value || type == TipoFoto.ValidacionAfiliado.value){
            photoDni.setVisibility(View.GONE);
            photoSelfie.setVisibility(View.VISIBLE);

        }
        loadTestPhotos();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //If the user has tapped on the home button
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Go back to previous activity
     */
    public void goBack(){
        onBackPressed();
    }

    /**
     * Continúa según el tipo de foto tomada
     */
    public void onOkClicked() {
        final Intent intent = new Intent(this, InstruccionesCredencialActivity.class);
        //Menores o con discapacidad: con el dorso se genera la credencial sin selfie
        if ((Integer.valueOf(miembro.getEdad()) < 18 | discapacidad) & this.type == TipoFoto.Dorso.value) {
            showProgress();
            uploadCredencial(false);
            //GA
            GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMEN_DORSODNIOK");
            GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMEN_CREDACTIVADAOK");
        }else if (this.type == 0 || this.type == 1) {
            //GA
            if ( edad >= 18)
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMAY_FRENTEDNIOK");
            else
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMEN_FRENTEDNIOK");
            // "type" is incremented to step the instructions screen forward: 1 gives 2 (back), 2
            // gives 3 (selfie).
            intent.putExtra("type", this.type + 1);
            intent.putExtra("miembro", miembro);
            intent.putExtra("IsDiscapacidad", discapacidad);

            startActivity(intent);
        } else if (this.type == TipoFoto.Dorso.value) {
            intent.putExtra("type", this.type + 1);
            intent.putExtra("miembro", miembro);
            intent.putExtra("IsDiscapacidad", discapacidad);
            //Pasa a selfie
            startActivity(intent);
        } else if(this.type == TipoFoto.Selfie.value){
            //GA
            GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMAY_SELFIEOK");
            showProgress();
            // true sends the captured selfie instead of the placeholder.
            uploadCredencial(true);
        }else if(this.type == TipoFoto.ValidacionAfiliado.value){
            // Type 4 only replaces the selfie through a separate endpoint; no document images are
            // sent.
            uploadSelfie();
        }

    }

    //region  Lógica para fotos de prueba
    /**
     * Encodea el file specificado a un string base 64
     */
    public String encodeFileToBase64(File file){
        //Size of the file
        Integer size = (int) file.length();
        // On IOException the empty string is returned and the request still goes out with it.
        String base64 = "";
        // Buffer size comes from file.length(); a missing file gives length 0 and an empty array.
        byte[] bytes = new byte[size];
        //Get the bytes. Use the size of the file
        BufferedInputStream buf;
        try {
            buf = new BufferedInputStream(new FileInputStream(file));
            // A single read call fills the buffer; the encoding assumes it returned the whole
            // file.
            buf.read(bytes, 0, bytes.length);
            buf.close();
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            return base64;
        } catch (IOException e) {

        }
        return base64;
    }

    /**
     * Método para generar un nombre aleatorio para poner el nombre del archivo que se envía
     */
    public final String generateRandomCode() {


        // Size of the random code
        int N = 18;

        // Generate a random number between
        // 0 to AlphaNumericString variable length
        Random r = new Random();
        String AlphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

        // create StringBuffer size of AlphaNumericString
        StringBuilder sb = new StringBuilder();

        // Builds 18 characters from 36 uppercase letters and digits. Example: index = (int)(0.5f ×
        // 36) = 18, so 'S' is appended. nextFloat() is below 1, so the index stays within 0–35.
        while (sb.length() < N) {
            // generate a random number between
            // 0 to AlphaNumericString variable length
            int index = (int) (r.nextFloat() * AlphaNumericString.length());

            // add Character one by one in end of sb
            sb.append(AlphaNumericString.charAt(index));
        }

        return sb.toString();
    }

    /**
     * Carga la foto de prueba del tipo actual desde el cache externo y la muestra en el imageview correspondiente
     */
    public final void loadTestPhotos(){
        //show prog while executing
        showProgress();
        final String doc1FileName = "DNI1prueba.jpg";
        final String doc2FileName = "DNI2prueba.jpg";
        final String docSelfie = "Selfieprueba.jpg";

        String fileName = "";
        //DNI 1 o 2
        if (type == TipoFoto.Frente.value)
            fileName = doc1FileName;
        // Type 0 matches no branch, leaving fileName empty so the path points at the "Prueba"
        // directory.
        if (type == TipoFoto.Dorso.value)
            fileName = doc2FileName;
        if (type == TipoFoto.Selfie.value || type == TipoFoto.ValidacionAfiliado.value)
            fileName = docSelfie;

        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        File root = new File(getExternalCacheDir() + "/Prueba/" + fileName);
        // With no file present the image view stays empty and the progress indicator is still
        // dismissed.
        if(root.exists()){
            Bitmap bitmap = BitmapFactory.decodeFile(root.getAbsolutePath());
            //Si es frente o dorso carga el imageview correcto
            if (type == TipoFoto.Frente.value || type == TipoFoto.Dorso.value)
                photoDni.setImageBitmap(bitmap);
            else if(type == TipoFoto.Selfie.value || type == TipoFoto.ValidacionAfiliado.value ){
                // makeCircular recycles the decoded bitmap, so it must not be used after this
                // call.
                photoSelfie.setImageBitmap(makeCircular(bitmap));
            }

        }

        dismissProgress();
    }

    //endregion


    /**
     * Llama la API para generar la credencial con las fotos del documento y la selfie (o su placeholder)
     */
    public void uploadCredencial(Boolean fotoSelfie){



        //Lista para las imagenes del DNI
        final ArrayList<CredencialDigitalImage> listDni = new ArrayList<>();

        //Imagen temporal para el envio
        final CredencialDigitalImage image = new CredencialDigitalImage();
        //Nombre del frente del DNI siempre es dni.jpg
        image.setFileName("dni.jpg");
        String fileName = "";
        //Imagen frente del dni convertida a 64
        fileName = "DNI1prueba.jpg";
        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // The front image is always read from DNI1prueba.jpg whatever the document type.
        File rootFirstPhoto = new File(getExternalCacheDir() + "/Prueba/" + fileName);
        image.setBase64Content(encodeFileToBase64(rootFirstPhoto));
        //Imagen Tamaño
        image.setSizeInBytes(String.valueOf(rootFirstPhoto.length()));


        //Añadir imagen a lista
        listDni.add(image);

        final CredencialDigitalImage image2 = new CredencialDigitalImage();
        String tipo = miembro.getTipoDocumento().getCodigo().toLowerCase();

        // Only du or dni codes send a real back image; every other type sends a placeholder built
        // from dni_icon.
        if(tipo.equalsIgnoreCase("du") || tipo.equalsIgnoreCase("dni")){
            //Nombre del DNI dorso
            image2.setFileName("dniDorso.jpg");
            //Imagen del dorso DNI
            fileName = "DNI2prueba.jpg";
            Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            File file = new File(getExternalCacheDir() + "/Prueba/" + fileName);
            image2.setBase64Content(encodeFileToBase64(file));
            //Imagen Tamaño
            image2.setSizeInBytes(String.valueOf(file.length()));
            //Añadir imagen a lista
            listDni.add(image2);
        }
        else{
            //Sin dorso de DNI se envía un placeholder como string en base 64

            image2.setFileName("dniDorsoPlaceholder.jpg");
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.dni_icon);
            // The placeholder is written to "selfie_icon"; the selfie branch deletes and rewrites
            // that same file, so this back placeholder is read before that happens.
            File file = new File(getExternalCacheDir() + "/Prueba/" + "selfie_icon");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException();
                }
                fos.flush();

            } catch (IOException e) {
                e.printStackTrace();
                dismissProgress();
                showGenericError(false);
                return;
            }
            image2.setBase64Content(encodeFileToBase64(file));
            //Imagen Tamaño
            image2.setSizeInBytes(String.valueOf(file.length()));
            //Añadir imagen a lista
            listDni.add(image2);

        }


        //Objeto para enviar foto selfie.
        final CredencialDigitalImage imageSelfie = new CredencialDigitalImage();

        //Codigo aleatorio 18 de caracteres
        String randomCode = generateRandomCode();

        // A random 18-character name is used only for a real selfie; the placeholder always has a
        // fixed name.
        if (fotoSelfie) {

            imageSelfie.setFileName(randomCode + ".jpg");


            //Imagen temporal para la Selfie como string en base 64
            Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            File file = new File(getExternalCacheDir() + "/Prueba/" + "Selfieprueba.jpg");
            imageSelfie.setBase64Content(encodeFileToBase64(file));
            //Imagen Tamaño
            imageSelfie.setSizeInBytes(String.valueOf(file.length()));

        }else{

            imageSelfie.setFileName("selfiePlaceholder.jpg");

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.no_selfie_icon);
            File file = new File(getExternalCacheDir() + "/Prueba/" + "selfie_icon");

            // Deleting first makes the stream write the new placeholder into a fresh file rather
            // than reuse the earlier one.
            if (file.exists()) {
                file.delete();
            }


            try (FileOutputStream fos = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException();
                }
                fos.flush();

            } catch (IOException e) {
                dismissProgress();
                showGenericError(false);
                return;
            }
            imageSelfie.setBase64Content(encodeFileToBase64(file));
            //Imagen Tamaño
            imageSelfie.setSizeInBytes(String.valueOf(file.length()));
        }

        DocumentosCredencialDigital documentos = new DocumentosCredencialDigital();
        documentos.setItems(listDni);

        //Request completo
        final GenerarCredencialDigitalBody request = new GenerarCredencialDigitalBody();
        request.setDocumentos(documentos);
        //Agregar selfie al objeto de generar credencial
        request.setSelfie(imageSelfie);

        //ApiCall
        showProgress();
        // Member fields getPrepaga, getContra and getInte identify the account; the result is
        // delivered through RxUtils.applySchedulers.
        repository.generateCredencialConafilmed(request, miembro.getPrepaga(), miembro.getContra(), miembro.getInte())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> onConafilmedSuccess(response), throwable -> onConafilmedError(throwable));

    }

    /**
     * Get repository onsuccess
     * @param responseConafilmed Respuesta de la API; su valor se pasa a la pantalla de validación
     */
    private void onConafilmedSuccess(final CredencialResponseConafilmed responseConafilmed) throws Exception {
        dismissProgress();
        // isSolicitudValid() is passed as the "afilmed" extra of the validation screen.
        openValidacion(responseConafilmed.isSolicitudValid());
    }

    /**
     * Maneja el error del API de generar credencial
     */
    private void onConafilmedError(final Throwable throwable) throws Exception{
        dismissProgress();
        showGenericError(false);
    }

    /**
     * Abre la pantalla de validación pasando los datos correspondientes
     */
    public final void openValidacion(Boolean hasVencimiento){
        final Intent intent = new Intent(this, ValidacionCredencialActivity.class);
        intent.putExtra("miembro", miembro);
        intent.putExtra("afilmed", hasVencimiento);
        startActivity(intent);
    }

    /**
     * Llama la API para enviar la foto selfie.
     */
    public final void uploadSelfie(){
        //Codigo aleatorio 18 de caracteres
        String randomCode = generateRandomCode();
        //Objeto body
        final EditarSelfieDigitalBody request = new EditarSelfieDigitalBody();

        //Objeto para enviar foto selfie.
        final CredencialDigitalImage imageSelfie = new CredencialDigitalImage();
        imageSelfie.setFileName(randomCode + ".jpg");


        //Imagen temporal para la Selfie como string en base 64
        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // Sends the selfie test file, whose size is read separately; a missing file yields an
        // empty base64 and size "0".
        File file = new File(getExternalCacheDir() + "/Prueba/" + "Selfieprueba.jpg");
        imageSelfie.setBase64Content(encodeFileToBase64(file));
        //Imagen Tamaño
        imageSelfie.setSizeInBytes(String.valueOf(file.length()));



        //Añadir la Selfie al request
        request.setSelfie(imageSelfie);
        //ApiCall
        showProgress();
        repository.updateSelfieDigital(request, miembro.getPrepaga(), miembro.getContra(), miembro.getInte())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> onSelfieSuccess(response), throwable -> onSelfieError(throwable));
    }

    /**
     * Get repository onsuccess
     * @param responseBody Si tiene éxito se continua el activado
     */
    private void onSelfieSuccess(final ResponseBody responseBody) throws Exception {
        dismissProgress();
        goToMenu();
    }

    /**
     * Maneja el error del API de editar selfie
     */
    private void onSelfieError(final Throwable throwable) throws Exception{
        dismissProgress();
        showGenericError(false);
    }


    /**
     * Guarda la actualización del grupo familiar y pasa al menú mostrando las credenciales
     */
    public final void goToMenu(){

        // Se guarda la ultima actualizacion del grupo familiar
        String inte = miembro.getInte();
        // The update is saved before leaving so the menu shows current credentials.
        getSwissApplication().setInteNotificacion(inte);


        final Intent intent  = new Intent(getApplicationContext(), SwissSideMenuActivity.class);
        // finishAffinity clears this task before the menu starts in a new one with
        // "showCredentials" set; finish() then closes this screen if it is still open.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("showCredentials", true);

        finishAffinity();
        ConfirmarFotoCredencialActivity.this.startActivity(intent);
        ConfirmarFotoCredencialActivity.this.finish();
    }


    public Bitmap makeCircular(Bitmap bitmap){
        //Code that makes it circular
        int width = bitmap.getWidth() ;
        int height =  bitmap.getHeight();
        // Crops a centred square on the shorter side. Example: 400×300 gives a 300×300 crop at x
        // offset 50, y offset 0.
        if(width > height) {
            width = height;
        } else {
            height = width;
        }
        //Output of this is another bitmap with given width and height
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, (bitmap.getWidth()-width)/2, (bitmap.getHeight()-height)/2, width, height);
        if (bitmap2 != bitmap) {
            // The source is recycled only if createBitmap returned a new bitmap, so the crop stays
            // valid.
            bitmap.recycle();
        }


        //Create final bitmap where circular image will be put on
        Bitmap circleBitmap = Bitmap.createBitmap(width,height,bitmap2.getConfig());
       //Canvas for canvas that will actually do the circle
        Canvas c = new Canvas(circleBitmap);
        //BitmapShader and Paint
        Paint p = new Paint();
        BitmapShader shader = new BitmapShader(bitmap2, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        p.setShader(shader);
        p.setAntiAlias(true);

        //Make the drawing
        float r = width/2.0F;
        // Radius is half the side, so the circle touches all four edges; corners stay transparent
        // only if the config has alpha.
        c.drawCircle(r, r, r, p); //This mutates the circleBitmap
        //Recycle
        bitmap2.recycle();
        return circleBitmap;

    }

    public final void setDocTitle(){
        String tipo = miembro.getTipoDocumento().getCodigo().toLowerCase();
        // The title is set for every code other than du or dni.
        if (!(tipo.equalsIgnoreCase("du") || tipo.equalsIgnoreCase("dni"))){
            getSupportActionBar().setTitle(getString(R.string.photo_credencial_doc_title1));

        }
    }
}
