/*
 * Turns the system-bar insets into padding through one listener on the root. The top and bottom
 * shares go to the toolbar and the bottom view when they exist, so no edge is padded twice.
 */
package com.pririlin.TheHighwayCode;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps content clear of the system bars when the window is drawn edge to edge.
 */
public final class InsetsHelper {

    private InsetsHelper() {
    }

    /**
     * Pads the toolbar (or the root when there is none) by the top bar, the bottom view (or the
     * root) by the bottom bar, and the root by the side bars.
     */
    public static void applyEdgeToEdge(View root, View toolbar, View bottom) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // With a toolbar, the root's top padding is 0 and the toolbar takes that share: a top
            // bar of 24 gives the root 0 and the toolbar 24.
            root.setPadding(bars.left, toolbar == null ? bars.top : 0, bars.right, bottom == null ? bars.bottom : 0);
            if (toolbar != null) {
                // Only the top side is replaced. setPadding overwrites the old values, so repeated
                // dispatches never add up.
                toolbar.setPadding(toolbar.getPaddingLeft(), bars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            }
            if (bottom != null) {
                bottom.setPadding(bottom.getPaddingLeft(), bottom.getPaddingTop(), bottom.getPaddingRight(), bars.bottom);
            }
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }
}
