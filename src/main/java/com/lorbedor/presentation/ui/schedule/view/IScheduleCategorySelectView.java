/*
 * Contract for the category picker view. The work and task categories are shown as selected or
 * unselected, and the custom categories are listed and marked by position. The view also has a
 * call that shows an error when no category is chosen.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Choice of schedule categories: work, task and custom ones.
 */
public interface IScheduleCategorySelectView extends IBaseView {

    void selectWorkCategory();

    void unSelectWorkCategory();

    void selectTaskCategory();

    void unSelectTaskCategory();

    void showCustomCategory(List<ScheduleCategoryVM> customCategories);

    void selectCustomCategory(int position);

    void unSelectCustomCategory(int position);

    void showCategoryShouldSelectOneError();
}
