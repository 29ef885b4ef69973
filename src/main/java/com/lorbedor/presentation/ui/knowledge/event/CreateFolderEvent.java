package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.ShareFolder;

/**
 * A share folder was created.
 */
public class CreateFolderEvent {
    public ShareFolder mShareFolder;
}
