/*
 * Scrolls a WebView downward in small steps by reposting one runnable on a main-thread Handler
 * until the bottom is reached, then stops and calls the optional completion listener. Speed is
 * pixels per step and delay is milliseconds between steps. The preset setters change only these
 * two fields, which take effect on the next step.
 */
package com.pririlin.TheHighwayCode;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class WebViewAutoScroller {
    private WebView webView;
    private Handler handler;
    private int scrollSpeed = 2; // Adjust this value to change the scrolling speed (pixels per frame)
    private int scrollDelay = 16; // Delay between scroll frames in milliseconds (60 FPS)
    private boolean isScrolling = false;
    private OnScrollCompletedListener scrollCompletedListener;

    public WebViewAutoScroller(WebView webView) {
        this.webView = webView;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setCustomSpeed(int speed, int delay) {
        scrollSpeed = speed;
        scrollDelay = delay;
    }

    public void setFasterSpeed() {
        scrollSpeed = 3;
        scrollDelay = 16;
    }

    public void setMediumSpeed() {
        scrollSpeed = 2;
        scrollDelay = 16;
    }

    public void setScrollCompletedListener(OnScrollCompletedListener listener) {
        this.scrollCompletedListener = listener;
    }

    public void setSlowSpeed() {
        scrollSpeed = 1;
        scrollDelay = 16;
    }

    public void startScrolling() {
        isScrolling = true;
        // Removing any pending step first stops a second start from running two chains at double
        // speed.
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    public void stopScrolling() {
        isScrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isScrolling) {
                return;
            }

            int scrollY = webView.getScrollY();
            // Content height is in CSS pixels, so it is scaled to screen pixels. For example, 1000
            // at scale 2 gives 2000; minus an 800 px view that is a maxScrollY of 1200, reached
            // after 600 steps of 2 px, about 9.6 s at 16 ms. Content shorter than the view makes
            // maxScrollY negative, so scrolling ends at once.
            int contentHeight = (int) (webView.getContentHeight() * webView.getScale());
            int maxScrollY = contentHeight - webView.getHeight();

            if (scrollY < maxScrollY) {
                webView.scrollBy(0, scrollSpeed);
                handler.postDelayed(this, scrollDelay);
            } else {
                // Stopping before the callback lets the listener call startScrolling again without
                // the restart being cleared.
                stopScrolling();

                if (scrollCompletedListener != null) {
                    scrollCompletedListener.onScrollCompleted();
                }
            }
        }
    };

    public interface OnScrollCompletedListener {
        void onScrollCompleted();
    }
}
