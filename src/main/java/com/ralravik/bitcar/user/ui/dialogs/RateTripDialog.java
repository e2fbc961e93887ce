/*
 * Shows the finished ride's driver, vehicle and fare and collects a star rating and a comment.
 * newInstance stores the Ride as JSON; onCreateView binds the views, preselects an excellent
 * rating, attaches a listener that maps 0 to 5 stars onto a label, and calls loadTripData to fill
 * the driver details and keep the ride id. done() submits the rating with that id, and the dialog
 * closes only when a response arrives; failures and errors leave it open for another try.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.model.Driver;
import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.model2.TripMessage;
import com.ralravik.bitcar.user.utils.CustomRating;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

/*
 * شاشة عرض بعد اكتمال الرحلة.
 * تُطلب من المستخدم إرسال تقييم (عدد النجوم) والتعليق على الرحلة للسائق.
 */
public class RateTripDialog extends DialogFragment implements ApiCallback {
    ImageView ivDriver;
    TextView tvDriverName;
    TextView tvCarModel;
    TextView tvLicencePlate;
    TextView tvPrice;
    CustomRating customRating;
    TextView tvRatingText;
    EditText etMessage;
    /**
     * Set by loadTripData from the ride, so it is available once onCreateView has run;
     * submitRating sends it.
     */
    private String tripId;

    public static RateTripDialog newInstance(Ride ride) {
        Bundle args = new Bundle();
        // The Ride travels as a JSON string and is parsed again in loadTripData, so the dialog
        // works on its own copy.
        args.putString("data", new Gson().toJson(ride));
        RateTripDialog fragment = new RateTripDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void submitRating() {
        TripMessage message = new TripMessage();
        message.setTripId(tripId);
        // The comment is sent as typed; an empty comment is allowed.
        message.setMessage(etMessage.getText().toString());
        // The points come from customRating, which starts from whatever rateExcellent preset
        // unless the user changes it.
        message.setPoint(customRating.getRating());

        LoadingDialog.show(getContext(), "");
        ApiClient.getInstance().submitRates(message,this);
    }

    @Override
    public void onFailure(Object tag) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        // Any response, whatever its body, closes both the loading dialog and this dialog.
        LoadingDialog.dismiss();
        dismiss();
    }

    @Override
    public void onError(String message) {
        // The rating dialog stays open so the user can tap done again.
        LoadingDialog.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_background)));

        View view = inflater.inflate(R.layout.fragment_trip_finished, container, false);
        ButterKnife.bind(this, view);

        // Called before the listener is attached, so this preset does not pass through the
        // listener and leaves the label as laid out.
        customRating.rateExcellent();
        customRating.setCustomRatingListener(new CustomRating.CustomRatingListener() {
            @Override
            public void onUserRated(int rate) {
                // Maps each star count to its label, e.g. 3 shows R.string.ok; 0 clears the label,
                // and values outside 0 to 5 leave it unchanged.
                switch (rate) {
                    case 0:
                        tvRatingText.setText("");
                        break;
                    case 1:
                        tvRatingText.setText(R.string.terrible);
                        break;
                    case 2:
                        tvRatingText.setText(R.string.bad);
                        break;
                    case 3:
                        tvRatingText.setText(R.string.ok);
                        break;
                    case 4:
                        tvRatingText.setText(R.string.very_good);
                        break;
                    case 5:
                        tvRatingText.setText(R.string.excellent);
                        break;
                }
            }
        });

        loadTripData();

        return view;
    }

    private void loadTripData() {
        // Ride, driver, name, documents, vehicle and fare are all dereferenced directly, so each
        // must be non-null.
        Ride ride = new Gson().fromJson(getArguments().getString("data"), Ride.class);
        tripId = ride.getRideId();

        Driver driver = ride.getDriver();
        tvDriverName.setText(driver.getName().getFirstName() + " " + driver.getName().getLastName());
        tvCarModel.setText(driver.getDocuments().getVehicle().getModel());
        tvLicencePlate.setText(driver.getDocuments().getVehicle().getLicensePlate());

        // No picture URL means no load, leaving the layout's image in ivDriver.
        if (!TextUtils.isEmpty(driver.getPicture()))
            Glide.with(getContext())
                    .load(driver.getPicture())
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
                    .into(ivDriver);

        // Value and currency code are joined by a space, so 25 with USD shows "25 USD".
        tvPrice.setText(ride.getFare().getValue() + " " + ride.getFare().getCurrencyCode());
    }

    void done() {
        // done() only submits; closing waits for the server's response.
        submitRating();
    }
}
