/*
 * Shows a title-less dialog with a single button that continues the flow through the target
 * ConfirmacionTurnoFragment's finishWithResult. The target is read once in onCreateView and reused
 * by the click handler.
 */
package com.fenbevo.clientes.turnos.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.fragments.ConfirmacionTurnoFragment;

public class DialogTurnoLaboratorio extends DialogFragment {

    public ConfirmacionTurnoFragment confirmacionFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_dialog_turno_laboratorio,container,false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        }
        // The target must be a ConfirmacionTurnoFragment set before the dialog is shown, since the
        // click handler calls it without a null check.
        confirmacionFragment=(ConfirmacionTurnoFragment) getTargetFragment();


        Button irTurno=view.findViewById(R.id.button_ir_turno);

        irTurno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not call dismiss itself here.
                confirmacionFragment.finishWithResult();
            }
        });


        return view;
    }
}
