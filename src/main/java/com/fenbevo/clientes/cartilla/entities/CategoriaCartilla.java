/*
 * Defines the fixed set of directory categories: each entry pairs an icon, a text and the Activity
 * class to open. CATEGORIAS holds nine entries in one fixed order, and a caller iterating it gets
 * them in that order with resource ids and target class ready to use.
 */
package com.fenbevo.clientes.cartilla.entities;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.AdmisionActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaEspecialidadActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaGuardiasActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaInternacionesActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaPorApellidoRazonSocialActivity;
import com.fenbevo.clientes.cartilla.activities.FarmaciasMapActivity;
import com.fenbevo.clientes.cartilla.activities.FavoritosMapActivity;
import com.fenbevo.clientes.cartilla.activities.OpticasMapActivity;
import com.fenbevo.clientes.cartilla.activities.VacunatoriosMapActivity;

public class CategoriaCartilla {

    /**
     * Array order is the only ordering there is, so a new category goes in at the position it
     * should take. The reference is final, but its slots are not, so code holding the array can
     * still replace an element.
     */
    public static final CategoriaCartilla[] CATEGORIAS = {
            new CategoriaCartilla(R.drawable.ic_cartilla_especialidades, R.string.categoria_cartilla_especialidades, BusquedaEspecialidadActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartilla_guardias, R.string.categoria_cartilla_guardias, BusquedaGuardiasActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartillas_clinicas, R.string.categoria_cartilla_clinicas, BusquedaInternacionesActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartilla_farmacias, R.string.categoria_cartilla_farmacias, FarmaciasMapActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartilla_opticas, R.string.categoria_cartilla_opticas, OpticasMapActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartilla_vacunatorios, R.string.categoria_cartilla_vacunatorios, VacunatoriosMapActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartilla_guardia, R.string.categoria_cartilla_guardia_agil, AdmisionActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartilla_profesional, R.string.categoria_cartilla_profesional, BusquedaPorApellidoRazonSocialActivity.class),
            new CategoriaCartilla(R.drawable.ic_cartilla_favoritos, R.string.categoria_cartilla_favoritos, FavoritosMapActivity.class)

    };

    /**
     * icono and texto hold resource ids generated in R, not the image or text themselves, so they
     * must be resolved through Android resources before display.
     */
    public final int icono;
    public final int texto;
    /**
     * A raw Class that a caller can hand to an Intent to start the category's screen. Categories
     * point to different screens, including AdmisionActivity from another package.
     */
    public final Class targetActivity;

    public CategoriaCartilla(int icono, int texto, Class targetActivity) {
        this.icono = icono;
        this.texto = texto;
        this.targetActivity = targetActivity;
    }

}
