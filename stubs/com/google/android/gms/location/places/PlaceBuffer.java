/*
 * Stand-in for the old Places API's com.google.android.gms.location.places.PlaceBuffer: the places of one lookup
 * with their status.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class PlaceBuffer extends AbstractDataBuffer<Place> implements Result {
    private final Status status;
    private final List<Place> places;

    public PlaceBuffer(Status status, List<Place> places) {
        // No DataHolder backs it, unlike Play Services; the given list holds its places.
        super(null);
        this.status = status;
        this.places = places;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Place get(int position) {
        return places.get(position);
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
