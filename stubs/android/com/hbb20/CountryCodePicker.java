// Replacement for com.hbb20.CountryCodePicker (ccp 2.7.0 is served only on androidx, which cannot run beside the
// support library here): a Spinner over a short list of countries, starting on the device's country when listed.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Locale;

public class CountryCodePicker extends Spinner {
    private static final String[] COUNTRIES = {"MY 60", "ID 62", "SG 65", "TH 66", "PH 63", "VN 84", "IN 91", "AU 61", "GB 44", "US 1"};

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, COUNTRIES));
        String country = Locale.getDefault().getCountry();
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i].startsWith(country + " ")) setSelection(i);
        }
    }

    public String getSelectedCountryCode() {
        return COUNTRIES[getSelectedItemPosition()].split(" ")[1];
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + getSelectedCountryCode();
    }
}
