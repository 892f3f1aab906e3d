/*
 * Holds one lookup result's downloadable variants as Gson maps them from JSON: audio, HD, SD and
 * one further quality. Each variant has a URL, a byte size and a megabyte size kept as text. The
 * accessors only read and write the fields, so any value is exactly what the server sent, or null
 * when the key was absent.
 */
package com.jalvotia.hdvideoplayer.Api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops shrinking from removing the fields or accessors, so Gson can still find the fields by
 * reflection and the SerializedName keys still apply.
 */
@Keep
public class Links {

    /**
     * Returns null rather than 0 when audio_size_bytes was missing, so callers must check it
     * before unboxing.
     */
    public Integer getAudioSizeBytes() {
        return audioSizeBytes;
    }

    public void setAudioSizeBytes(Integer audioSizeBytes) {
        this.audioSizeBytes = audioSizeBytes;
    }

    public String getAudioSizeMbs() {
        return audioSizeMbs;
    }

    public void setAudioSizeMbs(String audioSizeMbs) {
        this.audioSizeMbs = audioSizeMbs;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public Integer getHdSizeBytes() {
        return hdSizeBytes;
    }

    public void setHdSizeBytes(Integer hdSizeBytes) {
        this.hdSizeBytes = hdSizeBytes;
    }

    public String getHdSizeMbs() {
        return hdSizeMbs;
    }

    public void setHdSizeMbs(String hdSizeMbs) {
        this.hdSizeMbs = hdSizeMbs;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getOtherQuality() {
        return otherQuality;
    }

    public void setOtherQuality(String otherQuality) {
        this.otherQuality = otherQuality;
    }

    public Integer getOtherSizeBytes() {
        return otherSizeBytes;
    }

    public void setOtherSizeBytes(Integer otherSizeBytes) {
        this.otherSizeBytes = otherSizeBytes;
    }

    public String getOtherSizeMbs() {
        return otherSizeMbs;
    }

    public void setOtherSizeMbs(String otherSizeMbs) {
        this.otherSizeMbs = otherSizeMbs;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public Integer getSdSizeBytes() {
        return sdSizeBytes;
    }

    public void setSdSizeBytes(Integer sdSizeBytes) {
        this.sdSizeBytes = sdSizeBytes;
    }

    public String getSdSizeMbs() {
        return sdSizeMbs;
    }

    public void setSdSizeMbs(String sdSizeMbs) {
        this.sdSizeMbs = sdSizeMbs;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }
    /**
     * Typed as Object so Gson accepts any JSON kind here: a boolean stays Boolean, a number
     * becomes Double, a string stays String and an object becomes a map.
     */
    @SerializedName("audio_audioAvailable")
    private Object audioAudioAvailable;

    /**
     * Sizes are boxed Integer values, so a missing key leaves null. A byte count above
     * Integer.MAX_VALUE (2147483647, about 2 GB) makes parsing fail rather than wrap around.
     */
    @SerializedName("audio_size_bytes")
    private Integer audioSizeBytes;

    /**
     * Megabyte sizes are kept as the received text, with no numeric conversion, so any rounding or
     * units come from the server.
     */
    @SerializedName("audio_size_mbs")
    private String audioSizeMbs;

    @SerializedName("audio_url")
    private String audioUrl;

    @SerializedName("audio_videoAvailable")
    private Object audioVideoAvailable;

    @SerializedName("hd_size_bytes")
    private Integer hdSizeBytes;

    @SerializedName("hd_size_mbs")
    private String hdSizeMbs;

    @SerializedName("hd_url")
    private String hdUrl;

    /**
     * A free-form string describing the quality of the other_url variant, passed through exactly
     * as received.
     */
    @SerializedName("other_quality")
    private String otherQuality;

    @SerializedName("other_size_bytes")
    private Integer otherSizeBytes;

    @SerializedName("other_size_mbs")
    private String otherSizeMbs;

    @SerializedName("other_url")
    private String otherUrl;

    @SerializedName("sd_size_bytes")
    private Integer sdSizeBytes;

    @SerializedName("sd_size_mbs")
    private String sdSizeMbs;

    @SerializedName("sd_url")
    private String sdUrl;

}
