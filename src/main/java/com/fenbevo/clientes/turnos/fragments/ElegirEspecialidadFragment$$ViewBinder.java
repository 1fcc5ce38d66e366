/*
 * Copies five views of the specialty-selection layout, including the telephone panel and its call
 * button, into the public fields of ElegirEspecialidadFragment by resource id. The returned
 * unbinder keeps no reference to the fragment.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ElegirEspecialidadFragment$$ViewBinder<T extends ElegirEspecialidadFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing,
        // findRequiredView throws and any later fields stay unassigned.
        Unbinder unbinder = createUnbinder(target);

        View view;
        // Each lookup is paired with finder.castView using the same id and field name, so both must be
        // changed together.
        view = (View) finder.findRequiredView(source, R.id.textview_turno_telefonico, "field 'textViewTurnoTelefono'");
        finder.castView(view, R.id.textview_turno_telefonico, "field 'textViewTurnoTelefono'");
        // The field's declared type must match the layout's view, since this plain cast, not the
        // castView call, produces the assigned value.
        target.textViewTurnoTelefono = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.boton_volver_turnos, "field 'volverTurnos'");
        finder.castView(view, R.id.boton_volver_turnos, "field 'volverTurnos'");
        target.volverTurnos = (Button) view;
        view = (View) finder.findRequiredView(source, R.id.turnos_especialidad_recyclerview, "field 'especialidadRecyclerView'");
        finder.castView(view, R.id.turnos_especialidad_recyclerview, "field 'especialidadRecyclerView'");
        target.especialidadRecyclerView = (RecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.especialidad_telefonica, "field 'especialidadTelefonicaLayout'");
        finder.castView(view, R.id.especialidad_telefonica, "field 'especialidadTelefonicaLayout'");
        target.especialidadTelefonicaLayout = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.llamar_turno_telefonico, "field 'botonLlamarTurnos'");
        finder.castView(view, R.id.llamar_turno_telefonico, "field 'botonLlamarTurnos'");
        target.botonLlamarTurnos = (Button) view;
        return unbinder;
    }

    /**
     * Called once per bind, before any view is looked up.
     */
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    public static class InnerUnbinder<T extends ElegirEspecialidadFragment> implements Unbinder {

        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
