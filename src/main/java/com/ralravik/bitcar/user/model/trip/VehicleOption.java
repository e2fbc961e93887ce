/*
 * Maps a vehicle choice from JSON: an id, a name and two image strings, one per selection state.
 * Only the name has a getter.
 */
package com.ralravik.bitcar.user.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleOption {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Both image values stay as raw strings; nothing here loads or checks them.
     */
    @Expose
    @SerializedName("selected_image")
    private String selectedImage;
    @Expose
    @SerializedName("unselected_image")
    private String unselectedImage;

    public String getName() {
        return name;
    }
}
