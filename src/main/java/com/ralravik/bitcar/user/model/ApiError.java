/*
 * Error body that Gson fills from the code and message keys, plus a tag and an HTTP status that
 * callers set afterwards through setters.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * tag and httpStatus carry no serialized name or Expose mark.
     */
    private String tag;
    private int httpStatus;

    /**
     * Only the code is set here; message stays null until JSON fills it.
     */
    public ApiError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getMessage() {
        return message;
    }
}
