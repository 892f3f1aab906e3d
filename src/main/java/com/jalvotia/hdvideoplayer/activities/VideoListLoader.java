/*
 * Reads every video row through the activity's database DAO on whichever thread runs it, then on
 * the UI thread stores the result in VideoAdapter's static list and tells the activity's adapter
 * to redraw.
 */
package com.jalvotia.hdvideoplayer.activities;

import ui.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoListLoader implements Runnable {
    public final AllVideos activity;

    public VideoListLoader(AllVideos activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List videoList = activity.database.videoDao().getAllVideos();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoAdapter videoAdapter = activity.adapter;
                // The cast requires the DAO to return an ArrayList; videoList is static, so every
                // VideoAdapter sees this list.
                VideoAdapter.videoList = (ArrayList) videoList;
                videoAdapter.notifyDataSetChanged();
            }
        });
    }
}
