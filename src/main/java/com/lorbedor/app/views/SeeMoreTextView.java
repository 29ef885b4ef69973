/*
 * A vertical LinearLayout holding the content text and a hidden "see more" label. setFold and
 * setChange each store one flag and then call apply, which sets the line limit and, once the text
 * has been laid out, shows the label only if the text was actually cut. Because mExpanded starts
 * true, nothing folds until setChange(false) is called, whatever setFold says.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

/**
 * A text that, when folding is on and it is not expanded, shows at most a few lines and a
 * "see more" label below.
 */
public class SeeMoreTextView extends LinearLayout {
    private static final int FOLDED_LINES = 6;
    private final MyTextViewEx mTvContent;
    private final TextView mTvSeeMore;
    private boolean mFold;
    /**
     * Starts expanded, so turning folding on alone does not shorten the text.
     */
    private boolean mExpanded = true;

    public SeeMoreTextView(Context context) {
        this(context, null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvContent = new MyTextViewEx(context);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mTvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvSeeMore = new TextView(context);
        mTvSeeMore.setText(R.string.see_more);
        mTvSeeMore.setTextColor(getResources().getColor(R.color.blue_lorbedor));
        mTvSeeMore.setVisibility(GONE);
        addView(mTvSeeMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public MyTextViewEx getTvContent() {
        return mTvContent;
    }

    public View getSeeMoreView() {
        return mTvSeeMore;
    }

    public boolean isFold() {
        return mFold;
    }

    /**
     * Whether long text may be folded at all.
     */
    public void setFold(boolean fold) {
        mFold = fold;
        apply();
    }

    /**
     * True shows the whole text, false folds it (where folding is on).
     */
    public void setChange(boolean expanded) {
        mExpanded = expanded;
        apply();
    }

    private void apply() {
        boolean folded = mFold && !mExpanded;
        // Integer.MAX_VALUE lifts the line limit when not folded.
        mTvContent.setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
        // The label is hidden first so it never shows a stale state while the new layout is
        // measured.
        mTvSeeMore.setVisibility(GONE);
        if (folded) {
            // Posted because the layout reflects the new line limit only after the next layout
            // pass; reading it immediately could give no layout or the old one.
            mTvContent.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = mTvContent.getLayout();
                    // The text counts as cut when it reports more than six lines or its last
                    // laid-out line is ellipsized; with no layout yet the label stays hidden.
                    boolean cut = layout != null && layout.getLineCount() > 0
                            && (mTvContent.getLineCount() > FOLDED_LINES
                            || layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
                    // Checks the flags again because setFold or setChange may have run between
                    // posting and this run.
                    mTvSeeMore.setVisibility(cut && mFold && !mExpanded ? VISIBLE : GONE);
                }
            });
        }
    }
}
