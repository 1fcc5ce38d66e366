/*
 * Supplies Places autocomplete predictions to a dropdown as the user types. The filter from
 * getFilter calls requestPredictions on a worker thread, which blocks on the Places query and
 * returns a frozen list or null; publishResults then stores that list and refreshes the views.
 * getCount adds one row past the predictions, which getView draws as a footer or, when the list is
 * empty, as a no-results message. The Google API client, bounds and filter given to the
 * constructor are reused for every query.
 */
package com.fenbevo.clientes.sucursales.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fenbevo.clientes.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PlaceAutocompleteAdapter
        extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * One span instance shared by every row; getFullText and getSecondaryText apply it to the
     * parts of each prediction that match the typed text.
     */
    public static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    public GoogleApiClient apiClient;
    public LatLngBounds bounds;
    /**
     * Bounds and filter are passed unchanged to every autocomplete query.
     */
    public AutocompleteFilter autocompleteFilter;
    /**
     * Null until the first publishResults, so getCount, getItem and getView rely on a filter pass
     * having run; after that it is never null, because publishResults stores an empty list when
     * there are no results.
     */
    public ArrayList<AutocompletePrediction> predictions;

    public PlaceAutocompleteAdapter(Context context,
                                    GoogleApiClient googleApiClient, LatLngBounds latLngBounds,
                                    AutocompleteFilter autocompleteFilter) {
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.apiClient = googleApiClient;
        this.bounds = latLngBounds;
        this.autocompleteFilter = autocompleteFilter;
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // Returns null for the extra last position and for an empty list. Example: with 3
        // predictions, positions 0 to 2 return predictions and position 3, the footer row, returns
        // null.
        if (predictions.size() != position && !predictions.isEmpty()) {
            return this.predictions.get(position);
        } else
            return null;
    }

    @Override
    public int getCount() {
        // One row beyond the predictions: the attribution footer when there are results, or the
        // single no-results row when the list is empty (count 1).
        return predictions.size() + 1;
    }

    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<AutocompletePrediction> mResultList = new ArrayList<>();
                mResultList = requestPredictions(constraint);
                // Assign the data to the FilterResults
                results.values = mResultList;
                // A null list from requestPredictions counts as zero results.
                if (mResultList != null) {
                    results.count = mResultList.size();
                } else {
                    results.count = 0;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Zero or missing results still replace the list with an empty one, so getView
                // shows the no-results row instead of stale predictions.
                if (results != null && results.count > 0) {
                    setPredictions((ArrayList<AutocompletePrediction>) results.values);
                    notifyDataSetChanged();
                } else {
                    setPredictions(new ArrayList<AutocompletePrediction>());
                    notifyDataSetChanged();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    // A null style yields the plain full text, which is what the input shows once
                    // a prediction is chosen.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
        return filter;
    }

    public final ArrayList<AutocompletePrediction> requestPredictions(CharSequence constraint) {
        // Returns null without querying while the client is not connected; the filter treats null
        // as no results.
        if (!apiClient.isConnected()) {
            return null;
        }
        if (constraint != null) {
            String logMessage = "Starting autocomplete query for: " + constraint;
            // Wait for predictions, set the timeout.
            AutocompletePredictionBuffer autocompletePredictions = Places.GeoDataApi.getAutocompletePredictions(apiClient,
                    constraint.toString(), bounds, autocompleteFilter)
                    .await(60, TimeUnit.SECONDS);
            // The await above blocks this worker thread for up to 60 seconds while the buffer is
            // filled.
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                // A failed buffer is released here so its data is not held.
                autocompletePredictions.release();
                return null;
            } else {
                // freezeAndClose copies frozen predictions into a list and closes the buffer, so
                // the list stays usable after the buffer is gone.
                return DataBufferUtils.freezeAndClose(autocompletePredictions);
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Reuses a recycled row when one is passed in and inflates a new one only otherwise.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(
                    android.R.layout.simple_list_item_2, parent, false);
        }
        // With an empty list the only row is the centered no-results message with its second line
        // hidden.
        if (predictions.isEmpty()) {
            TextView textView = row.findViewById(android.R.id.text1);
            textView.setText(getContext().getString(R.string.sin_resultados_places));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            TextView gmLoggerTextView = row.findViewById(android.R.id.text2);
            gmLoggerTextView.setVisibility(View.GONE);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.stable));
        } else {
            // The position equal to the list size is the footer row added by getCount.
            if (position == predictions.size() && !predictions.isEmpty()) {
                TextView textView = row.findViewById(android.R.id.text1);
                textView.setText(getContext().getString(R.string.powered_by_google));
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                TextView gmLoggerTextView = row.findViewById(android.R.id.text2);
                gmLoggerTextView.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.stable));
            } else {
                // Sets the primary and secondary text for a row.
                AutocompletePrediction item = getItem(position);
                TextView textView1 = row.findViewById(android.R.id.text1);
                TextView textView2 = row.findViewById(android.R.id.text2);
                // Gravity, visibility and colors are reset here because a recycled row may last
                // have been a centered footer or no-results row with its second line hidden.
                textView1.setGravity(Gravity.START);
                textView2.setVisibility(View.VISIBLE);
                textView1.setTextColor(ContextCompat.getColor(textView1.getContext(), R.color.black));
                textView2.setTextColor(ContextCompat.getColor(textView1.getContext(), R.color.stable));
                textView1.setText(item.getFullText(STYLE_BOLD));
                textView2.setText(item.getSecondaryText(STYLE_BOLD));
            }
        }
        return row;
    }

    private void setPredictions(ArrayList<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }
}
