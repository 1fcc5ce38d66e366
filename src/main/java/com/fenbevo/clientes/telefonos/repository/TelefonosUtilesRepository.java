package com.fenbevo.clientes.telefonos.repository;

import com.fenbevo.clientes.telefonos.entities.TelefonoUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * Interfaz de repositorio para la obtencion de los telefonos utiles
 */
public interface TelefonosUtilesRepository {

    /**
     * Consigo los telefonos utiles, ya sea de la base, o del servidor si es necesario
     */
    Observable<List<TelefonoUtil>> obtainTelefonos();

    /**
     * Registro el numero de whatsapp
     */
    Observable<Boolean> registerWhatsapp(String number);
}
