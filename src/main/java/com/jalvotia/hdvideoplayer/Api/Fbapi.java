/*
 * Retrofit service interface declaring five download-lookup endpoints whose relative paths are
 * resolved against the Retrofit base URL. Each method returns an unexecuted Call that the caller
 * must enqueue or execute, and each response body is mapped into Resp.
 */
package com.jalvotia.hdvideoplayer.Api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Fbapi {
    /**
     * Retrofit URL-encodes the page address and sends it as the single query parameter "url".
     */
    @GET("Facebook-Video-downloader/app/info.php")
    public Call<Resp> getLinks(@Query("url") String url);

    /**
     * The header only labels the body, which is sent unchanged, so the caller must build the
     * RequestBody as valid JSON.
     */
    @Headers({"Content-Type:application/json"})
    @POST("Facebook-Video-downloader/app/threads.php")
    Call<Resp> getThreadsLinks(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("Facebook-Video-downloader/app/pinterest.php")
    Call<Resp> getPinterestLinks(
            @Body RequestBody body
    );

    @Headers({"Content-Type:application/json"})
    @POST("isg-dl/index.php")
    Call<Resp> getInstaLinks(
            @Body RequestBody body
    );

    @Headers({"Content-Type:application/json"})
    @POST("all-video-downloader/all-video-api.php")
    Call<Resp> getAllLinks(
            @Body RequestBody body
    );
}
