/*
 * Builds one child view per adapter entry in a horizontal row. After each layout pass it hides any
 * child whose right edge goes past the content width. The adapter keeps a reference back to this
 * layout, so the adapter's setData can rebuild the row.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A single row of member avatars; those that do not fit the width are left out.
 */
public class GroupMemberLayout extends LinearLayout {
    private GroupMemberLayoutAdapter<?> mAdapter;

    public GroupMemberLayout(Context context) {
        this(context, null);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(GroupMemberLayoutAdapter<?> adapter) {
        mAdapter = adapter;
        // The adapter must not be null. Attaching it lets it call notifyDataChanged later, and the
        // row is then built at once from its current data.
        adapter.attach(this);
        notifyDataChanged();
    }

    void notifyDataChanged() {
        // Each change rebuilds the row from scratch, creating every entry's view again.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View view = mAdapter.createView(i);
            // Keeps LinearLayout params the item view already has; otherwise the view wraps its
            // content.
            LayoutParams params = view.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) view.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A 4 dp gap goes before every item except the first.
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(view, params);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The right content edge, in the same frame as child.getRight().
        int width = r - l - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // INVISIBLE keeps each child's slot, so hiding one does not shift the others or change
            // which ones overflow.
            child.setVisibility(child.getRight() > width ? INVISIBLE : VISIBLE);
        }
    }
}
