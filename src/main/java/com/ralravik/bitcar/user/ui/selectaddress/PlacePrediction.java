package com.ralravik.bitcar.user.ui.selectaddress;

/**
 * One suggestion row: a place id with its primary (name) and secondary (address) text.
 */
public class PlacePrediction {
    /**
     * There are no setters, so a prediction does not change after construction.
     */
    private String primaryText;
    private String secondaryText;
    private String placeId;

    public PlacePrediction(String primaryText, String secondaryText, String placeId) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    /**
     * The full text, for example "Town Hall, George St, Sydney".
     */
    public String getDescription() {
        // A null part is written as "null" by the string concatenation.
        return primaryText + ", " + secondaryText;
    }

    /**
     * The text a search field shows once this suggestion is picked.
     */
    @Override
    public String toString() {
        return getDescription();
    }
}
