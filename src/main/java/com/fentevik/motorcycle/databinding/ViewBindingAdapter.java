/*
 * Maps a boolean to visibility: false gives GONE, not INVISIBLE, so a hidden view takes no layout
 * space.
 */
package com.fentevik.motorcycle.databinding;

import android.view.View;

public class ViewBindingAdapter {

    /**
     * Visible, or gone.
     */
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
