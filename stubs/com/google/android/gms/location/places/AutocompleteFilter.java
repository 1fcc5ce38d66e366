/*
 * Stand-in for the old Places API's com.google.android.gms.location.places.AutocompleteFilter (+Builder);
 * play-services-places is no longer served. Only the members the app calls.
 */
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
    public final String country;
    public final int typeFilter;

    AutocompleteFilter(String country, int typeFilter) {
        this.country = country;
        this.typeFilter = typeFilter;
    }

    public static final class Builder {
        private String country;
        private int typeFilter;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country, typeFilter);
        }
    }
}
