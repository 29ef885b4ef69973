/*
 * Holds a public agree-or-refuse flag and project id, stored as given by the constructor.
 */
package com.lorbedor.presentation.ui.mine.event;

public class RefuseAgreeApprovalEvent {
    public boolean mIsAgree;
    public String mProjectId;

    public RefuseAgreeApprovalEvent(boolean isAgree, String projectId) {
        mIsAgree = isAgree;
        mProjectId = projectId;
    }
}
