/*
 * An RxJava function that takes a CartillaItemsResponse, passes it with the stored coordinates to
 * computeDistances on the given FarmaciasMapActivity instance, and returns the same response
 * object for the next stage of the stream.
 */
package unnamed;

import com.fenbevo.clientes.cartilla.activities.FarmaciasMapActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;

import io.reactivex.functions.Function;

public final class FarmaciasDistanceMapper
    implements Function
{

    public FarmaciasDistanceMapper(FarmaciasMapActivity activity, double latitude, double longitude)
    {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object apply(Object obj)
        throws Exception
    {
        CartillaItemsResponse cartillaitemsresponse = (CartillaItemsResponse)obj;
        // Unlike the other mappers this calls an instance method on the activity.
        activity.computeDistances(latitude, longitude, cartillaitemsresponse);
        return cartillaitemsresponse;
    }

    /**
     * The activity is referenced for as long as this mapper is alive, for example while a
     * subscription holds it.
     */
    public final FarmaciasMapActivity activity;
    public final double latitude;
    public final double longitude;
}
