/*
 * Lists past rides. Each row shows the vehicle image, pickup date, pickup and destination
 * addresses, the driver's picture and either the fare or a cancelled label. Rides accumulate
 * through appendRides, and getLastRideId gives the id of the last one held. Taps go to
 * RideDetailClickListener, which reads the listener and rides fields directly. The optional
 * context set by setContext is used only for the cancelled text and the price colours.
 */
package com.ralravik.bitcar.user.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.trip.Trip;
import com.ralravik.bitcar.user.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRidesAdapter extends RecyclerView.Adapter<MyRidesAdapter.MyRidesViewHolder> {
    /**
     * Stays null until setContext is called; binding still works then, with empty cancelled text
     * and system colours.
     */
    private Context context = null;
    CardActionListener listener;
    List<Trip> rides = new ArrayList<>();

    public class MyRidesViewHolder extends RecyclerView.ViewHolder {
        public MyRidesViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new RideDetailClickListener(this, MyRidesAdapter.this, itemView));
        }
    }

    public MyRidesAdapter(CardActionListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MyRidesViewHolder holder, int position) {
        Trip trip = this.rides.get(position);
        Glide.with(holder.itemView.getContext()).load(trip.getVehicleType().getSelectedImage()).into((ImageView) holder.itemView.findViewById(R.id.img_sedan));
        ((TextView) holder.itemView.findViewById(R.id.my_ride_date)).setText(DateUtils.formatDate(trip.getPickupTime()));
        TextView priceTextView = holder.itemView.findViewById(R.id.tv_price);
        // Falls back to the system color when the app color can't be applied
        if (trip.getStatus().equals("driver_canceled") || trip.getStatus().equals("passenger_canceled")) {
            priceTextView.setText(this.context != null ? this.context.getString(R.string.cancelled) : "");
            try {
                priceTextView.setTextColor(this.context != null ? this.context.getColor(R.color.red) : Resources.getSystem().getColor(android.R.color.holo_red_light));
            } catch (Exception e) {
                priceTextView.setTextColor(Resources.getSystem().getColor(android.R.color.holo_red_light));
            }
        } else {
            // For example a fare with currency code "EUR" and value 12.5 reads "EUR 12.5".
            priceTextView.setText(trip.getFare().getCurrencyCode() + " " + trip.getFare().getValue());
            try {
                priceTextView.setTextColor(this.context != null ? this.context.getColor(R.color.black) : Resources.getSystem().getColor(android.R.color.black));
            } catch (Exception e) {
                priceTextView.setTextColor(Resources.getSystem().getColor(android.R.color.black));
            }
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_start_address)).setText(trip.getPickup().getAddress());
        ((TextView) holder.itemView.findViewById(R.id.tv_end_address)).setText(trip.getDestination().getAddress());
        // Both branches load into the image view, so a recycled row shows this ride's driver or
        // the icon rather than a previous ride's picture.
        if (trip.getDriver() != null) {
            Glide.with(holder.itemView.getContext()).load(trip.getDriver().getPicture()).apply(new RequestOptions().placeholder(R.drawable.ic_man).circleCrop()).into((AppCompatImageView) holder.itemView.findViewById(R.id.iv_driver_image));
        } else {
            // Integer.valueOf selects Glide's resource-id overload, so the drawable is loaded and
            // circle-cropped like a real picture.
            Glide.with(holder.itemView.getContext()).load(Integer.valueOf(R.drawable.ic_man)).apply(new RequestOptions().circleCrop()).into((AppCompatImageView) holder.itemView.findViewById(R.id.iv_driver_image));
        }
    }

    public void appendRides(List<Trip> rides) {
        this.rides.addAll(rides);
        // Appends without clearing, so each call adds another page after the rides already shown.
        notifyDataSetChanged();
    }

    public String getLastRideId() {
        return this.rides.isEmpty() ? "" : this.rides.get(this.rides.size() - 1).getId();
    }

    @Override
    public int getItemCount() {
        return this.rides.size();
    }

    @Override
    public MyRidesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRidesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_rides_layout, parent, false));
    }
}
