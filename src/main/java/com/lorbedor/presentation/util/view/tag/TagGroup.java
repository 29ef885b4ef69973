/*
 * Lays out a list of tag views in wrapping rows and keeps them in step with a parallel list of tag
 * view models. setTagList, addNewTag and removeTag change both lists and then rebuild the children
 * through updateTagView. In edit mode, updateTagView appends one input tag (state 1) at the end.
 * The TagView children call back into this group to add, delete, check and type. onMeasure writes
 * each child's left and top into mTagViewPositions, and onLayout places the children from that
 * array, so the array must hold two ints per view before a layout pass. Index i in mTagList is
 * treated as the model for index i in mTagViewList.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;
import com.lorbedor.presentation.util.view.tag.callback.TagGroupChangeListener;
import com.lorbedor.presentation.util.view.tag.callback.TagSearchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag View Set
 */
public class TagGroup extends ViewGroup implements TagActionListener {
    private static final String TAG = TagGroup.class.getSimpleName();
    /**
     * State initialization
     */
    private boolean mIsEditMode = false;
    /**
     * Horizontal and vertical spacing between tags, in layout pixels; it is also added once below
     * the last row.
     */
    private int mGap = 16;
    /**
     * Scratch coordinates that onLayout overwrites for each child it places.
     */
    int mTagViewLeft;
    int mTagViewTop;

    /**
     * Views in display order; in edit mode the last one is the input tag, which has no entry in
     * mTagList.
     */
    private List<TagView> mTagViewList = new ArrayList<>();
    private List<TaskTagVM> mTagList = new ArrayList<>();
    /**
     * The left and top of the view at index i are stored at 2*i and 2*i+1; onMeasure fills them
     * and onLayout reads them.
     */
    private int[] mTagViewPositions;
    private Context mContext;

    private TagSearchCallback mSearchCallback;
    private TagGroupChangeListener mChangeListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Trigger child elements take measurement
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Get width measure of parent container
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height of the previously placed tag, used as the row height when a wrap happens.
        int height = 0;
        // tagView Value temporary
        int left = 0, top = 0, right;
        // traversal tagview get all location information
        int childCount = mTagViewList.size();
        for (int i = 0; i < childCount; i++) {
            TagView tagview = mTagViewList.get(i);
            // Example with width 300, gap 16 and three tags 100 wide: the first sits at 0 and the
            // second at 116 (right edge 216); the third would end at 332, so it wraps to left 0
            // and top 16 plus the second tag's height.
            right = left + tagview.getMeasuredWidth();
            // If the tagview exceeds the width of the container, wrap to the next line
            if (right > widthSize) {
                left = 0;
                // The step down uses the height of the tag just before the wrap, not the tallest
                // tag in the row.
                top += (mGap + height);
            }
            // Set The Coordinates
            mTagViewPositions[2 * i] = left;
            mTagViewPositions[2 * i + 1] = top;
            // Offsetting location
            left += (tagview.getMeasuredWidth() + mGap);
            // Remember the row height
            height = tagview.getMeasuredHeight();
        }
        // Set container height
        setMeasuredDimension(widthSize, top + height + mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = mTagViewList.size();
        for (int i = 0; i < childCount; i++) {
            TagView childView = mTagViewList.get(i);
            mTagViewLeft = mTagViewPositions[2 * i];
            mTagViewTop = mTagViewPositions[2 * i + 1];
            childView.layout(
                    mTagViewLeft,
                    mTagViewTop,
                    mTagViewLeft + childView.getMeasuredWidth(),
                    mTagViewTop + childView.getMeasuredHeight());
        }

        // Each layout pass moves focus to the input tag when it is the last view.
        if (childCount > 0 && mTagViewList.get(childCount - 1).isInputTag()) {
            mTagViewList.get(childCount - 1).requestFocus();
        }
    }

    public void setMode(boolean mode) {
        if (mIsEditMode != mode) {
            mIsEditMode = mode;
            //Delete blank input boxes when exiting edit mode
            if (!mIsEditMode && mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == 1) {
                // Only the list entry is dropped here; updateTagView below removes all child views
                // and re-adds what remains.
                mTagViewList.remove(mTagViewList.size() - 1);
            }
            updateTagView();
        }
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    /**
     * Update the input box according to the mode
     */
    private void updateTagView() {
        // Children are rebuilt from scratch on each call, so the child order always follows
        // mTagViewList.
        removeAllViews();
        if (mIsEditMode) {
            addInputTagView();
        }
        for (TagView tagView : mTagViewList) {
            addView(tagView, generateDefaultLayoutParams());
            tagView.setTagActionListener(this);
            // Tags respond to clicks only in edit mode.
            tagView.setClickable(mIsEditMode);
            //Reset the check state unless shown in the layout editor
            if (!isInEditMode()) {
                tagView.setChecked(false);
            }
        }
        // The positions array only grows here; a larger existing array is kept, since onMeasure
        // reads just the first 2*size entries.
        if (mTagViewPositions == null || mTagViewPositions.length < mTagViewList.size() * 2) {
            mTagViewPositions = new int[mTagViewList.size() * 2];
        }
        requestLayout();
        invalidate();
    }

    /**
     * Editable Mode to Add Input Boxes
     */
    private void addInputTagView() {
        // state 1 marks the input box
        if (mTagViewList.size() <= 0 || mTagViewList.get(mTagViewList.size() - 1).getState() != 1) {
            // An input tag is added only when the last view is not already one, so repeated calls
            // keep a single input box.
            TagView tagView = new TagView(getContext());
            tagView.setState(1);
            mTagViewList.add(tagView);
        }
    }

    //删除某个tag
    @Override
    public void onDeleteTag(TagView tagView) {
        // This relies on mTagList and mTagViewList sharing indices; the listener receives the
        // model before it is removed.
        int indexOf = mTagViewList.indexOf(tagView);
        if (indexOf != -1) {
            if (mChangeListener != null) {
                mChangeListener.onTagRemove(mTagList.get(indexOf));
            }
            mTagList.remove(indexOf);
            mTagViewList.remove(tagView);
            removeView(tagView);
        }
    }

    /**
     * Add Tag Term
     *
     * @param tagview  The View that received the operation
     * @param tagValue Changes to add
     */
    @Override
    public boolean onAddTag(TagView tagview, String tagValue) {
        boolean result = true;

        TaskTagVM tagVM = new TaskTagVM();
        TaskTag taskTag = new TaskTag(tagValue);
        tagVM.setData(taskTag);
        tagVM.setSelected(true);
        // The duplicate check goes through TaskTagVM equality against the existing models.
        int indexOf = mTagList.indexOf(tagVM);
        if (indexOf != -1) {
            Toast toast = Toast.makeText(getContext(), R.string.tag_already_added, Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // Returning false reports the duplicate back to the calling TagView.
            result = false;
        } else {
            mTagList.add(tagVM);
            if (mChangeListener != null) {
                mChangeListener.onTagAdded(tagVM);
            }
            // A new state-1 view is appended through addTagView instead of rebuilding all the
            // children.
            TagView tagView = new TagView(getContext());
            tagView.setState(1);
            addTagView(tagView);
        }

        return result;
    }
    private void addTagView(TagView tagView) {
        addView(tagView, generateDefaultLayoutParams());
        tagView.setTagActionListener(this);
        mTagViewList.add(tagView);
        // Resized to exactly two ints per view so that the next onMeasure can write every
        // position.
        mTagViewPositions = new int[mTagViewList.size() * 2];
        requestLayout();
    }

    @Override
    public void onChecked(TagView checkedTag) {
        // Keeps at most one tag checked by clearing every other checked tag.
        for (TagView tagView : mTagViewList) {
            if (tagView != checkedTag && tagView.isChecked()) {
                tagView.setChecked(false);
            }
        }
    }

    //取消焦点
    @Override
    public void onInputState(TagView inputTag) {
        for (TagView tagView : mTagViewList) {
            if (tagView != inputTag && tagView.isChecked()) {
                tagView.setChecked(false);
            }
        }
    }

    @Override
    public void onInputting(String text) {
        if (null != mSearchCallback) {
            // Null or empty text clears the search, and any other text is passed on; with no
            // callback set, input is ignored.
            if (TextUtils.isEmpty(text)) {
                mSearchCallback.onSearchClear();
            } else {
                mSearchCallback.onSearchChanged(text);
            }
        }
    }

    public void setTagList(List<TaskTagVM> tagList) {
        // The caller's list is kept by reference, so later adds and removes here also change it.
        mTagList = tagList;
        mTagViewList.clear();
        for (TaskTagVM tagVM : mTagList) {
            TagView tagView = createTagView(tagVM);
            mTagViewList.add(tagView);
        }
        updateTagView();
    }

    @NonNull
    private TagView createTagView(TaskTagVM tagVM) {
        TagView tagView = new TagView(mContext);
        tagView.setText(tagVM.getTagName());
        // Color tags show an oval in the tag color; other tags hide it.
        if (tagVM.isColorTag()) {
            tagView.setShowOval(true);
            tagView.setTagColor(tagVM.getTagColor());
        } else {
            tagView.setShowOval(false);
        }
        return tagView;
    }

    /**
     * 新增新建标签
     */
    public void addNewTag(TaskTagVM tagVM) {
        mTagList.add(tagVM);
        TagView tagView = createTagView(tagVM);
        // In edit mode the new tag goes before the last view so the input box stays last; for
        // example, views [A, input] become [A, B, input].
        if (mIsEditMode && mTagViewList.size() != 0) {
            mTagViewList.add(mTagViewList.size() - 1, tagView);
        } else {
            mTagViewList.add(tagView);
        }
        updateTagView();
    }

    public void removeTag(TaskTagVM needRemoveTag) {
        // The model's index is reused for the view list, which matches only when the views were
        // built from mTagList in the same order.
        int indexOf = mTagList.indexOf(needRemoveTag);
        if (indexOf != -1) {
            mTagList.remove(indexOf);
            mTagViewList.remove(indexOf);
            updateTagView();
        }
    }

    public void setTagSearchCallback(TagSearchCallback tagSearchCallback) {
        mSearchCallback = tagSearchCallback;
    }

    public void setTagChangeListener(TagGroupChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }

    public void emptyInput() {
        // Clears only the input tag's text; the tags themselves are left as they are.
        if (mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == 1) {
            mTagViewList.get(mTagViewList.size() - 1).setText(null);
        }
    }
}
