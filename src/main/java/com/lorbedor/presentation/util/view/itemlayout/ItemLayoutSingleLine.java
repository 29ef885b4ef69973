/*
 * A fixed-size list row with an icon and a one-line title. The constructor inflates the row layout
 * into this view and binds its two children. It then styles the title from TextView_List_Title,
 * lets any XML attributes override the text, color, size and icon, and optionally adds a
 * touch-feedback background. onMeasure ignores the parent's limits and always sizes the row to the
 * screen width by 56dp. The setters change the bound views after construction.
 */
package com.lorbedor.presentation.util.view.itemlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ItemLayoutSingleLine extends RelativeLayout {

	@BindView(R.id.iv_icon) RoundedImageView mIvIcon;
	@BindView(R.id.tv_title) TextView mTvTitle;

	private final int mWidth;
	private final int mHeight;

	public ItemLayoutSingleLine(Context context) {
		this(context, null);
	}

	public ItemLayoutSingleLine(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ItemLayoutSingleLine(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		mWidth = displayMetrics.widthPixels;
		// 56dp in pixels for this display; at density 3.0 that is 168px.
		mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, displayMetrics);
		LayoutInflater.from(getContext()).inflate(R.layout.layout_item_single_line, this, true);
		// Must follow the inflate, because the ids are looked up among the inflated children;
		// until then mIvIcon and mTvTitle are null.
		ButterKnife.bind(this);


		TypedArray typedArray = getContext().obtainStyledAttributes(R.style.TextView_List_Title,
				new int[]{android.R.attr.textSize, android.R.attr.textColor});
		// If the style lacks an attribute, the value is -1. These values then serve as fallbacks
		// for the XML lookup below.
		float textSize = typedArray.getDimension(0, -1);
		int textColor = typedArray.getColor(1, -1);
		typedArray.recycle();

		typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemLayoutSingleLine);
		// The numbers are indices into the ItemLayoutSingleLine styleable array; with no icon
		// attribute, drawableRes stays 0.
		int drawableRes = typedArray.getResourceId(0, 0);
		String title = typedArray.getString(2);
		textColor = typedArray.getColor(3, textColor);
		textSize = typedArray.getDimension(4, textSize);
		boolean setBackground = typedArray.getBoolean(1, true);
		typedArray.recycle();

		mIvIcon.setImageResource(drawableRes);
		mTvTitle.setText(title);
		mTvTitle.setTextColor(textColor);
		// getDimension gives pixels, so the unit here is px, whereas setTextSize below takes sp.
		mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		if (setBackground) {
			TypedValue outValue = new TypedValue();
			// Uses the theme's selectable-item background to show touch feedback; setting the
			// attribute at index 1 to false keeps the default background.
			getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			setBackgroundResource(outValue.resourceId);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
	}

	public void setTitle(String title) {
		mTvTitle.setText(title);
	}

	public void setTitle(@StringRes int resId) {
		mTvTitle.setText(resId);
	}

	public void setIcon(@DrawableRes int resId) {
		mIvIcon.setImageResource(resId);
	}

	public void setTextColor(int color) {
		mTvTitle.setTextColor(color);
	}

	public void setTextSize(float spSize) {
		mTvTitle.setTextSize(spSize);
	}
}
