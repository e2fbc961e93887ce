/*
 * A single help article with id, title and content, filled by Gson from the JSON keys named in
 * each annotation.
 */
package com.ralravik.bitcar.user.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpArticle {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Parsed with the rest but has no getter, so other classes can't read it directly.
     */
    @Expose
    @SerializedName("country")
    private String country;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
