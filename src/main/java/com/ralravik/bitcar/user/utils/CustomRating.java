/*
 * A horizontal row of five clickable face images that records one rating from 1 to 5, or 0 for
 * none. A click or rateExcellent goes through setRating, which stores the value, highlights the
 * matching face and tells the listener. OnRatingChangedListener is not used by this class.
 */
package com.ralravik.bitcar.user.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralravik.bitcar.user.R;

/**
 * Five faces from terrible (1) to excellent (5); the chosen one shows in full, the others
 * faded. 0 means nothing is chosen.
 */
public class CustomRating extends LinearLayout implements View.OnClickListener {

    /**
     * The order sets the rating: index 0 is rating 1 and index 4 is rating 5.
     */
    private static final int[] FACES = {R.drawable.ic_rate1_selected, R.drawable.ic_rate2_selected,
            R.drawable.ic_rate3_selected, R.drawable.ic_rate4_selected, R.drawable.ic_rate5_selected};

    private final ImageView[] faces = new ImageView[FACES.length];
    private int rating;
    private CustomRatingListener listener;

    public interface CustomRatingListener {
        void onUserRated(int rate);
    }

    public interface OnRatingChangedListener {
        void onRatingChanged(int rating);
    }

    public CustomRating(Context context) {
        this(context, null);
    }

    public CustomRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < FACES.length; i++) {
            ImageView face = new ImageView(context);
            face.setImageResource(FACES[i]);
            face.setPadding(gap, 0, gap, 0);
            // The tag holds the rating of this face, so onClick can pass it straight to setRating.
            face.setTag(i + 1);
            face.setOnClickListener(this);
            addView(face);
            faces[i] = face;
        }
        // Rating 0 matches no face, so all five start faded. The listener is still null here, so
        // nothing is told.
        setRating(0);
    }

    /**
     * Chooses excellent.
     */
    public void rateExcellent() {
        setRating(5);
    }

    public int getRating() {
        return rating;
    }

    public void setCustomRatingListener(CustomRatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setRating((Integer) view.getTag());
    }

    private void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < faces.length; i++) {
            // Only the face whose position equals the rating shows fully. The others stay at 30 %
            // alpha, so the faces before it are not filled in.
            faces[i].setAlpha(i + 1 == rating ? 1f : 0.3f);
        }
        // The listener hears every change, including rateExcellent and a click on the face already
        // chosen.
        if (listener != null) listener.onUserRated(rating);
    }
}
