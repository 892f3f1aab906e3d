/*
 * A WebView that records where the most recent finger-down landed and still lets every touch reach
 * normal WebView handling.
 */
package com.jalvotia.hdvideoplayer.Downloader.browsing_feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TouchableWebView extends WebView implements View.OnTouchListener {
    /**
     * View-relative coordinates of the last ACTION_DOWN; both stay 0 until the first touch.
     */
    public float clickX, clickY;

    public TouchableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view registers itself as its own touch listener.
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.clickX = motionEvent.getX();
            this.clickY = motionEvent.getY();
        }
        // Returning false leaves the event unconsumed, so the WebView still scrolls and handles
        // taps.
        return false;
    }

    public float getClickX() {
        return clickX;
    }

    public float getClickY() {
        return clickY;
    }
}
