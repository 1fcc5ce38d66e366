/*
 * Stand-in for the old Places API's com.google.android.gms.location.places.AutocompletePredictionBuffer: the
 * predictions of one query with their status.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class AutocompletePredictionBuffer extends AbstractDataBuffer<AutocompletePrediction> implements Result {
    private final Status status;
    private final List<AutocompletePrediction> predictions;

    public AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
        // Unlike Play Services, no DataHolder backs this buffer; the given list holds its
        // predictions.
        super(null);
        this.status = status;
        this.predictions = predictions;
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public AutocompletePrediction get(int position) {
        return predictions.get(position);
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
