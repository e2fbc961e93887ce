/*
 * Reply listing DeleteContactResponse items under data, on top of BaseResponse; the list starts
 * empty, so a reply without data gives an empty list.
 */
package com.ralravik.bitcar.user.items;

import com.google.gson.annotations.SerializedName;

import com.ralravik.bitcar.user.model.BaseResponse;

import java.util.ArrayList;

public class ItemListResponse extends BaseResponse{
    @SerializedName("data")
    private ArrayList<DeleteContactResponse> data = new ArrayList<>();

    public ArrayList<DeleteContactResponse> getData() {
        return data;
    }
}
