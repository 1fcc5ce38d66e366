/*
 * Shows a non-cancelable dialog that closes only through its accept control. Accepting stores the
 * vaccines-enabled preference through PreferencesUtil and then dismisses the dialog. The
 * constructor sets an optional title, text and accept label, and onCreateView reads them. Each
 * value replaces the layout's default only when it is non-null.
 */
package com.fenbevo.clientes.vacunas.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;

public class DisclaimerDialog extends DialogFragment {

    /**
     * Each of these three may be null, which leaves the matching text from
     * vacunas_disclaimer_dialog in place.
     */
    public String title;
    public String text;
    public String acceptText;

    /**
     * The fragment manager re-creates the dialog with this one (rotation, process death); the
     * layout's texts stay.
     */
    public DisclaimerDialog() {
        this(null, null, null);
    }

    public DisclaimerDialog(String title, String text, String acceptText) {
        this.title = title;
        this.text = text;
        this.acceptText = acceptText;
    }

    /**
     * VacunasFragment reads this flag through isVaccinesEnabled to decide whether to show the
     * dialog. Storing it before dismissing keeps the flag from being lost even though the dialog
     * closes at once.
     */
    private void acceptDisclaimer(View view) {
        PreferencesUtil.setVaccinesEnabled(true, getContext());
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vacunas_disclaimer_dialog, container, false);

        // getDialog can be null when the fragment is shown as a plain view, so both checks guard
        // the window calls.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature must run before the window gets its content, so it sits here and not
            // after the view is returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        TextView title = (TextView) view.findViewById(R.id.login_altafutura_titulo);
        TextView text = (TextView) view.findViewById(R.id.vacunas_disclaimer_texto);
        TextView accept = (TextView) view.findViewById(R.id.vacunas_disclaimer_aceptar);

        accept.setOnClickListener((v) -> acceptDisclaimer(v));

        if(this.title != null) {
            title.setText(this.title);
            // The primary colour is applied only together with a custom title, so the layout's own
            // title keeps its own colour.
            title.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        if(this.text != null) {
            text.setText(this.text);
        }

        if(this.acceptText != null) {
            accept.setText(this.acceptText);
        }
        // Back and outside touches no longer close it, so the accept control is the only way out.
        setCancelable(false);

        return view;
    }
}
