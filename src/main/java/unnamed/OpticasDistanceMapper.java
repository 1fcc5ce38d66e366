/*
 * Rx mapping step for óptica results: each CartillaItemsResponse goes to
 * OpticasMapActivity.computeDistances with the point fixed at construction, and that same object
 * is passed on.
 */
package unnamed;

import com.fenbevo.clientes.cartilla.activities.OpticasMapActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;

import io.reactivex.functions.Function;

public final class OpticasDistanceMapper
    implements Function
{

    public OpticasDistanceMapper(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object apply(Object obj)
        throws Exception
    {
        // The Function is raw, so this cast is the only type check; any other item throws
        // ClassCastException.
        CartillaItemsResponse cartillaitemsresponse = (CartillaItemsResponse)obj;
        OpticasMapActivity.computeDistances(latitude, longitude, cartillaitemsresponse);
        return cartillaitemsresponse;
    }

    public final double latitude;
    public final double longitude;
}
