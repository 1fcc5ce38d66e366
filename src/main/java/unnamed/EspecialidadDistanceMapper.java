/*
 * An RxJava function that takes a CartillaItemsResponse, runs the static
 * EspecialidadesMapActivity.computeDistances on it with the stored coordinates, and returns the
 * same response, so a map step passes it downstream.
 */
package unnamed;

import com.fenbevo.clientes.cartilla.activities.EspecialidadesMapActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;

import io.reactivex.functions.Function;

public final class EspecialidadDistanceMapper
    implements Function
{

    public EspecialidadDistanceMapper(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object apply(Object obj)
        throws Exception
    {
        // A value of any other type throws ClassCastException here, which RxJava delivers to the
        // stream as an error.
        CartillaItemsResponse cartillaitemsresponse = (CartillaItemsResponse)obj;
        EspecialidadesMapActivity.computeDistances(latitude, longitude, cartillaitemsresponse);
        return cartillaitemsresponse;
    }

    public final double latitude;
    public final double longitude;
}
