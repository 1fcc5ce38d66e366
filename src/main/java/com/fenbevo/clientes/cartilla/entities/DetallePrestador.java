package com.fenbevo.clientes.cartilla.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider detail: the main entry, all of its addresses and its specialties.
 */
public class DetallePrestador {

    private CartillaItem detalle;
    private List<DomicilioPrestador> domicilios;

    private List<EspecialidadCartilla> especialidades;

    public CartillaItem getDetalle() {
        return detalle;
    }

    public List<DomicilioPrestador> getDomicilios() {
        return domicilios;
    }

    /**
     * Returns the addresses with the one matching idPrestadorInicial first. Other addresses whose
     * full address text equals that first one are dropped. Addresses that differ from the first
     * are all kept, even if they duplicate each other. If no address matches the ID, the first
     * remaining address becomes the reference.
     */
    public List<DomicilioPrestador> filtrarDomicilios(String idPrestadorInicial) {
        final List<DomicilioPrestador> domiciliosNoRepetidos = new ArrayList<>();
        final List<DomicilioPrestador> domiciliosRepetidos = new ArrayList<>();

        DomicilioPrestador domicilioPrimario = null;

        // primero agrego el domicilio que corresponde con el ID de prestador indicado
        for (DomicilioPrestador domicilio : domicilios) {
            if (domicilio.getIdPrestador().equals(idPrestadorInicial)) {
                domiciliosNoRepetidos.add(domicilio);
                domicilioPrimario = domicilio;
            } else {
                domiciliosRepetidos.add(domicilio);
            }
        }

        // me aseguro de no añadir otras entradas que tengan la misma dirección que el primario

        for (DomicilioPrestador domicilio : domiciliosRepetidos) {
            if (domicilioPrimario != null) {
                if (!domicilio.getDireccionCompleta().equals(domicilioPrimario.getDireccionCompleta())) {
                    domiciliosNoRepetidos.add(domicilio);
                }
            } else {
                // si no se encontró el domicilio primario, pongo este como el primario
                domiciliosNoRepetidos.add(domicilio);
                domicilioPrimario = domicilio;
            }
        }

        return domiciliosNoRepetidos;
    }

    public List<EspecialidadCartilla> getEspecialidades() {
        return especialidades;
    }

}
