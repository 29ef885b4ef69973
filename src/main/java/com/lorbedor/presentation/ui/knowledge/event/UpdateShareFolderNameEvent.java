/*
 * Holds a share folder's id and its new name, both stored as given.
 */
package com.lorbedor.presentation.ui.knowledge.event;

/**
 * A share folder was renamed.
 */
public class UpdateShareFolderNameEvent {
    public String mFolderId;
    public String mName;

    public UpdateShareFolderNameEvent(String folderId, String name) {
        mFolderId = folderId;
        mName = name;
    }
}
