/*
 * Builds the login form: it pins font scaling, binds views, keeps a hidden bottom sheet of
 * document types, and pushes the typed document and password into LoginActivity. Each change to
 * either field also calls updateLoginButton, which swaps the button background once both fields
 * are long enough. Tapping the type label toggles the sheet, choosing an option reports its id
 * name and hides the sheet, and touching either field hides an open sheet. The host must be a
 * LoginActivity, since several steps cast getActivity() to it.
 */
package com.fenbevo.clientes.login.fragments;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.util.GoogleAnalytics;

public class LoginFragment extends Fragment {

    public CoordinatorLayout coordinatorlayoutLogin;
    public EditText documento;
    public EditText password;
    public Button boton;
    public TextView tipoDocumento;
    public TextView DU;
    public TextView LC;
    public TextView LE;
    public TextView PA;

    /**
     * Controls the bottom_sheet view found inside the coordinator layout; set in onCreateView and
     * read by the toggle, selection and touch listeners.
     */
    public BottomSheetBehavior bottomSheet;

    /**
     * Background captured right after binding, so updateLoginButton can restore it when the fields
     * become too short.
     */
    private Drawable botonFondoOriginal;

    /**
     * Flips only between expanded and hidden; a sheet that is collapsed, dragging or settling is
     * left as is, so a tap during an animation does nothing.
     */
    private void toggleBottomSheet(View view) {

        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void onTipoDocSelected(View view) {
        // The option's resource entry name, not its label, goes to the activity; for the view with
        // id R.id.DU this is "DU", while the visible label goes into tipoDocumento.
        String tag = getResources().getResourceEntryName(view.getId());

        ((LoginActivity) getActivity()).setTipoDocumento(tag);
        tipoDocumento.setText(((TextView)view).getText().toString());
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Deshabilito el escalado de fuentes del sistema
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;

        //0.85 small size, 1 normal size, 1,15 bigger etc

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Setting scaledDensity equal to density makes sp units match dp; with density 2.0, a 14sp
        // text draws at 28 pixels whatever the system font size.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);

        final View view = inflater.inflate(R.layout.login_fragment, container, false);

        // Must run before the next lines, because boton, coordinatorlayoutLogin and the other view
        // fields stay null until bound.
        ButterKnife.bind(this, view);
        botonFondoOriginal = boton.getBackground();

        bottomSheet = BottomSheetBehavior.from(coordinatorlayoutLogin.findViewById(R.id.bottom_sheet));
        // The sheet is made hideable before it is set to hidden, because only hideable sheets
        // accept the hidden state; the peek height of 300 is in pixels.
        bottomSheet.setHideable(true);
        bottomSheet.setPeekHeight(300);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        tipoDocumento.setOnClickListener(this::toggleBottomSheet);

        ArrayAdapter listaTipoDocumentos = ArrayAdapter.createFromResource(getContext(), R.array.documentos_labels, R.layout.item_spinner);
        listaTipoDocumentos.setDropDownViewResource(R.layout.item_spinner_dropdown);

        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Wordaround para que no se vea la lista de tipos de documento
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Slot 2 of getCompoundDrawables is the right drawable, so the field must
                    // always carry one; the tap counts when its x is within that drawable's width
                    // of the field's right edge.
                    if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width())) {
                        // Only the exact masked type text|password counts as masked; any other
                        // input type, including the visible one, switches back to masked.
                        if (password.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_login_close, 0);
                        } else {
                            password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                            password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_login_open, 0);
                        }
                        // Consuming the lift on the icon keeps the field from also handling that
                        // tap; every other event returns false and reaches the EditText normally.
                        return true;
                    }
                }
                return false;
            }
        });


        LoginActivity loginActivity = ((LoginActivity) getActivity());

        documento.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                {
                    GoogleAnalytics.logEvent2(loginActivity, "AND_LOGIN_COMPLETADNI");
                }
            }
        });

        documento.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //Wordaround para que no se vea la lista de tipos de documento
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                return false;
            }
        });

        password.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // The activity receives the whole current password on every change, including an
                // empty string when the field is cleared.
                loginActivity.setPassword(s.toString());
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        documento.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Empty text is not forwarded, so clearing the field leaves the activity with the
                // last non-empty document; the button is still refreshed.
                if (s.length() > 0) {
                    loginActivity.setUserId(s.toString());

                }
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        ((BaseActivity) getActivity()).hideKeyboard();

        bindTipoDocClick(DU);
        bindTipoDocClick(LC);
        bindTipoDocClick(LE);
        bindTipoDocClick(PA);

        return view;
    }


    public void updateLoginButton() {
        // Needs at least 9 password characters and 7 document characters. Otherwise the original
        // background is restored.
        if (password.getText().length() > 8 && documento.getText().length() >= 7) {
            // With 8 password characters and 10 document characters the first test fails and the
            // original background returns; with 9 and 7 the alternate drawable is set.
            boton.setBackground(getContext().getResources().getDrawable(R.drawable.boton_rojo_ingresar_huella));
        } else {
            boton.setBackground(botonFondoOriginal);
        }
    }

    public final void bindTipoDocClick(TextView option) {
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTipoDocSelected(v);
            }
        });

    }


}
