package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.RootDetail;

/**
 * The members or permissions of a share folder were changed.
 */
public class FolderMemberChangedEvent {
    public RootDetail mRootDetail;

    public FolderMemberChangedEvent(RootDetail rootDetail) {
        mRootDetail = rootDetail;
    }
}
