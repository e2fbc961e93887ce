// Stand-in for the Places compat AutocompleteFilter: the place list has no place types, so the type filter narrows nothing.
package com.google.android.libraries.places.compat;

public class AutocompleteFilter {
    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
