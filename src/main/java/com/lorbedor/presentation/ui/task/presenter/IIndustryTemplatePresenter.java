/*
 * Contract for loading the templates of one category.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IIndustryTemplatePresenter extends IPresenter {
    void getTemplates(String categoryId);
}
