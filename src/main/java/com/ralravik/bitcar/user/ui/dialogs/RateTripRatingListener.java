/*
 * Keeps the rating caption in RateTripDialog in step with the star widget. Each new rating is
 * mapped to a string resource, and that text is set on tvRatingText.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.utils.CustomRating;

class RateTripRatingListener implements CustomRating.OnRatingChangedListener {
    final RateTripDialog dialog;

    RateTripRatingListener(RateTripDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(int rating) {
        // Five stars is the default, so any value outside 1 to 4, such as 0 or 6, shows the
        // five-star text.
        int textId = R.string.five_star;
        if (rating == 1) {
            textId = R.string.one_star;
        } else if (rating == 2) {
            textId = R.string.two_star;
        } else if (rating == 3) {
            textId = R.string.three_star;
        } else if (rating == 4) {
            textId = R.string.four_star;
        }
        this.dialog.tvRatingText.setText(this.dialog.getResources().getText(textId));
    }
}
