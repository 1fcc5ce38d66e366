/*
 * Holds the orders and reports from one studies response and merges them into one list of Estudio,
 * with the reports placed first.
 */
package com.fenbevo.clientes.estudios.repository;

import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.Orden;

import java.util.ArrayList;
import java.util.List;

public class ListaEstudios {

    public List<Orden> ordenes;
    public List<Informe> informes;

    public List<Estudio> getAllEstudios() {
        List<Estudio> allEstudios = new ArrayList<>();
        // Both lists must be set before this call, or addAll throws NullPointerException.
        allEstudios.addAll(informes);
        allEstudios.addAll(ordenes);

        return allEstudios;
    }

}
