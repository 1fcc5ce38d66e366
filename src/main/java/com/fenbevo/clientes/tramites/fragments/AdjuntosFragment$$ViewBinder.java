/*
 * Connects AdjuntosFragment's view fields to the views of its inflated layout through Butter
 * Knife's ViewBinder contract, and returns an Unbinder that undoes the connection. bind looks up
 * twenty-five views by resource id through the supplied Finder, checks each one's type, and
 * assigns it to the matching public field of the fragment. The returned InnerUnbinder keeps the
 * fragment and, on unbind, sets those same twenty-five fields back to null. The fragment's fields
 * must therefore stay public and keep these names and types, and bind must run before any fragment
 * code reads them.
 */
package com.fenbevo.clientes.tramites.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * T is bounded by AdjuntosFragment so bind can assign the fragment's public fields directly;
 * adding, renaming or retyping a field there requires matching changes both in bind and in
 * InnerUnbinder.unbind.
 */
public class AdjuntosFragment$$ViewBinder<T extends AdjuntosFragment> implements ViewBinder<T> {

    /**
     * Holds the bound fragment and clears its view fields when unbound, so they do not keep
     * references after the view is destroyed.
     */
    public static class InnerUnbinder<T extends AdjuntosFragment> implements Unbinder {
        /**
         * Cleared on the first unbind, which is what makes every later call return early.
         */
        private T target;

        /**
         * Receives the fragment before any view is looked up, so the unbinder exists even though
         * bind fills the fields afterwards.
         */
        public InnerUnbinder(T t) {
            this.target = t;
        }

        @Override
        public void unbind() {
            // Reads the field into a local and nulls it before clearing the views, so a second
            // unbind finds null and does nothing instead of clearing fields that a later bind may
            // have set again.
            T t = target;
            if (t == null) {
                return;
            }
            target = null;
            // Clears exactly the fields bind assigns, in the same order; a field bound in bind but
            // missing here would keep its view reachable after unbinding.
            t.docRequeridoDiscapacidad = null;
            t.tituloDocumentacionRequerida = null;
            t.documentosRequeridos = null;
            t.nestedScrollView = null;
            t.adjuntosRecyclerView = null;
            t.ayudaMedicacionSelector = null;
            t.boxAyudaMedicacion = null;
            t.tituloAyudaMedicacionPrimeraVez = null;
            t.tituloAyudaMedicacionNoPrimeraVez = null;
            t.contenidoAyudaMedicacionNoPrimeraVez = null;
            t.contenidoAyudaMedicacionPrimeraVez = null;
            t.tituloAyudaOncologicaPrimeraVez = null;
            t.contenidoAyudaOncologicaPrimeraVez = null;
            t.tituloAyudaPedidosMedicacionPrimeraVez = null;
            t.contenidoAyudaPedidosMedicacionPrimeraVez = null;
            t.tituloAyudaPrimeraVezAltoCostoPrimeraVez = null;
            t.contenidoAyudaPrimeraVezAltoCostoPrimeraVez = null;
            t.ayudaMedicacionNoPrimeraVez = null;
            t.tituloAyudaOncologicaNoPrimeraVez = null;
            t.contenidoAyudaOncologicaNoPrimeraVez = null;
            t.tituloAyudaPedidosMedicacionNoPrimeraVez = null;
            t.contenidoAyudaPedidosMedicacionNoPrimeraVez = null;
            t.tituloAyudaNoPrimeraVezAltoCostoPrimeraVez = null;
            t.contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez = null;
            t.ayudaMedicacionPrimeraVez = null;
        }
    }

    /**
     * obj is the root view passed by ButterKnife.bind, and t is the fragment whose fields are
     * filled. Each view goes through the same three steps: findRequiredView fails if the id is
     * absent, castView checks that the view is the expected type, and the plain cast assigns it.
     * The quoted field description only appears in the error message when a step fails.
     */
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T t, Object obj) {
        // Created first so the returned unbinder refers to the same fragment instance whose fields
        // are filled below.
        InnerUnbinder<T> unbinderCreateUnbinder = createUnbinder(t);
        // Note shown only for some specialty types, toggled in updateRequiredDocuments.
        View view = finder.findRequiredView(obj, R.id.documentos_requeridos_discapacidad_textview, "field 'docRequeridoDiscapacidad'");
        finder.castView(view, R.id.documentos_requeridos_discapacidad_textview, "field 'docRequeridoDiscapacidad'");
        t.docRequeridoDiscapacidad = (TextView) view;
        View view2 = finder.findRequiredView(obj, R.id.titulo_documentacion_requerida, "field 'tituloDocumentacionRequerida'");
        finder.castView(view2, R.id.titulo_documentacion_requerida, "field 'tituloDocumentacionRequerida'");
        t.tituloDocumentacionRequerida = (TextView) view2;
        View view3 = finder.findRequiredView(obj, R.id.documentos_requeridos_textview, "field 'documentosRequeridos'");
        finder.castView(view3, R.id.documentos_requeridos_textview, "field 'documentosRequeridos'");
        t.documentosRequeridos = (TextView) view3;
        // The scroll container that onCreateOptionsMenu scrolls back to the top.
        View view4 = finder.findRequiredView(obj, R.id.scroll_adjuntos, "field 'nestedScrollView'");
        finder.castView(view4, R.id.scroll_adjuntos, "field 'nestedScrollView'");
        t.nestedScrollView = (NestedScrollView) view4;
        // The list that shows the three attachment slots; onCreateView gives it its layout manager
        // and adapter.
        View view5 = finder.findRequiredView(obj, R.id.adjuntos_recyclerview, "field 'adjuntosRecyclerView'");
        finder.castView(view5, R.id.adjuntos_recyclerview, "field 'adjuntosRecyclerView'");
        t.adjuntosRecyclerView = (RecyclerView) view5;
        // Radio group whose checked button's label decides which help block setupHelpToggles
        // reveals.
        View view6 = finder.findRequiredView(obj, R.id.opciones_ayuda, "field 'ayudaMedicacionSelector'");
        finder.castView(view6, R.id.opciones_ayuda, "field 'ayudaMedicacionSelector'");
        t.ayudaMedicacionSelector = (RadioGroup) view6;
        // Container that updateRequiredDocuments shows for one specialty type in place of the
        // document list.
        View view7 = finder.findRequiredView(obj, R.id.ayuda_medicacion, "field 'boxAyudaMedicacion'");
        finder.castView(view7, R.id.ayuda_medicacion, "field 'boxAyudaMedicacion'");
        t.boxAyudaMedicacion = (RelativeLayout) view7;
        // From here on the views come in title and content pairs: each title is a LinearLayout
        // whose click handler in setupHelpToggles toggles the matching content LinearLayout.
        View view8 = finder.findRequiredView(obj, R.id.titulo_ayuda_medicacion_primera_vez, "field 'tituloAyudaMedicacionPrimeraVez'");
        finder.castView(view8, R.id.titulo_ayuda_medicacion_primera_vez, "field 'tituloAyudaMedicacionPrimeraVez'");
        t.tituloAyudaMedicacionPrimeraVez = (LinearLayout) view8;
        View view9 = finder.findRequiredView(obj, R.id.titulo_ayuda_medicacion_no_primera_vez, "field 'tituloAyudaMedicacionNoPrimeraVez'");
        finder.castView(view9, R.id.titulo_ayuda_medicacion_no_primera_vez, "field 'tituloAyudaMedicacionNoPrimeraVez'");
        t.tituloAyudaMedicacionNoPrimeraVez = (LinearLayout) view9;
        View view10 = finder.findRequiredView(obj, R.id.contenido_ayuda_no_primera_vez, "field 'contenidoAyudaMedicacionNoPrimeraVez'");
        finder.castView(view10, R.id.contenido_ayuda_no_primera_vez, "field 'contenidoAyudaMedicacionNoPrimeraVez'");
        t.contenidoAyudaMedicacionNoPrimeraVez = (LinearLayout) view10;
        View view11 = finder.findRequiredView(obj, R.id.contenido_ayuda_primera_vez, "field 'contenidoAyudaMedicacionPrimeraVez'");
        finder.castView(view11, R.id.contenido_ayuda_primera_vez, "field 'contenidoAyudaMedicacionPrimeraVez'");
        t.contenidoAyudaMedicacionPrimeraVez = (LinearLayout) view11;
        View view12 = finder.findRequiredView(obj, R.id.ayuda_primera_vez_oncologica, "field 'tituloAyudaOncologicaPrimeraVez'");
        finder.castView(view12, R.id.ayuda_primera_vez_oncologica, "field 'tituloAyudaOncologicaPrimeraVez'");
        t.tituloAyudaOncologicaPrimeraVez = (LinearLayout) view12;
        View view13 = finder.findRequiredView(obj, R.id.ayuda_primera_vez_oncologica_contenido, "field 'contenidoAyudaOncologicaPrimeraVez'");
        finder.castView(view13, R.id.ayuda_primera_vez_oncologica_contenido, "field 'contenidoAyudaOncologicaPrimeraVez'");
        t.contenidoAyudaOncologicaPrimeraVez = (LinearLayout) view13;
        View view14 = finder.findRequiredView(obj, R.id.ayuda_primera_vez_pedidos_medicacion, "field 'tituloAyudaPedidosMedicacionPrimeraVez'");
        finder.castView(view14, R.id.ayuda_primera_vez_pedidos_medicacion, "field 'tituloAyudaPedidosMedicacionPrimeraVez'");
        t.tituloAyudaPedidosMedicacionPrimeraVez = (LinearLayout) view14;
        View view15 = finder.findRequiredView(obj, R.id.ayuda_primera_vez_pedidos_medicacion_contenido, "field 'contenidoAyudaPedidosMedicacionPrimeraVez'");
        finder.castView(view15, R.id.ayuda_primera_vez_pedidos_medicacion_contenido, "field 'contenidoAyudaPedidosMedicacionPrimeraVez'");
        t.contenidoAyudaPedidosMedicacionPrimeraVez = (LinearLayout) view15;
        View view16 = finder.findRequiredView(obj, R.id.ayuda_primera_vez_alto_costo, "field 'tituloAyudaPrimeraVezAltoCostoPrimeraVez'");
        finder.castView(view16, R.id.ayuda_primera_vez_alto_costo, "field 'tituloAyudaPrimeraVezAltoCostoPrimeraVez'");
        t.tituloAyudaPrimeraVezAltoCostoPrimeraVez = (LinearLayout) view16;
        View view17 = finder.findRequiredView(obj, R.id.ayuda_primera_vez_alto_costo_contenido, "field 'contenidoAyudaPrimeraVezAltoCostoPrimeraVez'");
        finder.castView(view17, R.id.ayuda_primera_vez_alto_costo_contenido, "field 'contenidoAyudaPrimeraVezAltoCostoPrimeraVez'");
        t.contenidoAyudaPrimeraVezAltoCostoPrimeraVez = (LinearLayout) view17;
        // Container for the help pairs shown when the first-time answer is not "Si".
        View view18 = finder.findRequiredView(obj, R.id.ayuda_medicacion_no_primera_vez, "field 'ayudaMedicacionNoPrimeraVez'");
        finder.castView(view18, R.id.ayuda_medicacion_no_primera_vez, "field 'ayudaMedicacionNoPrimeraVez'");
        t.ayudaMedicacionNoPrimeraVez = (LinearLayout) view18;
        View view19 = finder.findRequiredView(obj, R.id.ayuda_no_primera_vez_oncologica, "field 'tituloAyudaOncologicaNoPrimeraVez'");
        finder.castView(view19, R.id.ayuda_no_primera_vez_oncologica, "field 'tituloAyudaOncologicaNoPrimeraVez'");
        t.tituloAyudaOncologicaNoPrimeraVez = (LinearLayout) view19;
        View view20 = finder.findRequiredView(obj, R.id.ayuda_no_primera_vez_oncologica_contenido, "field 'contenidoAyudaOncologicaNoPrimeraVez'");
        finder.castView(view20, R.id.ayuda_no_primera_vez_oncologica_contenido, "field 'contenidoAyudaOncologicaNoPrimeraVez'");
        t.contenidoAyudaOncologicaNoPrimeraVez = (LinearLayout) view20;
        View view21 = finder.findRequiredView(obj, R.id.ayuda_no_primera_vez_pedidos_medicacion, "field 'tituloAyudaPedidosMedicacionNoPrimeraVez'");
        finder.castView(view21, R.id.ayuda_no_primera_vez_pedidos_medicacion, "field 'tituloAyudaPedidosMedicacionNoPrimeraVez'");
        t.tituloAyudaPedidosMedicacionNoPrimeraVez = (LinearLayout) view21;
        View view22 = finder.findRequiredView(obj, R.id.ayuda_no_primera_vez_pedidos_medicacion_contenido, "field 'contenidoAyudaPedidosMedicacionNoPrimeraVez'");
        finder.castView(view22, R.id.ayuda_no_primera_vez_pedidos_medicacion_contenido, "field 'contenidoAyudaPedidosMedicacionNoPrimeraVez'");
        t.contenidoAyudaPedidosMedicacionNoPrimeraVez = (LinearLayout) view22;
        // The field name and the resource id differ here; the resource id decides which view is
        // bound, and the field name only has to match the fragment.
        View view23 = finder.findRequiredView(obj, R.id.ayuda_no_primera_vez_alto_costo, "field 'tituloAyudaNoPrimeraVezAltoCostoPrimeraVez'");
        finder.castView(view23, R.id.ayuda_no_primera_vez_alto_costo, "field 'tituloAyudaNoPrimeraVezAltoCostoPrimeraVez'");
        t.tituloAyudaNoPrimeraVezAltoCostoPrimeraVez = (LinearLayout) view23;
        View view24 = finder.findRequiredView(obj, R.id.ayuda_no_primera_vez_alto_costo_contenido, "field 'contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez'");
        finder.castView(view24, R.id.ayuda_no_primera_vez_alto_costo_contenido, "field 'contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez'");
        t.contenidoAyudaNoPrimeraVezAltoCostoPrimeraVez = (LinearLayout) view24;
        // Container for the help pairs shown when the first-time answer is "Si"; it is the last
        // binding, so by the time it succeeds every other field has been set.
        View view25 = finder.findRequiredView(obj, R.id.ayuda_medicacion_primera_vez, "field 'ayudaMedicacionPrimeraVez'");
        finder.castView(view25, R.id.ayuda_medicacion_primera_vez, "field 'ayudaMedicacionPrimeraVez'");
        t.ayudaMedicacionPrimeraVez = (LinearLayout) view25;
        // Returned to the caller of ButterKnife.bind, which must keep it to release the views
        // later.
        return unbinderCreateUnbinder;
    }

    /**
     * bind calls this rather than the constructor directly, so a subclass can override it to
     * return a different unbinder.
     */
    public InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }
}
