/*
 * Stacks a 14 sp title above a MemberLayout row, with 16 dp padding at the sides and 8 dp above
 * and below. The title and the adapter are passed straight through to their views.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled row of member avatars.
 */
public class CommonMemberLayout<T> extends LinearLayout {
    private final TextView mTvTitle;
    private final MemberLayout<T> mMemberLayout;

    public CommonMemberLayout(Context context) {
        this(context, null);
    }

    public CommonMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The member row is created here, so callers can set it up only through setAdapter.
        mMemberLayout = new MemberLayout<>(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 8 dp separates the row from the title.
        params.topMargin = padding / 2;
        addView(mMemberLayout, params);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setAdapter(MemberLayoutAdapter<T> adapter) {
        // The adapter is handed on unchanged; the member row does all the work with it.
        mMemberLayout.setAdapter(adapter);
    }
}
