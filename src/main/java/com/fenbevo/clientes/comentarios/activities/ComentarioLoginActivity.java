/*
 * Shows a form for reporting a login problem, with name, DNI, an optional email and a comment with
 * a live character counter, and posts it through ComentarioService. onCreate binds the views with
 * ButterKnife and wires up the counter, the height limit and the back button. onCreateOptionsMenu
 * keeps the send item, and pressing it validates every field and enqueues the request with this
 * activity as the callback. onResponse swaps the form for a confirmation view on success, and
 * onFailure offers a retry. The pending call is kept in a field so onDestroy can cancel it.
 */
package com.fenbevo.clientes.comentarios.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.comentarios.entities.ComentarioLogin;
import com.fenbevo.clientes.comentarios.services.ComentarioService;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.promotor.utils.CustomFocusChangeListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComentarioLoginActivity extends BaseActivity implements Callback<ResponseBody> {

    @BindView(R.id.toolbar_elegir_consultorio) public Toolbar toolbar;
    @BindView(R.id.comentarioLogin_edit_text) public EditText comentarioEditText;
    @BindView(R.id.characterLogin_left_textview) public TextView characterLeft;
    @BindView(R.id.nombreApellido_comentarioLogin_editText) public EditText nombreApellidoEditText;
    @BindView(R.id.dni_comentarioLogin_editText) public EditText dniEditText;
    @BindView(R.id.mail_comentarioLogin_editText) public EditText mailEditText;
    @BindView(R.id.nombreApellido_text_input_layout) public TextInputLayout nombreApellidoTextLayout;
    @BindView(R.id.dniLogin_text_input_layout) public TextInputLayout dniTextLayout;
    @BindView(R.id.mailLogin_text_input_layout) public TextInputLayout mailTextLayout;
    @BindView(R.id.comentarioLogin_text_input_layout) public TextInputLayout comentarioTextLayout;
    @BindView(R.id.formulario_login) public ScrollView formularioLogin;
    @BindView(R.id.formulario_login_enviado) public LinearLayout formularioLoginEnviado;
    @BindView(R.id.volver_formulario_login) public Button btnVolver;

    /**
     * Holds the most recently enqueued request, so onDestroy can cancel it. It stays null until
     * the first send and is replaced on each later send.
     */
    public Call<ResponseBody> call;
    /**
     * Only feeds the remaining-characters text in this class. For example, 1995 typed characters
     * display as 5 remaining.
     */
    private final static int maxCharacters = 2000;

    /**
     * Set in onCreateOptionsMenu and hidden in onResponse, so a successful response must arrive
     * after the menu has been created.
     */
    public MenuItem sendCommentItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.comentario_login_view);
        // Must run after setContentView, because the binder looks the views up in the inflated
        // layout. Every @BindView field is null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.enviar_comentario);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String restantes = "" + maxCharacters;

        // Starts the counter at the full 2000, because the comment box is empty when the screen
        // opens.
        this.characterLeft.setText(this.getResources().getString(R.string.caracteres_restantes_string, restantes));

        comentarioEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole current text on every change, so typing, pasting and
                // deleting all give the right count.
                String currentCharacterLeft = "" + (maxCharacters - s.length());
                characterLeft.setText(ComentarioLoginActivity.this.getResources().getString(R.string.caracteres_restantes_string, currentCharacterLeft));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        comentarioEditText.setOnFocusChangeListener(new CustomFocusChangeListener(comentarioTextLayout, comentarioEditText, "", "", -1));

        //Limito el alto del comentario a dos tercios de la pantalla
        Resources resources = this.getBaseContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Worked example: with heightPixels 1920 and density 3.0, this is 640 dp / 3 = 213.3 dp.
        // That converts back to 640 px, and doubled gives a maximum height of 1280 px.
        float dp = (metrics.heightPixels / metrics.density) / 3;

        // The third is converted back to pixels and doubled, since setMaxHeight takes pixels,
        // not dp.
        comentarioEditText.setMaxHeight(Math.round(dp * metrics.density) * 2);

        // This button lives in the confirmation view that onResponse shows after a successful
        // send, and it closes the screen.
        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComentarioLoginActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Drops any items the superclass may have added, so the menu holds only what
        // menu_comentario declares.
        menu.clear();
        this.getMenuInflater().inflate(R.menu.menu_comentario, menu);

        sendCommentItem = menu.findItem(R.id.action_send_comment);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // call is null if nothing was ever sent.
        if (this.call != null) {
            call.cancel();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        this.dismissProgress();
        // The request failed without a response, as on network errors, so the progress shown at
        // send time is dismissed first. A call cancelled by onDestroy shows nothing.
        this.showRetryDialogMessage(call, this, null, this.getString(R.string.error_comentario));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissed before the success check, so the progress shown at send time goes away on both
        // branches.
        this.dismissProgress();
        if (!response.isSuccessful()) {
            // On a non-2xx status the form stays visible with its contents, so the user can send
            // again.
            this.showErrorMessage(this.getString(R.string.error_generico));
            return;
        }
        // Reports success to whichever activity started this one for a result.
        this.setResult(RESULT_OK);
        // Hides the toolbar's child at index 1 and then disables the up arrow, so the confirmation
        // view can be left only through btnVolver or back.
        toolbar.getChildAt(1).setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Hiding the send item stops a second submission from the confirmation view.
        sendCommentItem.setVisible(false);
        formularioLogin.setVisibility(View.GONE);
        formularioLoginEnviado.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.action_send_comment:
                // An empty comment only shows a toast, and no field errors are set.
                if (comentarioEditText.getText().length() > 0) {
                    // Each validate call comes before the && so it always runs. Every invalid
                    // field therefore shows its error at once; with the operands swapped, a false
                    // result would skip the later checks.
                    Boolean isValidPerson = validateField(nombreApellidoEditText, nombreApellidoTextLayout, 6, getString(R.string.ingresa_nombre_apellido));
                    isValidPerson = validateField(dniEditText, dniTextLayout, 6, getString(R.string.ingresa_DNI)) && isValidPerson;
                    isValidPerson = validateEmail() && isValidPerson;
                    // The comment needs at least 6 characters. For example, "hola" (4) passes the
                    // empty check above but fails here.
                    isValidPerson = validateField(comentarioEditText, comentarioTextLayout, 6, getString(R.string.ingresa_comentario)) && isValidPerson;
                    if(isValidPerson) {
                        // A new service and call are built on every valid send.
                        ComentarioService mainService = SwissServiceBuilder.createServiceWithClient(ComentarioService.class, false);
                        call = mainService.postLoginIssue(new ComentarioLogin(nombreApellidoEditText.getText().toString(),
                                dniEditText.getText().toString(), mailEditText.getText().toString(), comentarioEditText.getText().toString()));

                        // The progress indicator is shown before enqueuing and dismissed in
                        // onResponse or onFailure.
                        this.showProgress();
                        call.enqueue(this);
                    }
                } else {
                    Toast toast = Toast.makeText(this, this.getBaseContext().getResources().getString(R.string.escribi_comentario), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                }
                break;
            default:

                break;
        }
        // Only the home item returns true; the send item and unknown items both fall through to
        // false.
        return false;
    }

    /**
     * Clears any previous error first, so a field that has been corrected loses its message on the
     * next send. A text shorter than _minLength sets errorString and returns false. For example,
     * with a minimum of 6 a DNI of "12345" fails and "123456" passes.
     */
    public final boolean validateField(EditText editText, TextInputLayout editTextLayout, int _minLength, String errorString) {
        boolean isValidPerson = true;
        editTextLayout.setError("");
        if (editText.getText().length() < _minLength) {
            editTextLayout.setError(errorString);
            isValidPerson = false;
        }
        return isValidPerson;
    }

    public final boolean validateEmail() {
        mailTextLayout.setError("");
        //Si el email está vacio lo dejo porque no es obligatorio
        if(mailEditText.getText().length() == 0) {
            return true;
        }

        // matches() checks the whole text against Android's email pattern, not a substring, so
        // text with no "@", such as "abc", is rejected.
        if(!android.util.Patterns.EMAIL_ADDRESS.matcher(mailEditText.getText()).matches()) {
            mailTextLayout.setError(ComentarioLoginActivity.this.getString(R.string.ingresa_email_valido));
            return false;
        }

        return true;
    }

}
