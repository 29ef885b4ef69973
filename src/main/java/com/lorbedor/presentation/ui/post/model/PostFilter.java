/*
 * Holds the filter chosen for listing posts (纪要): a type, a filter type, a selected group and an
 * optional date range, with -1 and null meaning "not set". copy() duplicates it, checkSame()
 * compares two filters field by field, and checkIsDefault() tells whether nothing is set.
 */
package com.lorbedor.presentation.ui.post.model;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.util.Calendar;

/**
 * 纪要过滤参数model类
 */
public class PostFilter {


    /**
     * -1 means no type is selected; checkIsDefault relies on this value.
     */
    public int mType = -1;

    public int mFilterType = -1;

    /* 选择的分组实体 */
    public PostGroupVM mSelectedGroupVM;

    /* 开始时间 */
    public Calendar mStartDate;

    /* 结束时间 */
    public Calendar mEndDate;

    /**
     * Neither constructor sets this, and neither checkSame nor checkIsDefault compares it.
     */
    public long mMaxId;

    public PostFilter() {
    }

    public PostFilter(int type, int filterType, PostGroupVM selectedGroupVM, Calendar startDate, Calendar endDate) {
        mType = type;
        mFilterType = filterType;
        mSelectedGroupVM = selectedGroupVM;
        mEndDate = endDate;
        mStartDate = startDate;
    }

    /**
     * The copy shares the same group and Calendar objects with this filter; mMaxId is not passed,
     * so the copy's value is 0.
     */
    public PostFilter copy() {
        return new PostFilter(mType, mFilterType, mSelectedGroupVM, mStartDate, mEndDate);
    }

    public boolean checkSame(PostFilter PostFilter) {
        if (PostFilter == null) return false;
        return mType == PostFilter.mType
                && mFilterType == PostFilter.mFilterType
                && checkSelectedGroup(PostFilter.mSelectedGroupVM)
                && checkDate(mStartDate, PostFilter.mStartDate)
                && checkDate(mEndDate, PostFilter.mEndDate);
    }

    private boolean checkSelectedGroup(PostGroupVM selectedGroupVM) {
        if (mSelectedGroupVM == null) {
            return selectedGroupVM == null;
        }
        return mSelectedGroupVM.equals(selectedGroupVM);
    }

    /**
     * Two nulls count as equal; Calendar.equals also compares the calendar settings, not only the
     * instant.
     */
    private boolean checkDate(Calendar date, Calendar otherDate) {
        if (date == null) {
            return otherDate == null;
        }
        return date.equals(otherDate);
    }

    public boolean checkIsDefault() {
        return mType == -1
                && mStartDate == null
                && mEndDate == null
                && mFilterType == -1
                && mSelectedGroupVM == null;
    }
}
