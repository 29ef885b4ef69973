/*
 * Shows the groups and projects a post can be shared with as one multiple-choice list and posts
 * the checked ones when the user finishes. initData asks the presenter for the selectable range;
 * renderRange, the ISelectPostRangeView method, fills the adapter's names and the position-aligned
 * mGroupIds and mIsProject. On finish, checked positions are split by mIsProject into group and
 * project ids and sent as SelectRangeResultEvent.
 */
package com.lorbedor.presentation.ui.post;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Choice of the groups and projects a post is shared with; finishing posts SelectRangeResultEvent.
 */
@RequireBundler
public class SelectPostRangeActivity extends BaseActivityV2 implements ISelectPostRangeView {

    /**
     * Optional launch argument, set by SelectPostRangeActivityBundler.Parser.into from the
     * m_default_shar_group_id extra; the list row with this id starts checked.
     */
    @Arg
    @Required(false)
    String mDefaultSharGroupId;

    @Inject
    ISelectPostRangePresenter mPresenter;

    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Indexed by list position: entry i holds the id and project flag of row i, so both must stay
     * the same length and order as the adapter's names.
     */
    private final List<String> mGroupIds = new ArrayList<>();
    private final List<Boolean> mIsProject = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void initInjector() {
        // The Dagger component fills mPresenter here, which bindPresenter returns and initData
        // uses.
        DaggerPostComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.share_range);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    protected void initData() {
        mPresenter.getSelectableRange();
    }

    @Override
    public void renderRange(PostSelectableRangeVM range) {
        List<String> names = new ArrayList<>();
        mGroupIds.clear();
        mIsProject.clear();
        List<PostGroupVM> groups = new ArrayList<>();
        // Null lists are skipped, so a range lacking any of them still renders; rows go common
        // groups first, then personal groups, then projects. With 2 common, 1 personal and 1
        // project, rows 0 to 2 are groups and row 3 is the project.
        if (range.getCommonPostGroupVMList() != null) {
            groups.addAll(range.getCommonPostGroupVMList());
        }
        if (range.getPersonalPostGroupVMList() != null) {
            groups.addAll(range.getPersonalPostGroupVMList());
        }
        for (PostGroupVM group : groups) {
            names.add(group.getName());
            mGroupIds.add(group.getData().id);
            mIsProject.add(false);
        }
        if (range.getPostProjectVMList() != null) {
            for (PostProjectVM project : range.getPostProjectVMList()) {
                names.add(project.getData().name);
                mGroupIds.add(project.getData().id);
                mIsProject.add(true);
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < mGroupIds.size(); i++) {
            // Only rows whose id equals mDefaultSharGroupId, compared null-safely by
            // TextUtils.equals, start checked; every other row is set unchecked.
            mListView.setItemChecked(i, TextUtils.equals(mGroupIds.get(i), mDefaultSharGroupId));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_finish) {
            ArrayList<String> groupIds = new ArrayList<>();
            ArrayList<String> projectIds = new ArrayList<>();
            // Walks positions 0 to mGroupIds.size()-1, so if finish is chosen before renderRange
            // has run both lists are sent empty. Each checked row goes to projectIds when its flag
            // is true, else to groupIds.
            for (int i = 0; i < mGroupIds.size(); i++) {
                if (mListView.isItemChecked(i)) {
                    (mIsProject.get(i) ? projectIds : groupIds).add(mGroupIds.get(i));
                }
            }
            MDEventBus.getBus().post(new SelectRangeResultEvent(groupIds, projectIds));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }
}
