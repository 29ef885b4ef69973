/*
 * Stacks an avatar image that fills the frame with 4 dp of padding and a 16 dp admin badge pinned
 * to the bottom-end corner. Both image views are public, so callers set the picture and show the
 * badge.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbedor.R;

/**
 * One avatar slot: the avatar and, at its corner, an admin badge (hidden by default).
 */
public class CommonMemberItemView extends FrameLayout {
    public final ImageView mIvAvatar;
    public final ImageView mIvAdmin;

    public CommonMemberItemView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density);
        mIvAvatar = new ImageView(context);
        // Centre-crop fills the padded area without distorting the avatar.
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvAvatar.setPadding(padding, padding, padding, padding);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int badge = (int) (16 * density);
        mIvAdmin = new ImageView(context);
        mIvAdmin.setImageResource(R.drawable.ic_admin);
        mIvAdmin.setVisibility(GONE);
        // Added after the avatar so it draws on top of it.
        addView(mIvAdmin, new LayoutParams(badge, badge, Gravity.END | Gravity.BOTTOM));
    }
}
