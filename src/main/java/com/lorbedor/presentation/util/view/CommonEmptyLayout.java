/*
 * A placeholder layout that inflates an icon, title and subtitle into itself, binds them, fills
 * them from XML attributes and gives the icon a top margin. Each setter stores its value and
 * pushes it to the matching view at once; each getter returns the stored value. EmptyOption
 * gathers the same four values through chained calls, and setEmptyOption applies them through
 * those setters.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class CommonEmptyLayout extends LinearLayout {

    @BindView(R.id.layout_empty_icon)
    AppCompatImageView mIvIcon;
    @BindView(R.id.layout_empty_title)
    TextView mTvTitle;
    @BindView(R.id.layout_empty_subtitle)
    TextView mTvSubtitle;

    private final int DEFAULT_OFFSET = 0;

    private int mOffset;
    private int mIconDrawableId;
    private String mTitle;
    private String mSubtitle;

    public CommonEmptyLayout(Context context) {
        this(context, null);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating and binding must come first, because the attribute values below are written
        // straight into the bound fields, which are null before bind.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_empty, this, true);
        ButterKnife.bind(this);

        // styleable indices: 0 offset, 1 icon, 2 title, 3 subtitle
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyLayout);
        // Missing attributes fall back to an offset of 0, a resource id of 0 and null strings.
        mOffset = ta.getDimensionPixelSize(0, 0);
        mIconDrawableId = ta.getResourceId(1, 0);
        mTitle = ta.getString(2);
        mSubtitle = ta.getString(3);
        ta.recycle();

        mIvIcon.setImageResource(mIconDrawableId);
        mTvTitle.setText(mTitle);
        mTvSubtitle.setText(mSubtitle);
        ((LinearLayout.LayoutParams) mIvIcon.getLayoutParams()).topMargin = mOffset;
    }

    public int getIconDrawableId() {
        return mIconDrawableId;
    }

    public void setIconDrawableId(int drawableId) {
        this.mIconDrawableId = drawableId;
        mIvIcon.setImageResource(mIconDrawableId);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        mTvTitle.setText(mTitle);
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        mTvSubtitle.setText(mSubtitle);
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * Writes into the icon's existing params, which must be LinearLayout.LayoutParams or the cast
     * throws ClassCastException.
     */
    public void setOffset(int offset) {
        this.mOffset = offset;
        ((LinearLayout.LayoutParams) mIvIcon.getLayoutParams()).topMargin = offset;
    }

    /**
     * Converts dp to pixels with this view's display metrics and truncates the result; 1.5 dp at
     * density 2.75 gives 4.125, returned as 4.
     */
    public int dp2Px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Holder whose methods each set one field and return the same instance, so calls can be
     * chained.
     */
    public static final class EmptyOption {
        private int mOffset;
        private int mIconDrawableId;
        private String mTitle;
        private String mSubtitle;

        public EmptyOption mOffset(int val) {
            mOffset = val;
            return this;
        }

        public EmptyOption mIconDrawableId(int val) {
            mIconDrawableId = val;
            return this;
        }

        public EmptyOption mTitle(String val) {
            mTitle = val;
            return this;
        }

        public EmptyOption mSubtitle(String val) {
            mSubtitle = val;
            return this;
        }
    }

    /**
     * A null option is ignored. The offset is always applied, so an option without one resets the
     * margin to 0. The icon is set only for a nonzero id, and the title and subtitle only when
     * non-empty, so unset fields keep the current content.
     */
    public void setEmptyOption(EmptyOption emptyOption) {
        if (emptyOption != null) {
            setOffset(emptyOption.mOffset);
            if (emptyOption.mIconDrawableId != 0)
                setIconDrawableId(emptyOption.mIconDrawableId);
            if (!TextUtils.isEmpty(emptyOption.mTitle))
                setTitle(emptyOption.mTitle);
            if (!TextUtils.isEmpty(emptyOption.mSubtitle))
                setSubtitle(emptyOption.mSubtitle);
        }
    }
}
