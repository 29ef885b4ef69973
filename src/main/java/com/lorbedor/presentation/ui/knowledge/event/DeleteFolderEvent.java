package com.lorbedor.presentation.ui.knowledge.event;

/**
 * A share folder was deleted.
 */
public class DeleteFolderEvent {
    public String mFolderId;

    public DeleteFolderEvent(String folderId) {
        mFolderId = folderId;
    }
}
