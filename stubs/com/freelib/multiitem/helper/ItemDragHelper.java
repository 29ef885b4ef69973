// Stand-in for freelib MultiItem (not served here): a RecyclerView adapter for several item types and dragging items between nested lists, only the members lorbedor calls.
package com.freelib.multiitem.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.listener.OnItemDragListener;

import java.util.List;

/**
 * Drags an item of an inner list (a RecyclerView with a BaseItemAdapter inside a row of the
 * outer list) within its list or into another row's list. A picture of the item follows the
 * finger; the item moves in the lists' data as the finger passes other items; the drop is
 * reported to the OnItemDragListener.
 */
public class ItemDragHelper {
    private final RecyclerView mOuter;
    private OnItemDragListener mListener;
    private boolean mDragging;
    private RecyclerView mCurrentInner;
    private int mCurrentRecyclerPosition = RecyclerView.NO_POSITION;
    private int mCurrentItemPosition = RecyclerView.NO_POSITION;
    private BitmapDrawable mShadow;
    private float mTouchOffsetX;
    private float mTouchOffsetY;
    private boolean mHasOffset;

    public ItemDragHelper(RecyclerView outer) {
        mOuter = outer;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mListener = listener;
    }

    /**
     * Starts dragging the item shown by the holder; the following touches move it.
     */
    public void startDrag(BaseViewHolder holder) {
        if (!(holder.itemView.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView inner = (RecyclerView) holder.itemView.getParent();
        View outerRow = mOuter.findContainingItemView(inner);
        if (outerRow == null || !(inner.getAdapter() instanceof BaseItemAdapter)) {
            return;
        }
        mCurrentInner = inner;
        mCurrentRecyclerPosition = mOuter.getChildAdapterPosition(outerRow);
        mCurrentItemPosition = holder.getAdapterPosition();
        if (mListener != null) {
            mListener.originalRecyclerPosition = mCurrentRecyclerPosition;
            mListener.originalItemPosition = mCurrentItemPosition;
        }
        View itemView = holder.itemView;
        if (itemView.getWidth() > 0 && itemView.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(itemView.getWidth(), itemView.getHeight(), Bitmap.Config.ARGB_8888);
            itemView.draw(new Canvas(bitmap));
            mShadow = new BitmapDrawable(mOuter.getResources(), bitmap);
            mShadow.setAlpha(200);
            int[] outerLoc = new int[2];
            int[] itemLoc = new int[2];
            mOuter.getLocationOnScreen(outerLoc);
            itemView.getLocationOnScreen(itemLoc);
            mShadow.setBounds(itemLoc[0] - outerLoc[0], itemLoc[1] - outerLoc[1],
                    itemLoc[0] - outerLoc[0] + bitmap.getWidth(), itemLoc[1] - outerLoc[1] + bitmap.getHeight());
            mOuter.getOverlay().add(mShadow);
        }
        mHasOffset = false;
        mDragging = true;
    }

    /**
     * Feeds a touch of the screen; true when it was taken by a drag.
     */
    public boolean onTouch(MotionEvent event) {
        if (!mDragging) {
            return false;
        }
        int[] outerLoc = new int[2];
        mOuter.getLocationOnScreen(outerLoc);
        float x = event.getRawX() - outerLoc[0];
        float y = event.getRawY() - outerLoc[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveShadow(x, y);
                moveItemTo(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                return true;
            default:
                return true;
        }
    }

    private void moveShadow(float x, float y) {
        if (mShadow == null) {
            return;
        }
        if (!mHasOffset) {
            mTouchOffsetX = x - mShadow.getBounds().left;
            mTouchOffsetY = y - mShadow.getBounds().top;
            mHasOffset = true;
        }
        int left = (int) (x - mTouchOffsetX);
        int top = (int) (y - mTouchOffsetY);
        mShadow.setBounds(left, top, left + mShadow.getBounds().width(), top + mShadow.getBounds().height());
        mOuter.invalidate();
    }

    private static RecyclerView findInner(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findInner(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void moveItemTo(float x, float y) {
        View outerRow = mOuter.findChildViewUnder(x, y);
        if (outerRow == null) {
            return;
        }
        RecyclerView target = findInner(outerRow);
        if (target == null || !(target.getAdapter() instanceof BaseItemAdapter)) {
            return;
        }
        int[] outerLoc = new int[2];
        int[] targetLoc = new int[2];
        mOuter.getLocationOnScreen(outerLoc);
        target.getLocationOnScreen(targetLoc);
        float localX = x + outerLoc[0] - targetLoc[0];
        float localY = y + outerLoc[1] - targetLoc[1];
        BaseItemAdapter targetAdapter = (BaseItemAdapter) target.getAdapter();
        View under = target.findChildViewUnder(localX, localY);
        int targetPosition;
        if (under != null) {
            targetPosition = target.getChildAdapterPosition(under);
        } else if (localY >= target.getHeight() || targetAdapter.getItemCount() == 0) {
            targetPosition = target == mCurrentInner ? targetAdapter.getItemCount() - 1 : targetAdapter.getItemCount();
        } else {
            return;
        }
        int targetRecyclerPosition = mOuter.getChildAdapterPosition(outerRow);
        if (targetPosition == RecyclerView.NO_POSITION
                || (target == mCurrentInner && targetPosition == mCurrentItemPosition)) {
            return;
        }
        BaseItemAdapter sourceAdapter = (BaseItemAdapter) mCurrentInner.getAdapter();
        List<Object> source = sourceAdapter.getDataList();
        Object item = source.remove(mCurrentItemPosition);
        sourceAdapter.notifyItemRemoved(mCurrentItemPosition);
        List<Object> dest = targetAdapter.getDataList();
        targetPosition = Math.max(0, Math.min(targetPosition, dest.size()));
        dest.add(targetPosition, item);
        targetAdapter.notifyItemInserted(targetPosition);
        mCurrentInner = target;
        mCurrentRecyclerPosition = targetRecyclerPosition;
        mCurrentItemPosition = targetPosition;
    }

    private void finish() {
        mDragging = false;
        if (mShadow != null) {
            mOuter.getOverlay().remove(mShadow);
            mShadow = null;
        }
        if (mListener != null) {
            mListener.onDragFinish(mOuter, mCurrentRecyclerPosition, mCurrentItemPosition);
        }
        mCurrentInner = null;
    }
}
