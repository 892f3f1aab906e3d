/*
 * Top-level body for every Fbapi call: a success flag, title, thumbnail URL and duration text,
 * plus a nested Links object with the download variants. Gson fills the fields by their
 * SerializedName keys, and callers read them through the accessors.
 */
package com.jalvotia.hdvideoplayer.Api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Resp {

    @SerializedName("links")
    private Links links;

    /**
     * Boxed, so it is null when "success" is absent, and unboxing it directly in a condition would
     * then throw NullPointerException.
     */
    @SerializedName("success")
    private Boolean success;

    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("duration")
    private String duration;

    /**
     * Unlike the other accessors, duration uses an overloaded pair without a get/set prefix: the
     * no-argument form reads the text and the one-argument form replaces it.
     */
    public String duration() {
        return duration;
    }

    public void duration(String duration) {
        this.duration = duration;
    }


    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
