/*
 * Contract for the category picker presenter. One init overload seeds a category list and a
 * current category, and the other takes a page type. The remaining calls load custom categories,
 * toggle the work and task categories, select or delete a custom category by list position, and
 * finish the selection.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;

/**
 * Schedule categories to choose from, and deleting custom ones.
 */
public interface IScheduleCategorySelectPresenter extends IPresenter {

    void init(ArrayList<ScheduleCategoryVM> scheduleCategoryVMs, ScheduleCategoryVM scheduleCategoryVM);

    void init(int pageType);

    void loadCustomCategories();

    void finishSelectCategories();

    void checkedWorkCategory(boolean working);

    void checkedTaskCategory(boolean working);

    void selectCustomCategory(int position);

    void deleteCustomCategory(int position);
}
