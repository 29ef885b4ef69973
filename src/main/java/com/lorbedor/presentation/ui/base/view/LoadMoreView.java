/*
 * Builds a footer row in code rather than from a layout: a full-width, 48dp-high horizontal bar
 * with a 20dp spinner and a text next to it, both centered. showLoading makes the spinner visible
 * and sets the loading text.
 */
package com.lorbedor.presentation.ui.base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Footer row of a paged list, shown while the next page loads.
 */
public class LoadMoreView extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTvText;

    public LoadMoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(48)));
        mProgressBar = new ProgressBar(context);
        int size = DisplayUtil.dp2Px(20);
        addView(mProgressBar, new LayoutParams(size, size));
        mTvText = new TextView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8dp left margin keeps the text apart from the spinner; margins belong to the
        // LinearLayout params, which is why this one is built separately from the spinner's.
        lp.leftMargin = DisplayUtil.dp2Px(8);
        addView(mTvText, lp);
    }

    public void showLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mTvText.setText(R.string.loading_more);
    }
}
