/*
 * Attaches the views of the activity's layout to the public fields of DetallePrestadorActivity.
 * bind looks up each id through the Finder, runs it through finder.castView, then casts it to the
 * field's declared type and assigns it on the target, reusing one local view variable for every
 * lookup. Fields are filled in the same order they are declared in the activity. The InnerUnbinder
 * it returns keeps no reference to the target, so its unbind leaves every field set.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbevo.clientes.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * Binds each view of DetallePrestadorActivity to its field by id. Every field except overlayImagen
 * is checked by finder.castView before assignment, so missing one of those ids in the layout fails at
 * bind time.
 */
public class DetallePrestadorActivity$$ViewBinder<T extends DetallePrestadorActivity> implements ViewBinder<T> {
  /**
   * Called through ButterKnife.bind in the activity's onCreate after setContentView, so the
   * source's view tree already holds these ids; each quoted "field '...'" text is only the label
   * Finder puts in its error messages.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and returned unchanged at the end; nothing in the binding writes
    // to it.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // toolbar has to be assigned here because onCreate hands it to setSupportActionBar right after
    // binding.
    view = (View) finder.findRequiredView(source, R.id.toolbarDetallePrestador, "field 'toolbar'");
    finder.castView(view, R.id.toolbarDetallePrestador, "field 'toolbar'");
    target.toolbar = (Toolbar) view;

    // expandToolbar and collapseToolbar cast this view's layout params to
    // AppBarLayout.LayoutParams, so in the layout the view has to sit directly inside an
    // AppBarLayout.
    view = (View) finder.findRequiredView(source, R.id.detalle_collapse_toolbar, "field 'collapsingToolbar'");
    finder.castView(view, R.id.detalle_collapse_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = (CollapsingToolbarLayout) view;

    view = (View) finder.findRequiredView(source, R.id.detalle_scroll_view, "field 'scrollView'");
    finder.castView(view, R.id.detalle_scroll_view, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;

    view = (View) finder.findRequiredView(source, R.id.cartilla_detalle_especialidad, "field 'especialidadTextView'");
    finder.castView(view, R.id.cartilla_detalle_especialidad, "field 'especialidadTextView'");
    target.especialidadTextView = (TextView) view;

    view = (View) finder.findRequiredView(source, R.id.ir_mapa, "field 'irMapaTextView'");
    finder.castView(view, R.id.ir_mapa, "field 'irMapaTextView'");
    target.irMapaTextView = (TextView) view;

    view = (View) finder.findRequiredView(source, R.id.llamar_cartilla, "field 'llamarCartillaTextView'");
    finder.castView(view, R.id.llamar_cartilla, "field 'llamarCartillaTextView'");
    target.llamarCartillaTextView = (TextView) view;

    view = (View) finder.findRequiredView(source, R.id.llamar_celular, "field 'llamarCelularTextView'");
    finder.castView(view, R.id.llamar_celular, "field 'llamarCelularTextView'");
    target.llamarCelularTextView = (TextView) view;

    view = (View) finder.findRequiredView(source, R.id.ir_turnos, "field 'irTurnosTextView'");
    finder.castView(view, R.id.ir_turnos, "field 'irTurnosTextView'");
    target.irTurnosTextView = (TextView) view;

    view = (View) finder.findRequiredView(source, R.id.recyclerDomiciliosPrestador, "field 'recyclerDomiciliosPrestador'");
    finder.castView(view, R.id.recyclerDomiciliosPrestador, "field 'recyclerDomiciliosPrestador'");
    target.recyclerDomiciliosPrestador = (RecyclerView) view;

    view = (View) finder.findRequiredView(source, R.id.detalleFarmaciaLayout, "field 'detalleFarmaciaLayout'");
    finder.castView(view, R.id.detalleFarmaciaLayout, "field 'detalleFarmaciaLayout'");
    target.detalleFarmaciaLayout = (LinearLayout) view;

    view = (View) finder.findRequiredView(source, R.id.cartilla_item_extra_anticonceptivos, "field 'anticonceptivosTextView'");
    finder.castView(view, R.id.cartilla_item_extra_anticonceptivos, "field 'anticonceptivosTextView'");
    target.anticonceptivosTextView = (TextView) view;

    view = (View) finder.findRequiredView(source, R.id.cartilla_item_extra_leches, "field 'lechesTextView'");
    finder.castView(view, R.id.cartilla_item_extra_leches, "field 'lechesTextView'");
    target.lechesTextView = (TextView) view;

    view = (View) finder.findRequiredView(source, R.id.cartilla_item_extra_receta, "field 'recetaDigitalTextView'");
    finder.castView(view, R.id.cartilla_item_extra_receta, "field 'recetaDigitalTextView'");
    target.recetaDigitalTextView = (TextView) view;

    // onCreate turns off nested scrolling on this list right after binding.
    view = (View) finder.findRequiredView(source, R.id.recycler_especialidades, "field 'recyclerEspecialidades'");
    finder.castView(view, R.id.recycler_especialidades, "field 'recyclerEspecialidades'");
    target.recyclerEspecialidades = (RecyclerView) view;

    view = (View) finder.findRequiredView(source, R.id.layout_calificaciones, "field 'layoutCalificaciones'");
    finder.castView(view, R.id.layout_calificaciones, "field 'layoutCalificaciones'");
    target.layoutCalificaciones = (LinearLayout) view;

    view = (View) finder.findRequiredView(source, R.id.recycler_calificaciones, "field 'recyclerCalificaciones'");
    finder.castView(view, R.id.recycler_calificaciones, "field 'recyclerCalificaciones'");
    target.recyclerCalificaciones = (RecyclerView) view;

    // cargarImagenPrestador loads the picture for own centers into this view.
    view = (View) finder.findRequiredView(source, R.id.detalle_imagen_cartilla, "field 'imagen'");
    finder.castView(view, R.id.detalle_imagen_cartilla, "field 'imagen'");
    target.imagen = (ImageView) view;

    // overlayImagen skips the finder.castView check, so a layout without this id leaves the field holding
    // whatever finder.findRequiredView returned.
    target.overlayImagen = (View) finder.findRequiredView(source, R.id.detalle_overlay_imagen_cartilla, "field 'overlayImagen'");

    // The activity tints this button's drawable to show the favorite state and hides the button
    // for pharmacies.
    view = (View) finder.findRequiredView(source, R.id.cartilla_detalle_fab, "field 'fab'");
    finder.castView(view, R.id.cartilla_detalle_fab, "field 'fab'");
    target.fab = (FloatingActionButton) view;

    // Every Snackbar the activity shows is anchored on this CoordinatorLayout.
    view = (View) finder.findRequiredView(source, R.id.main_content, "field 'layout'");
    finder.castView(view, R.id.main_content, "field 'layout'");
    target.layout = (CoordinatorLayout) view;

    view = (View) finder.findRequiredView(source, R.id.otrasEspecialidades, "field 'tituloOtrasEspecialidades'");
    finder.castView(view, R.id.otrasEspecialidades, "field 'tituloOtrasEspecialidades'");
    target.tituloOtrasEspecialidades = (TextView) view;

    // Handed back to ButterKnife.bind; onCreate does not keep the result.
    return unbinder;
  }

  /**
   * Wraps target in a new InnerUnbinder on each call; bind calls it once per binding.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds nothing: the constructor discards target and unbind has an empty body, so calling it
   * does not clear the bound fields.
   */
  public static class InnerUnbinder<T extends DetallePrestadorActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
