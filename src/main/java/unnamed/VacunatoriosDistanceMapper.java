package unnamed;

import com.fenbevo.clientes.cartilla.activities.VacunatoriosMapActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;

import io.reactivex.functions.Function;

public final class VacunatoriosDistanceMapper
    implements Function
{

    /**
     * Coordinates are fixed at construction and used for every response mapped by this instance.
     */
    public VacunatoriosDistanceMapper(double d, double d1)
    {
        latitude = d;
        longitude = d1;
    }

    @Override
    public final Object apply(Object obj)
        throws Exception
    {
        CartillaItemsResponse cartillaitemsresponse = (CartillaItemsResponse)obj;
        // The response is passed to computeDistances and the same object is emitted.
        VacunatoriosMapActivity.computeDistances(latitude, longitude, cartillaitemsresponse);
        return cartillaitemsresponse;
    }

    public final double latitude;
    public final double longitude;
}
