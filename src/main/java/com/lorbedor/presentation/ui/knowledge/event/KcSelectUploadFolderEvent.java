/*
 * Carries the folder, as a Node, chosen as the upload destination.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

public class KcSelectUploadFolderEvent{
    public Node mSelectFolder;
}
