/*
 * Holds procedure entries; the getter returns the public field's list reference itself.
 */
package com.fenbevo.clientes.tramites.entities;

import java.util.List;

public class TramitesGrupoFamiliar {
    public List<TramitePorAfiliadoResponse> Tramites;



    public List<TramitePorAfiliadoResponse> getTramites() {
        return Tramites;
    }

}
