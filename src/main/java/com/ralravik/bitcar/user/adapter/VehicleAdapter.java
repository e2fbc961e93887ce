/*
 * Shows vehicle options as selectable rows with a name, an ETA in minutes and two Glide-loaded
 * images for the selected and unselected states. The list comes from the caller and is changed in
 * place: a click makes the tapped vehicle the only selected one and tells the CardActionListener,
 * and updateEstimates writes estimate minutes into matching vehicles. getSelectedVehicleId reads
 * back the first selected vehicle's id.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.RideEstimate;
import com.ralravik.bitcar.user.model.VehicleOption;

import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleHolder>{

    /**
     * The caller's list itself, not a copy, so selection and ETA changes made here are visible to
     * the caller.
     */
    private List<VehicleOption> vehicles;
    private CardActionListener listener;

    public VehicleAdapter(List<VehicleOption> vehicles, CardActionListener listener) {
        this.vehicles = vehicles;
        this.listener = listener;
    }

    @Override
    public VehicleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(VehicleHolder holder, int position) {
        VehicleOption vehicle = vehicles.get(position);
        holder.bindName(vehicle.getName());
        holder.setSelected(vehicle.isSelected());
        holder.loadImages(vehicle.getUnselectedImage(), vehicle.getSelectedImage());
        // The sort order field holds ETA minutes once updateEstimates has run; a null value leaves
        // the time blank.
        holder.bindEta(vehicle.getSortOrder());

    }

    /**
     * Matches estimates to vehicles by id in a nested loop, costing estimates times vehicles.
     * Vehicles with no matching estimate keep their previous value.
     */
    public void updateEstimates(List<RideEstimate> estimates){
        for (RideEstimate estimate : estimates){
            for (VehicleOption vehicle : vehicles){
                if (estimate.getVehicleTypeId().equals(vehicle.getId())){
                    // The estimate's minutes are stored in the sort order field that bindEta displays.
                    vehicle.setSortOrder(estimate.getEstimateMinutes());
                }
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedVehicleId(){
        for(VehicleOption vehicle : vehicles){
            if(vehicle.isSelected()){
                return vehicle.getId();
            }
        }
        // Returns an empty string, not null, when no vehicle is selected.
        return "";
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    class VehicleHolder extends RecyclerView.ViewHolder{

        public VehicleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void click(){
            // Tapping an already-selected vehicle does nothing, so the listener is not told twice.
            if(!vehicles.get(getAdapterPosition()).isSelected()){
                for(VehicleOption vehicle : vehicles){
                    vehicle.setSelected(false);
                }
                vehicles.get(getAdapterPosition()).setSelected(true);
                // The listener gets the vehicle object and the tag car_selected after the
                // selection flags are updated.
                listener.onCardAction(vehicles.get(getAdapterPosition()), "car_selected");
                notifyDataSetChanged();
            }
        }

        private void bindEta(Integer minutes) {
            // minutes both picks the plural form and fills the format argument.
            if (minutes != null){
                ((TextView) itemView.findViewById(R.id.tv_time)).setText(itemView.getContext().getResources().getQuantityString(R.plurals.estimate_time_minute, minutes, minutes));
            } else {
                ((TextView) itemView.findViewById(R.id.tv_time)).setText("");
            }

        }

        private void bindName(String name) {
            ((TextView)itemView.findViewById(R.id.tv_car_name)).setText(name);
        }

        private void setSelected(boolean selected) {
            // The two image views swap visibility. INVISIBLE keeps both in the layout, so the row
            // does not shift when the selection changes.
            itemView.findViewById(R.id.iv_sedan_select).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            itemView.findViewById(R.id.iv_card_unselected).setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * Both images load on every bind, so switching the selection only changes visibility.
         */
        private void loadImages(String unselected, String selected){
            Glide.with(itemView.getContext())
                    .load(unselected)
                    .into((AppCompatImageView)itemView.findViewById(R.id.iv_card_unselected));
            Glide.with(itemView.getContext())
                    .load(selected)
                    .into((AppCompatImageView)itemView.findViewById(R.id.iv_sedan_select));
        }

    }
}
