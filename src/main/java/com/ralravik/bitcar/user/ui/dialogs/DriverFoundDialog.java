/*
 * Shows the assigned driver's photo, name, vehicle, plate, optional EVP value and rating.
 * newInstance serializes the Driver to JSON in the arguments, onCreate parses it back into the
 * driver field, onCreateView binds the views, and onResume fills them, so the views are refilled
 * from the same driver each time the dialog resumes.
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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.model.Driver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

/*
 * شاشة عرض تعرض بيانات السائق.
 * تعرض بيانات السائق (الصورة، الاسم، طراز السيارة، رقم اللوحة، التقييم).
 */
public class DriverFoundDialog extends DialogFragment {
    ImageView ivDriver;
    TextView tvDriverName;
    TextView tvCarModel;
    TextView tvLicencePlate;
    TextView tvEVPValue;
    RatingBar ratingBar;
    /**
     * Null when the arguments lack "driver"; bindDriverInfo then leaves every view as laid out.
     */
    private Driver driver;

    public static DriverFoundDialog newInstance(Driver driver) {
        Bundle args = new Bundle();
        // Storing JSON keeps the argument a plain string, so the dialog rebuilds its own Driver
        // instead of holding the caller's object.
        args.putString("driver", new Gson().toJson(driver));
        DriverFoundDialog fragment = new DriverFoundDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        Bundle args = getArguments();
        if( args != null ){
            if( args.containsKey("driver") ){
                this.driver = new Gson().fromJson(args.getString("driver"), Driver.class);
            }

        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_background)));
        View view = inflater.inflate(R.layout.dialog_driver_found, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void bindDriverInfo(){
        if( this.driver == null ) return;
        // Name, documents and vehicle are dereferenced without checks, so the driver must carry
        // all of them.
        tvDriverName.setText(driver.getName().getFirstName() + " " + driver.getName().getLastName());
        tvCarModel.setText(driver.getDocuments().getVehicle().getModel());
        tvLicencePlate.setText(driver.getDocuments().getVehicle().getLicensePlate());

        // Without a picture URL no image load starts and ivDriver keeps its layout image.
        if (!TextUtils.isEmpty(driver.getPicture()))
            Glide.with(getContext())
                    .load(driver.getPicture())
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
                    .into(ivDriver);

        // An empty EVP hides the row with GONE so it takes no space; otherwise its text comes from
        // the evp_value format string.
        if (TextUtils.isEmpty(driver.getEvp())) {
            tvEVPValue.setVisibility(View.GONE);
        } else {
            tvEVPValue.setVisibility(View.VISIBLE);
            tvEVPValue.setText(getContext().getResources().getString(R.string.evp_value, driver.getEvp()));
        }
        // The rating bar keeps its layout value when avgRate is null.
        if (null != driver.getAvgRate()) {
            ratingBar.setRating(driver.getAvgRate());
        }

    }

    void close() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filling the views in onResume, after onCreateView has bound them, ensures the fields are
        // already assigned.
        bindDriverInfo();
    }
}
