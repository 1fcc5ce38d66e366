/*
 * Binds each annotated view field of the appointment activity. For every field, the view is looked
 * up by its resource id in the given source, cast to the field's type and stored on the target.
 * The string passed with each id names the field, so a failed lookup or cast can report which
 * field it was. An unbinder is created at the start and returned after all nine fields are set.
 */
package com.fenbevo.clientes.turnos.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.tramites.views.NoScrollViewPager;

public class ConfeccionTurnoActivity$$ViewBinder<T extends ConfeccionTurnoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup; createUnbinder is the hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails, rather than returning null, when the id is missing from the
    // layout. That is why the activity can use these fields without null checks.
    view = finder.findRequiredView(source, R.id.nombre_user_turno, "field 'nombreUserTurnoTextView'");
    target.nombreUserTurnoTextView = finder.castView(view, R.id.nombre_user_turno, "field 'nombreUserTurnoTextView'");
    view = finder.findRequiredView(source, R.id.practica_confeccion_turno, "field 'practicaTextView'");
    target.practicaTextView = finder.castView(view, R.id.practica_confeccion_turno, "field 'practicaTextView'");
    view = finder.findRequiredView(source, R.id.centros_confeccion_turno, "field 'centrosTextView'");
    target.centrosTextView = finder.castView(view, R.id.centros_confeccion_turno, "field 'centrosTextView'");
    view = finder.findRequiredView(source, R.id.especialidad_confeccion_turno, "field 'especialidadTextView'");
    target.especialidadTextView = finder.castView(view, R.id.especialidad_confeccion_turno, "field 'especialidadTextView'");
    view = finder.findRequiredView(source, R.id.tabs_turnos, "field 'tabsTurnos'");
    target.tabsTurnos = finder.castView(view, R.id.tabs_turnos, "field 'tabsTurnos'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.grupo_familiar_listview, "field 'listViewGrupoFamiliar'");
    target.listViewGrupoFamiliar = finder.castView(view, R.id.grupo_familiar_listview, "field 'listViewGrupoFamiliar'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Takes the target but keeps no reference to it. unbind therefore leaves every bound field as it
   * was.
   */
  public static class InnerUnbinder<T extends ConfeccionTurnoActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
