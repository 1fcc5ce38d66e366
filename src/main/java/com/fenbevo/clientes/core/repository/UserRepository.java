package com.fenbevo.clientes.core.repository;

import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.SwissEmail;
import com.fenbevo.clientes.login.entities.AuthUser;

import io.reactivex.Observable;

import java.util.List;

/**
 * Local persistence and token renewal for the authenticated user.
 */
public interface UserRepository {
    /**
     * Guarda el usuario en la BD local.
     * @param u El usuario
     * @return true si se guardó el usuario sin problemas.
     */
    public Boolean saveUser(AuthUser u);

    /**
     * Guarda el usuario en la BD local de forma asincrónica.
     * @param u El usuario
     */
    public Observable<Boolean> saveUserAsync(AuthUser u);

    /**
     * Guarda los emails en la BD local.
     * @param emails    La lista de emails guardada del usuario.
     * @return          True si se guardó correctamente.
     */
    public Boolean saveEmails (final List<SwissEmail> emails);

    /**
     * Guarda los datos personales de un integrante del grupo familiar.
     * @param d El DatosPersonales a guardar.
     */
    public Observable<Boolean> saveDatosPersonales(DatosPersonales d);

    /**
     * Trata de renovar el token. <br/>
     * Requiere que el contexto tenga un flag isOfflineMode(), isDeviceSecure(), un ANDROID_ID
     * y un usuario guardado. <br/>
     *
     * Si el dispositivo no es seguro, emite directamente un Observable.just(false)
     *
     * @return Emite un true o false de acuerdo a si se pudo renovar el token o no. Emite un unico
     * valor y además siempre devuelve el mismo objeto siempre que aún no se haya emitido el resultado.
     *
     */
    public Observable<Boolean> refreshToken();

    /**
     * Obtiene los datos personales del usuario correspondiente a un ID de grupo familiar.
     * @param id    El ID del integrante del grupo familiar (inte).
     * @return      La entidad DatosPersonales.
     */
    public DatosPersonales getDatosPersonales(final String id);

    /**
     * Obtiene el usuario autenticado.
     * @return El usuario autenticado.
     */
    public AuthUser getAuthUser();
}
