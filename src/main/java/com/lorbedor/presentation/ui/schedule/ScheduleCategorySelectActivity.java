/*
 * Lets the user pick schedule categories from a header with work and task toggles and a
 * multiple-choice list of custom categories, and delete a custom category with a long press. Taps
 * are forwarded to the presenter, which drives the checked states back through the
 * IScheduleCategorySelectView methods below. initData needs initInjector to have filled mPresenter
 * and the @Arg fields first, and setView needs the bound header and list.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleCategoryHeaderView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Filter of the schedule list by category (several may be chosen): work, task and custom ones.
 * Finishing posts ScheduleSelectCategoryEvent.
 */
@RequireBundler
public class ScheduleCategorySelectActivity extends BaseActivityV2 implements IScheduleCategorySelectView {

    /**
     * Categories already chosen, taken from the launch extras. It may be absent, in which case
     * initData passes an empty list instead of null.
     */
    @Arg
    @Required(false)
    ArrayList<ScheduleCategoryVM> selectCategories;

    /** The category of one schedule: given, one category is chosen instead of several. */
    @Arg
    @Required(false)
    ScheduleCategoryVM selectCategory;

    /**
     * Set by the schedule component in initInjector. Every listener and initData use it, so it
     * must not be used before that call.
     */
    @Inject
    IScheduleCategorySelectPresenter mPresenter;

    @BindView(R.id.category_header)
    ScheduleCategoryHeaderView mCategoryHeader;

    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Holds only the custom category names, in the order showCustomCategory received them, so a
     * row position is also the index the presenter uses to select or delete.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_category_select;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first, then Bundler.inject fills the @Arg fields; both must finish
        // before initData reads them.
        DaggerScheduleComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_category);
        // Header toggles report true on select and false on unselect, and the presenter decides
        // the resulting header state through the select and unSelect view methods.
        mCategoryHeader.setWorkCallback(new ScheduleCategoryHeaderView.SelectWorkCallback() {
            @Override
            public void onSelect() {
                mPresenter.checkedWorkCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedWorkCategory(false);
            }
        });
        mCategoryHeader.setTaskCallback(new ScheduleCategoryHeaderView.SelectTaskCallback() {
            @Override
            public void onSelect() {
                mPresenter.checkedTaskCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedTaskCategory(false);
            }
        });
        // The list starts empty and is filled by showCustomCategory; the multiple-choice row
        // layout shows a check mark beside each name.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        // Multiple choice lets several custom rows stay checked at once, and a tap toggles the
        // row's own check as well as reaching the click listener.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed; the presenter maps it back to its own custom
                // category list.
                mPresenter.selectCustomCategory(position);
            }
        });
        // A custom category is deleted by a long press, once confirmed.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The dialog shows the name at the pressed position, and only the positive button
                // deletes; cancelling does nothing.
                new MaterialDialog.Builder(ScheduleCategorySelectActivity.this)
                        .content(mAdapter.getItem(position))
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // position is final so the dialog callback can still read it once
                                // the user confirms.
                                mPresenter.deleteCustomCategory(position);
                            }
                        })
                        .show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // A missing selectCategories extra becomes an empty list, so the presenter never receives
        // null for it; selectCategory may still be null.
        mPresenter.init(selectCategories != null ? selectCategories : new ArrayList<ScheduleCategoryVM>(), selectCategory);
        // Called after init has handed over the preselected categories.
        mPresenter.loadCustomCategories();
    }

    @Override
    public void selectWorkCategory() {
        mCategoryHeader.selectWorkSchedule();
    }

    @Override
    public void unSelectWorkCategory() {
        mCategoryHeader.unSelectWorkSchedule();
    }

    @Override
    public void selectTaskCategory() {
        mCategoryHeader.selectTaskSchedule();
    }

    @Override
    public void unSelectTaskCategory() {
        mCategoryHeader.unSelectTaskSchedule();
    }

    @Override
    public void showCustomCategory(List<ScheduleCategoryVM> customCategories) {
        // Clearing first makes repeated calls replace the names instead of appending to them.
        mAdapter.clear();
        for (int i = 0; i < customCategories.size(); i++) {
            mAdapter.add(customCategories.get(i).getData().categoryName);
        }
        // Check marks are then copied from each category's isSelected, index for index, so row i
        // shows the state of category i.
        for (int i = 0; i < customCategories.size(); i++) {
            mListView.setItemChecked(i, customCategories.get(i).isSelected());
        }
    }

    @Override
    public void selectCustomCategory(int position) {
        // The presenter names the row by the same index used in showCustomCategory.
        mListView.setItemChecked(position, true);
    }

    @Override
    public void unSelectCustomCategory(int position) {
        mListView.setItemChecked(position, false);
    }

    @Override
    public void showCategoryShouldSelectOneError() {
        showMsg(R.string.schedule_category_select_one);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu holds the finish item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finish item only asks the presenter to finish. Every item, this one included, is
        // then passed on to the base class.
        if (item.getItemId() == R.id.menu_finish) {
            mPresenter.finishSelectCategories();
        }
        return super.onOptionsItemSelected(item);
    }
}
