// Stand-in for the Places compat AutocompletePrediction: a place of the list whose name or address contains the
// query; the given style marks where the query matched.
package com.google.android.libraries.places.compat;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

import java.util.Locale;

public class AutocompletePrediction implements Freezable<AutocompletePrediction> {
    private final Place place;
    private final String query;

    AutocompletePrediction(Place place, String query) {
        this.place = place;
        this.query = query.toLowerCase(Locale.ROOT);
    }

    public String getPlaceId() {
        return place.getId();
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return styled(place.getName().toString(), matchStyle);
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return styled(place.getAddress().toString(), matchStyle);
    }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        return styled(place.getName() + ", " + place.getAddress(), matchStyle);
    }

    @Override public AutocompletePrediction freeze() {
        // Returns this same object rather than a frozen copy.
        return this;
    }

    private CharSequence styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        // Only the first place where the whole query occurs is styled.
        int at = query.isEmpty() ? -1 : text.toLowerCase(Locale.ROOT).indexOf(query);
        if (style != null && at >= 0) {
            s.setSpan(CharacterStyle.wrap(style), at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
