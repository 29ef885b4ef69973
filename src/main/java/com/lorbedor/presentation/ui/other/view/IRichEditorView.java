package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows and edits one HTML description.
 */
public interface IRichEditorView extends IBaseView {

    void renderContent(String content);
}
