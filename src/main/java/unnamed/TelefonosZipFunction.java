/*
 * An RxJava BiFunction, suited to zip, that pairs a list with a Whatsapp value, lets the
 * repository's withWhatsapp use both, and emits the original list.
 */
package unnamed;

import com.fenbevo.clientes.telefonos.entities.Whatsapp;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesRepositoryImpl;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class TelefonosZipFunction
    implements BiFunction
{

    public final TelefonosUtilesRepositoryImpl repository;

    public TelefonosZipFunction(TelefonosUtilesRepositoryImpl repository)
    {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj, Object obj1)
    {
        // The first argument must be a List and the second a Whatsapp; otherwise the casts throw
        // ClassCastException.
        List list = (List)obj;
        repository.withWhatsapp(list, (Whatsapp)obj1);
        return list;
    }

}
