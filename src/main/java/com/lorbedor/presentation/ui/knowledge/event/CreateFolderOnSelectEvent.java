package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.ShareFolder;

/**
 * A share folder was created from the folder picker.
 */
public class CreateFolderOnSelectEvent {
    public ShareFolder mShareFolder;
}
