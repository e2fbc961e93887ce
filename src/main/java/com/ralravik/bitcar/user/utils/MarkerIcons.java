/*
 * Renders a drawable at a given pixel size into a bitmap and wraps it as a map marker icon.
 */
package com.ralravik.bitcar.user.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class MarkerIcons {

    /**
     * Draws the drawable at width x height pixels as a marker icon.
     */
    public static BitmapDescriptor fromDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A drawable paints only inside its bounds, so they must cover the whole bitmap before
        // draw. This changes the bounds of the drawable passed in.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
