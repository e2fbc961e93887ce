/*
 * Describes one vehicle choice read from JSON, with id, name, description, fare rates and two
 * image strings, one for the selected look and one for the unselected look. The sortOrder and
 * selected fields carry no annotations and are set through their setters, so callers can order
 * options and mark one as chosen.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleOption {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("price_details")
    @Expose
    private FareRates priceDetails;

    @SerializedName("selected_image")
    @Expose
    private String selectedImage;

    @SerializedName("unselected_image")
    @Expose
    private String unselectedImage;

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * As a boxed Integer this stays null until setSortOrder is called, so any sorting on it must
     * handle null.
     */
    private Integer sortOrder;

    /**
     * Starts false; setSelected changes it, and isSelected reads it back.
     */
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSelectedImage() {
        return selectedImage;
    }

    public String getUnselectedImage() {
        return unselectedImage;
    }

    public boolean isSelected() {
        return selected;
    }


}
