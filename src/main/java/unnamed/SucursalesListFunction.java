/*
 * An RxJava function that hands the incoming list and the stored Location to
 * SucursalesRepositoryImpl.sortSucursalesByDistance, then emits that same list.
 */
package unnamed;

import android.location.Location;

import com.fenbevo.clientes.sucursales.repository.SucursalesRepositoryImpl;

import io.reactivex.functions.Function;

import java.util.List;

public final class SucursalesListFunction
    implements Function
{

    public SucursalesListFunction(Location location)
    {
        this.location = location;
    }

    @Override
    public final Object apply(Object obj)
        throws Exception
    {
        List list = (List)obj;
        SucursalesRepositoryImpl.sortSucursalesByDistance(location, list);
        // The list given is returned, not a new one.
        return list;
    }

    public final Location location;
}
