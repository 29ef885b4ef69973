/*
 * Shows one row of 48dp square member avatars that spans the given width. onMeasure works out how
 * many fit and the gap between them, creating item views as needed. onLayout places those views
 * and fills each from the adapter's data. setAdapter registers this view so the adapter can push
 * new lists through updateView, which triggers a new layout. While adding is allowed the last slot
 * is an add button, and clicks go through onItemClick to the adapter's listener.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;

import java.util.ArrayList;
import java.util.List;

public class MemberLayout<T> extends ViewGroup implements MemberLayoutNotifyCallback<T>, OnItemClickListener {

	private final int IMAGE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
			.getDisplayMetrics());

	private final List<CommonMemberItemView> mViewHolderList = new ArrayList<>();

	private List<? extends T> mDataList = new ArrayList<>();

	private MemberLayoutAdapter<T> mMemberLayoutAdapter;

	private int mCount;

	private int mSpace;

	private boolean mAllowAdd = true;

	public MemberLayout(Context context) {
		super(context);
	}

	public MemberLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// With 400px width and 144px items (48dp at density 3), two items fit and the gap is (400
		// - 288) / 1 = 112px.
		mCount = getMeasuredWidth() / IMAGE_SIZE;
		// a single item has no gap to share the remaining width
		mSpace = mCount == 1 ? 0 : (getMeasuredWidth() - IMAGE_SIZE * mCount) / (mCount - 1);

		final int size = mViewHolderList.size();
		if (size < mCount) {
			// Item views are only ever added here, so views made for a wider width stay for reuse.
			// Each captures its index when created and reports it on click.
			for (; mViewHolderList.size() < mCount; ) {
				CommonMemberItemView itemView = new CommonMemberItemView(getContext());
				final int finalI = mViewHolderList.size();
				mViewHolderList.add(itemView);
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						onItemClick(finalI);
					}
				});
			}
		}

		// Children are re-added on every pass so only the first mCount views are attached.
		removeAllViews();
		for (int i = 0; i < mCount; i++) {
			addView(mViewHolderList.get(i), new LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
		}

		measureChildren(widthMeasureSpec, heightMeasureSpec);

		// The height is always one item tall, whatever the height spec.
		setMeasuredDimension(getMeasuredWidth(), IMAGE_SIZE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Outside the layout editor, nothing is placed until both a data list and an adapter are
		// set.
		if (!isInEditMode() && (mDataList == null || mMemberLayoutAdapter == null)) {
			return;
		}

		for (int i = 0; i < mCount; i++) {
			CommonMemberItemView itemView = mViewHolderList.get(i);
			// With a 112px gap, item 1 spans 256 to 400.
			int left = i * (IMAGE_SIZE + mSpace);
			itemView.layout(left, 0, left + IMAGE_SIZE, IMAGE_SIZE);
			if (i == mCount - 1 && mAllowAdd) {
				itemView.mIvAvatar.setImageResource(R.drawable.btn_message_add_group_members_new);
				itemView.setContentDescription(getResources().getString(R.string.add_member));
			} else if (isInEditMode()) {
				itemView.mIvAvatar.setImageResource(R.drawable.default_avatar);
				if (i == 0) {
					itemView.mIvAdmin.setVisibility(VISIBLE);
				}
			} else {
				// Slots past the adapter's size are cleared, so reused views show no avatar from
				// earlier data.
				if (mMemberLayoutAdapter.size() > i) {
					mMemberLayoutAdapter.displayAvatar(itemView.mIvAvatar, mDataList.get(i));
					itemView.mIvAdmin.setVisibility(mMemberLayoutAdapter.displayAdminIcon(mDataList.get(i)) ? VISIBLE : GONE);
				} else {
					itemView.mIvAvatar.setImageDrawable(null);
					itemView.mIvAdmin.setVisibility(GONE);
				}
			}
		}
	}

	public void setAdapter(MemberLayoutAdapter<T> memberLayoutAdapter) {
		mMemberLayoutAdapter = memberLayoutAdapter;
		// After this, the adapter can deliver new lists through updateView.
		mMemberLayoutAdapter.setMemberLayoutNotifyCallback(this);
	}

	@Override
	public void updateView(List<? extends T> dataList) {
		mDataList = dataList;
		requestLayout();
	}

	@Override
	public void onItemClick(int position) {
		// Matches onLayout: the last slot counts as the add button only while adding is allowed.
		if (position == mCount - 1 && mAllowAdd) {
			if (mMemberLayoutAdapter.getMemberLayoutListener() != null) {
				mMemberLayoutAdapter.getMemberLayoutListener().onAddClick();
			}
		} else if (mMemberLayoutAdapter.getMemberLayoutListener() != null && mMemberLayoutAdapter.size() > position) {
			mMemberLayoutAdapter.getMemberLayoutListener().onMemberClick(mDataList.get(position), position);
		}
	}

	public void setAllowAdd(boolean allowAdd) {
		mAllowAdd = allowAdd;
		requestLayout();
	}
}
