package com.jalvotia.hdvideoplayer.activities;

import app.adapters.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Meant to run off the main thread, because the database query blocks.
 */
public class VideoListLoader implements Runnable {
    public final AllVideos activity;

    public VideoListLoader(AllVideos activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List videoList = activity.database.videoDao().getAllVideos();
        // Adapter changes and notifyDataSetChanged must happen on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoAdapter videoAdapter = activity.videoAdapter;
                // The cast requires the DAO to return an ArrayList. The adapter's list reference
                // is replaced, not filled.
                videoAdapter.videos = (ArrayList) videoList;
                videoAdapter.notifyDataSetChanged();
            }
        });
    }
}
