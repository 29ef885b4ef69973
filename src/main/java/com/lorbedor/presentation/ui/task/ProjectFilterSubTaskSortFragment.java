/*
 * Lists the sub-task orderings from a string array as radio buttons and checks the one at index
 * mSubTaskSort. On a new choice it stores that index, reports it to the listener and asks the
 * listener to go back. The index comes in as a fragment argument through Bundler.inject, and no
 * presenter is bound and no data is loaded.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The sub task order page of the project filter.
 */
@RequireBundler
public class ProjectFilterSubTaskSortFragment extends BaseFragmentV2 {

    /**
     * Index into the sub_task_sort string array. A value outside the array leaves no button
     * checked.
     */
    @Arg
    int mSubTaskSort;

    private ProjectFilterChangeListener mFilterChangeListener;

    public void setFilterChangeListener(ProjectFilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter_sub_task_sort;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This page has no presenter.
        return null;
    }

    @Override
    protected void setView() {
        RadioGroup rgSort = (RadioGroup) mView.findViewById(R.id.rg_sub_task_sort);
        String[] sorts = getResources().getStringArray(R.array.sub_task_sort);
        for (int i = 0; i < sorts.length; i++) {
            RadioButton radioButton = new RadioButton(getActivity());
            // Each button needs its own id, so the RadioGroup can track which one is checked and
            // report it in onCheckedChanged.
            radioButton.setId(View.generateViewId());
            radioButton.setText(sorts[i]);
            rgSort.addView(radioButton);
            // Checking here, before the listener below is set, sets the initial choice without
            // reporting it.
            if (i == mSubTaskSort) {
                radioButton.setChecked(true);
            }
        }
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index is recovered from the button's position among the group's children. It
                // matches the array index as long as the group holds only the buttons added above.
                // Example: choosing the third button gives index 2.
                mSubTaskSort = group.indexOfChild(group.findViewById(checkedId));
                if (mFilterChangeListener != null) {
                    // The new index is stored even when there is no listener, but it is only
                    // reported, and the page only goes back, when a listener is set.
                    mFilterChangeListener.onSubTaskSortChanged(mSubTaskSort);
                    mFilterChangeListener.goBack();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }
}
