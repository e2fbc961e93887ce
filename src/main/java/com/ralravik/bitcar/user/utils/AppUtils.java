/*
 * Draws a place marker into one bitmap, a white label box on top and the icon under it, both
 * centred on the wider of the two. It also maps a payment method code to its label resource
 * through DisplayUtils.
 */
package com.ralravik.bitcar.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Helpers of the booking screen.
 */
public class AppUtils {

    /**
     * Marker of a place: the label in black on a white box, the icon centred below it, so the
     * bottom-centre anchor sits at the icon's foot.
     */
    public static Bitmap createMarkerBitmap(Context context, String label, int drawableRes) {
        // A null label is drawn as empty text, so the box shrinks to its padding alone.
        if (label == null) label = "";
        float density = context.getResources().getDisplayMetrics().density;
        Drawable icon = ContextCompat.getDrawable(context, drawableRes);
        // A drawable with no intrinsic size reports -1, and createBitmap refuses a zero or
        // negative size, so each side is at least 1 pixel.
        int iconWidth = Math.max(1, icon.getIntrinsicWidth());
        int iconHeight = Math.max(1, icon.getIntrinsicHeight());

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        text.setTextSize(14 * density);
        Paint.FontMetrics metrics = text.getFontMetrics();
        int padding = (int) (6 * density);
        int boxWidth = (int) Math.ceil(text.measureText(label)) + 2 * padding;
        // The box fits the font's full line height whatever the label holds. At density 2 the
        // padding is 12 px, so a label measuring 100 px gives a 124 px wide box.
        int boxHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * padding;
        int width = Math.max(boxWidth, iconWidth);

        Bitmap bitmap = Bitmap.createBitmap(width, boxHeight + iconHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
        box.setColor(Color.WHITE);
        // With a 124 px box and a 48 px icon the width is 124, so left is 0 and the icon starts at
        // x 38.
        float left = (width - boxWidth) / 2f;
        canvas.drawRect(left, 0, left + boxWidth, boxHeight, box);
        // The ascent is negative, so the baseline padding - ascent puts the top of the text
        // exactly at the padding.
        canvas.drawText(label, left + padding, padding - metrics.ascent, text);
        icon.setBounds((width - iconWidth) / 2, boxHeight, (width + iconWidth) / 2, boxHeight + iconHeight);
        icon.draw(canvas);
        return bitmap;
    }

    /**
     * Through DisplayUtils, 1 gives cash, 2 card, 3 wallet and any other value the no-method
     * label.
     */
    public static int getPaymentMethodLabelRes(byte method) {
        return DisplayUtils.getPaymentMethodName(method);
    }
}
