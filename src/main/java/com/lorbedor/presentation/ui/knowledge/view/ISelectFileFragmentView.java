package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * One level of the knowledge file picker.
 */
public interface ISelectFileFragmentView extends IBaseView {

    void renderList();
}
