package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Choice of the link visibility of a knowledge file.
 */
public interface IFileDispatchAuthorityEditView extends IBaseView {

    void onVisibleTypeUpdated(int visibleType);
}
