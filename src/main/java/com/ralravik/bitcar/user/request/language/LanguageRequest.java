/*
 * Gson serializes the single language code under the JSON key langCode.
 */
package com.ralravik.bitcar.user.request.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageRequest {

    @SerializedName(value = "langCode")
    @Expose
    private String langCode;


    public LanguageRequest(String langCode){
        this.langCode = langCode;
    }
}
