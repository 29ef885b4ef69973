/*
 * Callback given a view with its current and previous left and top scroll positions.
 */
package com.lorbedor.presentation.ui.task.helper;

import android.view.View;

public interface ScrollChangeListener {
    void onScrollChanged(View view, int l, int t, int oldl, int oldt);
}
