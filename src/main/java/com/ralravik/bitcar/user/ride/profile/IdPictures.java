/*
 * A Realm-stored pair of strings for the back and front identity pictures, read from the JSON keys
 * back and front, whose emptiness UserProfile checks.
 */
package com.ralravik.bitcar.user.ride.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

  public class IdPictures extends RealmObject{

    public String getBack() {
        return back;
    }

    public String getFront() {
        return front;
    }

    @SerializedName("back")
    @Expose
    private String back;
    @SerializedName("front")
  @Expose
  private String front;

 public IdPictures(){}
}
