/*
 * Lets the user write and send a comment with a contact phone. It validates both fields when the
 * send menu item is chosen, posts them through ComentarioService, and handles the asynchronous
 * reply as its own Retrofit callback. The view fields are filled by ButterKnife.bind in onCreate,
 * so they stay null until that call. The in-flight request is kept in pendingCall so onDestroy can
 * cancel it, and a successful reply ends the screen with RESULT_OK.
 */
package com.fenbevo.clientes.comentarios.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.comentarios.entities.Comentario;
import com.fenbevo.clientes.comentarios.services.ComentarioService;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.promotor.utils.CustomFocusChangeListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComentarioActivity extends BaseActivity implements Callback<ResponseBody> {


    /**
     * Holds only the latest send: each validated send replaces it, so onDestroy cancels only the
     * last one.
     */
    public Call<ResponseBody> pendingCall;
    public MenuItem sendCommentItem;

    public EditText comentarioEditText;

    public EditText telefonoEditText;

    public TextView characterLeft;

    public TextInputLayout comentarioTextLayout;

    public TextInputLayout telefonoTextLayout;


    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.comentario_view);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.enviar_comentario);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts the counter at the full 2000-character budget before any typing.
        characterLeft.setText(getResources().getString(R.string.caracteres_restantes_string, "2000"));
        comentarioEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed from the whole text on every change, so 150 characters typed shows
                // 1850.
                characterLeft.setText(getResources().getString(R.string.caracteres_restantes_string, String.valueOf(2000 - charSequence.length())));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        comentarioEditText.setOnFocusChangeListener(new CustomFocusChangeListener(comentarioTextLayout, comentarioEditText, "", "", -1));

        DisplayMetrics displayMetrics = getBaseContext().getResources().getDisplayMetrics();
        // The screen height is converted to dp, a third of it is converted back to pixels, rounded
        // and doubled, since setMaxHeight takes pixels. For example, 1920 px at density 3 gives
        // 640 dp, then 213.33, then 640 px, so the cap is 1280.
        float dpHeight =displayMetrics.heightPixels / displayMetrics.density;
        float maxLn = dpHeight/3;
        comentarioEditText.setMaxHeight(Math.round(maxLn * displayMetrics.density) * 2);

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Removes anything the superclass added so only menu_comentario's items remain, then keeps
        // a reference to the send item.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_comentario, menu);
        sendCommentItem = menu.findItem(R.id.action_send_comment);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Retrofit delivers a cancelled enqueued call to onFailure.
        if(pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if(call.isCanceled()) {
            return;
        }
        // Hides the spinner first, then passes the call and the comment-specific message to the
        // shared BaseActivity handler.
        dismissProgress();
        String errorMessage = getString(R.string.error_comentario);
        showRetryDialogMessage(call, this, null, errorMessage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if(item.getItemId() == R.id.action_send_comment) {
            // Checks run in order: comment present, then phone present, then phone length between
            // 6 and 15 inclusive. A 5-digit phone only sets the field error, while 10 digits
            // clears it and sends.
            if(comentarioEditText.getText().length() > 0){
                if(telefonoEditText.getText().length() == 0) {
                    Toast errorToast = Toast.makeText(this,getBaseContext().getResources().getString(R.string.ingresa_telefono_valido),Toast.LENGTH_SHORT);
                    errorToast.setGravity(Gravity.TOP, 0,0);
                    errorToast.show();
                    telefonoTextLayout.setError(getBaseContext().getResources().getString(R.string.ingresa_telefono_valido));
                } else {
                    if(telefonoEditText.getText().length() >= 6 && telefonoEditText.getText().length() <= 15){
                        telefonoTextLayout.setError("");
                        pendingCall = SwissServiceBuilder.createService(ComentarioService.class).postComment(new Comentario(comentarioEditText.getText().toString(),telefonoEditText.getText().toString()));
                        // The progress indicator is shown before enqueue so that whichever
                        // callback fires can dismiss it.
                        showProgress();
                        pendingCall.enqueue(this);
                    }else{
                        telefonoTextLayout.setError(getBaseContext().getResources().getString(R.string.ingresa_telefono_valido));
                    }
                }
            } else {
                Toast errorToast = Toast.makeText(this,getBaseContext().getResources().getString(R.string.escribi_comentario),Toast.LENGTH_SHORT);
                errorToast.setGravity(Gravity.TOP, 0,0);
                errorToast.show();
            }
        }
        // Returns true only for the home item; the send branch falls through to false.
        return false;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dismissProgress();
        // A 2xx reply finishes the screen with RESULT_OK for the launching screen. Anything else
        // shows the generic error and keeps the typed text for another try.
        if(response.isSuccessful()) {
            setResult(RESULT_OK);
            finish();
        } else {
            showErrorMessage(getString(R.string.error_generico));
        }
    }

}
