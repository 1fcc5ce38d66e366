/*
 * Stand-in for the old Places API's com.google.android.gms.location.places.Places (play-services-places is no longer
 * served and Google's place data isn't here): the APIs connect at once; autocomplete answers no predictions and a
 * place lookup finds no place. Only the members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.StandInApiClient;

import java.util.ArrayList;

public final class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = StandInApiClient.api("Places.GEO_DATA_API");
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API = StandInApiClient.api("Places.PLACE_DETECTION_API");

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public com.google.android.gms.common.api.PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
                com.google.android.gms.common.api.GoogleApiClient client, String query,
                com.google.android.gms.maps.model.LatLngBounds bounds, AutocompleteFilter filter) {
            return PendingResults.immediatePendingResult(
                    new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, new ArrayList<AutocompletePrediction>()));
        }

        @Override
        public com.google.android.gms.common.api.PendingResult<PlaceBuffer> getPlaceById(
                com.google.android.gms.common.api.GoogleApiClient client, String... placeIds) {
            return PendingResults.immediatePendingResult(
                    new PlaceBuffer(new Status(CommonStatusCodes.ERROR, "Place not found"), new ArrayList<Place>()));
        }
    };

    private Places() {
    }
}
