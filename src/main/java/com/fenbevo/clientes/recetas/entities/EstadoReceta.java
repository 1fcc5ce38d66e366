/*
 * Turns a status code from the service into a display status. Each constant carries a two-letter
 * code, a string resource for its label and a drawable for its background. fromCodigo first
 * handles two alias codes, then scans the constants for an exact match, and falls back to
 * DESCONOCIDO. RecetaDigitalItem upper-cases codes before the lookup.
 */
package com.fenbevo.clientes.recetas.entities;

import com.fenbevo.clientes.R;

public enum EstadoReceta {

    DISPONIBLE( "DI", R.string.receta_digital_item_estado_disponible, R.drawable.fondo_item_receta_digital_disponible ),
    VENCIDA( "VE", R.string.receta_digital_item_estado_vencida, R.drawable.fondo_item_receta_digital_vencida ),
    CANCELADA( "CA", R.string.receta_digital_item_estado_cancelada,R.drawable.fondo_item_receta_digital_cancelada ),
    CONSUMIDA( "EX", R.string.receta_digital_item_estado_consumida, R.drawable.fondo_item_receta_digital_consumida ),
    OBSERVADA( "RE", R.string.receta_digital_item_estado_observada, R.drawable.border_item_receta_digital_observada ),
    PENDIENTE( "NU", R.string.receta_digital_item_estado_pendiente, R.drawable.fondo_item_receta_digital_pendiente ),
    DESCONOCIDO( "XX", R.string.receta_digital_item_estado_desconocido, R.drawable.border_item_receta_digital_cancelada );

    private String mCodigoEstado;
    private int    mTextoStringId;
    private int    mBordeDrawableId;

    EstadoReceta( String codigoEstado, int textoStringId, int bordeDrawableId ) {

        this.mCodigoEstado = codigoEstado;
        this.mTextoStringId = textoStringId;
        this.mBordeDrawableId = bordeDrawableId;
    }

    /**
     * Matching is case-sensitive, so "ex" passed directly gives DESCONOCIDO while "EX" gives
     * CONSUMIDA. A null code matches nothing and also gives DESCONOCIDO.
     */
    public static EstadoReceta fromCodigo( String codigo ){

        /** PA -> NU */
        if ( "PA".equals( codigo ) )
            return PENDIENTE;

        /** PB -> CA */
        if ( "PB".equals( codigo ) )
            return CANCELADA;

        // Codes are distinct, so at most one constant matches. "XX" reaches DESCONOCIDO through
        // this loop as well.
        for( EstadoReceta item : EstadoReceta.values() ){

            if( item.mCodigoEstado.equals( codigo ) )
                return item;
        }

        return DESCONOCIDO;
    }

    /**
     * Used as the background of the row's status label.
     */
    public int getBordeDrawableId(){
        return mBordeDrawableId;
    }

    public int getTextoStringId(){
        return mTextoStringId;
    }
}
