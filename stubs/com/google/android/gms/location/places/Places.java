/*
 * Stand-in for the old Places API's com.google.android.gms.location.places.Places (play-services-places is no longer
 * served and Google's place data isn't here): the APIs connect at once; it holds a few places (name, address,
 * coordinates): autocomplete predicts those whose name or address holds the typed text, and a lookup by a predicted
 * place's id gives that place's coordinates. Only the members the app calls.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.StandInApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = StandInApiClient.api("Places.GEO_DATA_API");
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API = StandInApiClient.api("Places.PLACE_DETECTION_API");

    /** A place it holds, as its prediction and as the place looked up; its id is its index in PLACES. */
    private static final class KnownPlace implements AutocompletePrediction, Place {
        final String id, name, address;
        final LatLng latLng;

        KnownPlace(String id, String name, String address, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = new LatLng(latitude, longitude);
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return name + ", " + address;
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            return address;
        }

        @Override
        public String getPlaceId() {
            return id;
        }

        @Override
        public AutocompletePrediction freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        @Override
        public LatLngBounds getViewport() {
            return null;
        }
    }

    private static final KnownPlace[] PLACES = {
            new KnownPlace("0", "Cementerio de la Recoleta", "Junín 1760, CABA", -34.5881, -58.3930),
            new KnownPlace("1", "Barrancas de Belgrano", "Juramento y Virrey Vértiz, CABA", -34.5623, -58.4488),
            new KnownPlace("2", "Catedral de La Plata", "Calle 14 entre 51 y 53, La Plata", -34.9220, -57.9561),
    };

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public com.google.android.gms.common.api.PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
                com.google.android.gms.common.api.GoogleApiClient client, String query,
                com.google.android.gms.maps.model.LatLngBounds bounds, AutocompleteFilter filter) {
            List<AutocompletePrediction> found = new ArrayList<>();
            String typed = query.trim().toLowerCase(Locale.ROOT);
            for (KnownPlace place : PLACES) {
                if (place.getFullText(null).toString().toLowerCase(Locale.ROOT).contains(typed)) {
                    found.add(place);
                }
            }
            return PendingResults.immediatePendingResult(
                    new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, found));
        }

        @Override
        public com.google.android.gms.common.api.PendingResult<PlaceBuffer> getPlaceById(
                com.google.android.gms.common.api.GoogleApiClient client, String... placeIds) {
            List<Place> found = new ArrayList<>();
            for (String id : placeIds) {
                found.add(PLACES[Integer.parseInt(id)]);
            }
            return PendingResults.immediatePendingResult(new PlaceBuffer(Status.RESULT_SUCCESS, found));
        }
    };

    private Places() {
    }
}
