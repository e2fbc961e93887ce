package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.SerializedName;

/**
 * Public fields; Gson reads and writes them directly.
 */
public class IdPictures {

    @SerializedName("front")
    public String front;

    @SerializedName("back")
    public String back;

}
