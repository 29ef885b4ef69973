package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A project detail page.
 */
public interface IProjectDetailFragmentView extends IBaseView {
}
