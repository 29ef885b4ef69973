/*
 * Shows the names of one share folder's members, titled with the folder's name. initInjector fills
 * mRootId from the launch extras and mPresenter. setView attaches an empty string adapter.
 * initData asks the presenter for the members of mRootId. renderMembers then replaces the title
 * and the list with the loaded detail.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The members of one share folder.
 */
@RequireBundler
public class FolderMemberActivity extends BaseActivityV2 implements IFolderMemberView {

    @Arg
    String mRootId;

    @Inject
    IFolderMemberPresenter mPresenter;

    @BindView(R.id.list_view)
    ListView mListView;

    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.folder_member);
        // Starts from a new, mutable ArrayList, so the later clear and add calls on the adapter
        // can change it.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getMembers(mRootId);
    }

    @Override
    public void renderMembers(RootDetail rootDetail) {
        // The title set in setView is replaced by the folder's name once it has loaded.
        setTitle(rootDetail.root_name);
        // Clearing first makes a repeated render replace the rows instead of adding to them; a
        // null member list leaves the list empty.
        mAdapter.clear();
        if (rootDetail.member != null) {
            for (FolderMember member : rootDetail.member) {
                mAdapter.add(member.fullName);
            }
        }
    }
}
