/*
 * Keeps the three lists of targets a post can be sent to (common groups, personal groups and
 * projects) for a screen to read. It has plain getters and setters and derives nothing.
 */
package com.lorbedor.domain.viewdata.post.vm;

import java.util.List;

/**
 * Where a post can go: the common ranges, the user's own groups and the companies.
 */
public class PostSelectableRangeVM {

    /**
     * All three lists are null until set. The setters keep the given list object rather than a
     * copy.
     */
    private List<PostGroupVM> mCommonPostGroupVMList;
    private List<PostGroupVM> mPersonalPostGroupVMList;
    private List<PostProjectVM> mPostProjectVMList;

    public List<PostGroupVM> getCommonPostGroupVMList() {
        return mCommonPostGroupVMList;
    }

    public void setCommonPostGroupVMList(List<PostGroupVM> commonPostGroupVMList) {
        mCommonPostGroupVMList = commonPostGroupVMList;
    }

    public List<PostGroupVM> getPersonalPostGroupVMList() {
        return mPersonalPostGroupVMList;
    }

    public void setPersonalPostGroupVMList(List<PostGroupVM> personalPostGroupVMList) {
        mPersonalPostGroupVMList = personalPostGroupVMList;
    }

    public List<PostProjectVM> getPostProjectVMList() {
        return mPostProjectVMList;
    }

    public void setPostProjectVMList(List<PostProjectVM> postProjectVMList) {
        mPostProjectVMList = postProjectVMList;
    }
}
