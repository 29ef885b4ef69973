/*
 * Drives a category picker that works either as single choice or as multiple choice. It keeps
 * selection flags on two built-in category objects (ids "1" and "2") and on a list of custom
 * categories loaded from ScheduleViewData. init(list, vm) must run first: it fixes the mode,
 * creates the built-in objects and registers on the event bus, and destroy unregisters.
 * loadCustomCategories fills the list and copies the caller's earlier selection onto it. The check
 * and select handlers then flip flags and mirror them on the view, and finishSelectCategories
 * posts the result in a ScheduleSelectCategoryEvent and closes the view. Create, edit and delete
 * events reach receiveScheduleCategoryChange, which patches the list and its flags.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleCategorySelectPresenter extends BasePresenter<IScheduleCategorySelectView>
        implements IScheduleCategorySelectPresenter {

    private ScheduleViewData mScheduleViewData;
    private ScheduleCategoryVM mTaskCategory;
    private ScheduleCategoryVM mWorkCategory;
    /**
     * Starts as an empty list, so the loops over it in the handlers and in updateUI run safely
     * before the first load finishes.
     */
    private List<ScheduleCategoryVM> mCustomScheduleCategories = new ArrayList<>();
    /**
     * Single-choice input from init. A non-null value also selects the single-choice branch in
     * loadCustomCategories and finishSelectCategories, which matches isMultiChoice.
     */
    private ScheduleCategoryVM mSelectedCategoryVM;

    private int mPageType;
    private boolean isMultiChoice; // false表示单选，true表示多选
    /**
     * The category most recently made current by a select or a create. In single choice, the
     * delete handler compares against it to decide whether to fall back to the work category.
     */
    private ScheduleCategoryVM mCurSelectedCategoryVM;
    /**
     * The caller's earlier multi-choice selection. Null means every category starts selected, as
     * updateAllCategoriesSelected shows.
     */
    private ArrayList<ScheduleCategoryVM> mSelectedCategoryVMs;

    public ScheduleCategorySelectPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ArrayList<ScheduleCategoryVM> scheduleCategoryVMs, ScheduleCategoryVM scheduleCategoryVM) {
        mSelectedCategoryVMs = scheduleCategoryVMs;
        mSelectedCategoryVM = scheduleCategoryVM;
        // The mode comes from the arguments. Passing a single category means single choice;
        // passing null for it means multiple choice, whatever the list holds.
        isMultiChoice = mSelectedCategoryVM == null;
        // Nearly every method below reads these two objects, so calling them before this init
        // throws a NullPointerException.
        mTaskCategory = ScheduleCategoryVM.createTaskCategory();
        mWorkCategory = ScheduleCategoryVM.createWorkCategory();
        // Registering lets receiveScheduleCategoryChange see category changes, including the
        // delete event this presenter posts itself.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void init(int pageType) {
        this.mPageType = pageType;
    }

    @Override
    public void loadCustomCategories() {
        mView.showLoading();
        mScheduleViewData.getCustomCategories()
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleCategoryVM>>() {
                    @Override
                    public void onNext(List<ScheduleCategoryVM> categoryVMList) {
                        // A null list is ignored and leaves the current list, flags and view
                        // untouched.
                        if (categoryVMList != null) {
                            if (mCustomScheduleCategories == null) {
                                mCustomScheduleCategories = new ArrayList<>();
                            }

                            // Clearing first means a reload replaces entries instead of adding
                            // duplicates.
                            mCustomScheduleCategories.clear();
                            mCustomScheduleCategories.addAll(categoryVMList);

                            // The selection is applied only after the custom list is filled,
                            // because custom matches are looked up with indexOf in that list.
                            if (mSelectedCategoryVM != null) {
                                updateCategoriesSelectState(mSelectedCategoryVM);
                            } else {
                                updateAllCategoriesSelected(mSelectedCategoryVMs);
                            }

                            updateUI();
                        }
                    }
                });
    }

    /**
     * Maps one incoming category onto this presenter's own objects. Ids "1" and "2" go to the
     * built-in objects; any other id is matched in the custom list through
     * ScheduleCategoryVM.equals, and nothing happens if it is absent. Flags are only set here,
     * never cleared.
     */
    private void updateCategoriesSelectState(ScheduleCategoryVM selectedCategoryVM) {
        if (selectedCategoryVM != null) {
            if ("1".equals(selectedCategoryVM.getData().categoryId)) {
                mWorkCategory.setSelected(true);
                mCurSelectedCategoryVM = mWorkCategory;
            } else if ("2".equals(selectedCategoryVM.getData().categoryId)) {
                mTaskCategory.setSelected(true);
                mCurSelectedCategoryVM = mTaskCategory;
            } else if (mCustomScheduleCategories != null) {
                int taskCategoryPosition = mCustomScheduleCategories.indexOf(selectedCategoryVM);
                if (taskCategoryPosition > -1) {
                    mCustomScheduleCategories.get(taskCategoryPosition).setSelected(true);
                    mCurSelectedCategoryVM = mCustomScheduleCategories.get(taskCategoryPosition);
                }
            }
        }
    }

    /**
     * A null list means there is no earlier choice, so every category is selected. Otherwise the
     * built-in flags copy the incoming isSelected value, and a custom entry found in the list is
     * marked selected.
     */
    private void updateAllCategoriesSelected(ArrayList<ScheduleCategoryVM> scheduleCategoryVMs) {
        if (scheduleCategoryVMs == null) {
            mTaskCategory.setSelected(true);
            mWorkCategory.setSelected(true);
            for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
                scheduleCategoryVM.setSelected(true);
            }
        } else {
            for (ScheduleCategoryVM categoryVM : scheduleCategoryVMs) {
                if ("1".equals(categoryVM.getData().categoryId)) {
                    mWorkCategory.setSelected(categoryVM.isSelected());
                } else if ("2".equals(categoryVM.getData().categoryId)) {
                    mTaskCategory.setSelected(categoryVM.isSelected());
                } else {
                    int customCategoryPosition = mCustomScheduleCategories.indexOf(categoryVM);
                    if (customCategoryPosition > -1) {
                        mCustomScheduleCategories.get(customCategoryPosition).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Sends explicit select or unselect calls for the two built-in rows, then hands the whole
     * custom list to the view in one call.
     */
    private void updateUI() {
        if (mWorkCategory.isSelected()) {
            mView.selectWorkCategory();
        } else {
            mView.unSelectWorkCategory();
        }
        if (mTaskCategory.isSelected()) {
            mView.selectTaskCategory();
        } else {
            mView.unSelectTaskCategory();
        }

        mView.showCustomCategory(mCustomScheduleCategories);
    }

    @Override
    public void finishSelectCategories() {
        ScheduleSelectCategoryEvent selectCategoryEvent = new ScheduleSelectCategoryEvent();

        // Single choice takes the first selected category in the order work, task, custom. If
        // nothing is selected, no event is posted and the screen stays open with no error shown.
        if (mSelectedCategoryVM != null) {
            // 单选
            if (mWorkCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVM = mWorkCategory;
            } else if (mTaskCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVM = mTaskCategory;
            } else {
                for (ScheduleCategoryVM categoryVM : mCustomScheduleCategories) {
                    if (categoryVM.isSelected()) {
                        selectCategoryEvent.mScheduleCategoryVM = categoryVM;
                        break;
                    }
                }
            }

            if (selectCategoryEvent.mScheduleCategoryVM != null) {
                MDEventBus.getBus().post(selectCategoryEvent);
                mView.finishView();
            }
        } else {
            // 多选
            selectCategoryEvent.mScheduleCategoryVMs = new ArrayList<>();
            // Multiple choice collects every selected category in the order work, task, then
            // custom list order, and refuses to finish with an empty result.
            if (mWorkCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVMs.add(mWorkCategory);
            }
            if (mTaskCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVMs.add(mTaskCategory);
            }
            for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
                if (scheduleCategoryVM.isSelected()) {
                    selectCategoryEvent.mScheduleCategoryVMs.add(scheduleCategoryVM);
                }
            }

            if (selectCategoryEvent.mScheduleCategoryVMs.size() > 0) {
                MDEventBus.getBus().post(selectCategoryEvent);
                mView.finishView();
            } else {
                mView.showCategoryShouldSelectOneError();
            }
        }
    }

    /**
     * In multiple choice, an uncheck is refused when at most one category is selected: with only
     * work selected the count is 1, so the error shows and the flag stays. In single choice,
     * checking an already selected work category does nothing, and so does any uncheck, so the one
     * selection cannot be cleared from here.
     */
    @Override
    public void checkedWorkCategory(boolean working) {
        // 不允许全部取消选中
        if (!working && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
        } else {
            if (isMultiChoice) {
                mWorkCategory.setSelected(working);
                if (working) {
                    mView.selectWorkCategory();
                    mCurSelectedCategoryVM = mWorkCategory;
                } else {
                    mView.unSelectWorkCategory();
                }
            } else {
                if (working && !mWorkCategory.isSelected()) {
                    // 如果是单选，则始终都只能只选中一个分类
                    unSelectAllCategories();
                    mWorkCategory.setSelected(true);
                    mView.selectWorkCategory();
                    mCurSelectedCategoryVM = mWorkCategory;
                    // 取消任务分类的选择状态
                    mView.unSelectTaskCategory();
                    // The custom rows are redrawn because unSelectAllCategories has just cleared
                    // their flags.
                    mView.showCustomCategory(mCustomScheduleCategories);
                }
            }
        }
    }

    /**
     * Works like checkedWorkCategory but for the task category, with the same last-item guard and
     * the same single-choice rules.
     */
    @Override
    public void checkedTaskCategory(boolean working) {
        // 不允许全部取消选中
        if (!working && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
        } else {
            if (isMultiChoice) {
                mTaskCategory.setSelected(working);
                if (working) {
                    mView.selectTaskCategory();
                    mCurSelectedCategoryVM = mTaskCategory;
                } else {
                    mView.unSelectTaskCategory();
                }
            } else {
                if (working && !mTaskCategory.isSelected()) {
                    // 如果是单选，则始终都只能只选中一个分类
                    unSelectAllCategories();
                    mTaskCategory.setSelected(true);
                    mView.unSelectWorkCategory();
                    mView.selectTaskCategory();
                    mCurSelectedCategoryVM = mTaskCategory;
                    mView.showCustomCategory(mCustomScheduleCategories);
                }
            }
        }
    }

    /**
     * Out-of-range positions are ignored. In single choice, tapping the entry that is already
     * selected keeps it selected instead of toggling it.
     */
    @Override
    public void selectCustomCategory(int position) {
        if (position >= 0 && position < mCustomScheduleCategories.size()) {
            ScheduleCategoryVM selectedCategoryVM = mCustomScheduleCategories.get(position);
            if (isMultiChoice) {
                if (selectedCategoryVM.isSelected()) {
                    // Same guard as the built-in checks: a selected entry that is the only
                    // selection stays selected.
                    if (isTheLastOneCheckedItem()) {
                        mView.showCategoryShouldSelectOneError();
                    } else {
                        selectedCategoryVM.setSelected(false);
                        mView.unSelectCustomCategory(position);
                    }
                } else {
                    selectedCategoryVM.setSelected(true);
                    mView.selectCustomCategory(position);
                }
            } else {
                // 如果是单选，则始终都只能只选中一个分类
                unSelectAllCategories();
                // The built-in rows are cleared on the view explicitly; for custom rows, only
                // selectCustomCategory(position) is sent after all flags are reset.
                mView.unSelectWorkCategory();
                mView.unSelectTaskCategory();
                selectedCategoryVM.setSelected(true);
                mCurSelectedCategoryVM = selectedCategoryVM;
                mView.selectCustomCategory(position);
            }
        }
    }

    @Override
    public void deleteCustomCategory(int position) {
        // The removal on success matches the category captured now, not its index.
        if (position >= 0 && position < mCustomScheduleCategories.size()) {
            mView.showLoading();
            // Held in a final local so the callback can post and remove this exact object. A
            // failed request ends in onError rather than onNext, so the list stays unchanged.
            final ScheduleCategoryVM scheduleCategoryVm = mCustomScheduleCategories.get(position);
            mScheduleViewData.deleteCategory(scheduleCategoryVm.getData().categoryId)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            ScheduleCategoryChangeEvent handleEvent = new ScheduleCategoryChangeEvent();
                            handleEvent.scheduleCategoryVm = scheduleCategoryVm;
                            // 2 表示删除分类
                            handleEvent.handleType = 2;
                            // This presenter is subscribed too, so its own handler below receives
                            // this event, removes the entry and falls back to the work category
                            // when needed.
                            MDEventBus.getBus().post(handleEvent);

                            // List.remove(Object) matches with equals, so if the entry is already
                            // gone from the list, this call changes nothing.
                            mCustomScheduleCategories.remove(scheduleCategoryVm);
                            mView.showCustomCategory(mCustomScheduleCategories);
                        }
                    });
        }
    }

    /**
     * Only clears flags; callers update the view themselves.
     */
    private void unSelectAllCategories() {
        mWorkCategory.setSelected(false);
        mTaskCategory.setSelected(false);
        for (ScheduleCategoryVM categoryVM : mCustomScheduleCategories) {
            categoryVM.setSelected(false);
        }
    }

    /**
     * Counts selected flags across the built-in and custom categories and returns true for a count
     * of 0 or 1. Callers read true as meaning an uncheck would empty the selection. For example,
     * task plus one custom gives 2, so it returns false and the uncheck goes ahead.
     */
    private boolean isTheLastOneCheckedItem() {
        int countSelected = 0;
        if (mTaskCategory.isSelected())
            countSelected++;
        if (mWorkCategory.isSelected())
            countSelected++;
        for (ScheduleCategoryVM categoryVM : mCustomScheduleCategories) {
            if (categoryVM.isSelected())
                countSelected++;
        }

        if (countSelected > 1)
            return false;
        else
            return true;
    }


    // 处理创建分类，编辑分类，删除分类改变的事件
    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent handleEvent) {
        // Events without a category are dropped. Every handled type ends with one redraw of the
        // custom list; the built-in rows are redrawn only where a case does it.
        if (handleEvent != null && handleEvent.scheduleCategoryVm != null) {
            switch (handleEvent.handleType) {
                case 0: // 创建分类
                    // Adds a clone rather than the posted object, marks it selected and makes it
                    // current. In single choice, every other flag is cleared first so the new
                    // category is the only one selected.
                    ScheduleCategoryVM scheduleCategoryVm = handleEvent.scheduleCategoryVm.cloneNewOne();
                    scheduleCategoryVm.setSelected(true);
                    mCurSelectedCategoryVM = scheduleCategoryVm;
                    if (!isMultiChoice) {
                        mWorkCategory.setSelected(false);
                        mTaskCategory.setSelected(false);
                        mView.unSelectTaskCategory();
                        mView.unSelectWorkCategory();
                        for (ScheduleCategoryVM categoryVM : mCustomScheduleCategories) {
                            categoryVM.setSelected(false);
                        }
                    }
                    mCustomScheduleCategories.add(scheduleCategoryVm);
                    break;

                case 1: // 编辑分类
                    // An edit puts the posted object at the old position, found through equals,
                    // and carries over the old selection flag. An unknown category is ignored.
                    int oldCategoryPosition = mCustomScheduleCategories.indexOf(handleEvent.scheduleCategoryVm);
                    if (oldCategoryPosition > -1) {
                        ScheduleCategoryVM oldCategory = mCustomScheduleCategories.get(oldCategoryPosition);
                        handleEvent.scheduleCategoryVm.setSelected(oldCategory.isSelected());
                        mCustomScheduleCategories.set(oldCategoryPosition, handleEvent.scheduleCategoryVm);
                    }
                    break;

                case 2: // 删除分类
                    // Deleting the current single-choice category selects the work category
                    // instead. In multiple choice, the work category is selected only when the
                    // removal left no flag set. Unknown categories change nothing.
                    int deleteCategoryPosition = mCustomScheduleCategories.indexOf(handleEvent.scheduleCategoryVm);
                    if (deleteCategoryPosition > -1) {
                        ScheduleCategoryVM deleteCategoryVM = mCustomScheduleCategories.remove(deleteCategoryPosition);
                        if (!isMultiChoice) {
                            if (deleteCategoryVM != null && mCurSelectedCategoryVM != null) {
                                if (deleteCategoryVM.equals(mCurSelectedCategoryVM)) {
                                    mWorkCategory.setSelected(true);
                                    mView.selectWorkCategory();
                                }
                            }


                        } else {
                            int countSelected = 0;
                            if (mWorkCategory.isSelected()) {
                                countSelected++;
                            }
                            if (mTaskCategory.isSelected()) {
                                countSelected++;
                            }
                            for (ScheduleCategoryVM categoryVM : mCustomScheduleCategories) {
                                if (categoryVM.isSelected()) {
                                    countSelected++;
                                }
                            }

                            if (countSelected == 0) {
                                mWorkCategory.setSelected(true);
                                mView.selectWorkCategory();
                            }
                        }
                    }
                    break;
            }

            mView.showCustomCategory(mCustomScheduleCategories);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, the event bus no longer calls receiveScheduleCategoryChange on this
        // presenter.
        MDEventBus.getBus().unregister(this);
    }
}
