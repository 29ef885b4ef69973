package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Creates or edits a custom schedule category.
 */
public interface IScheduleCategoryEditPresenter extends IPresenter {
}
