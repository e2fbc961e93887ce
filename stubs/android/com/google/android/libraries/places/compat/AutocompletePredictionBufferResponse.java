// Stand-in for the Places compat AutocompletePredictionBufferResponse: the predictions of one autocomplete query.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class AutocompletePredictionBufferResponse extends AbstractDataBuffer<AutocompletePrediction> {
    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        super(predictions);
    }
}
