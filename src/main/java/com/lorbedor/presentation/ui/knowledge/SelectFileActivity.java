/*
 * Runs a two-stage picker. The main presenter loads the companies. If there is only one, it opens
 * at once; otherwise a company fragment is shown, and its choice comes back as a bus event. Folder
 * contents come from the level presenter, whose node list backs the RecyclerView adapter directly,
 * while mFolderStack records the opened path so back can climb one level at a time. Taps become
 * bus events that this activity subscribes to itself, so opening, selecting and deselecting all
 * pass through the bus before state changes. The selection in mSelectedNodes survives folder
 * changes, is reapplied by node_id whenever a list renders, and is posted as a copy on confirm.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Picks up to limit knowledge files: companies first, then folders; the choice is posted as a
 * NodeSelectResultEvent for mClass and mId.
 */
@RequireBundler
public class SelectFileActivity extends BaseActivityV2 implements ISelectFileView, ISelectFileFragmentView {

    /**
     * Maximum number of selected nodes; onNodeClick compares the current selection size against
     * it.
     */
    @Arg
    int limit;

    /**
     * Copied unchanged into NodeSelectResultEvent.mClass on confirm; this activity does not
     * otherwise read it.
     */
    @Arg
    Class mClass;

    /**
     * Optional; copied into NodeSelectResultEvent.mId on confirm, and stays null when the launcher
     * does not supply it.
     */
    @Arg
    @Required(false)
    String mId;

    /**
     * Optional; only the value 1 changes behaviour, making an AssociatedControlsEvent close the
     * picker.
     */
    @Arg
    @Required(false)
    int source_type;

    @Arg
    @Required(false)
    String source_id;

    @Inject
    ISelectFilePresenter mPresenter;

    /**
     * Loads root and folder contents; its node list is the adapter's data, read on every bind and
     * item count.
     */
    @Inject
    ISelectFileFragmentPresenter mLevelPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Nodes chosen so far, kept across folders and across company switches; matched to list items
     * by node_id, not by object identity.
     */
    private final ArrayList<Node> mSelectedNodes = new ArrayList<>();
    /**
     * Folders opened below the root, innermost on top; empty means the current company's root list
     * is showing.
     */
    private final Stack<Node> mFolderStack = new Stack<>();
    /**
     * Passed to getRootList; null when the company id is empty or equals "project_mine".
     */
    private String mCompanyId;
    /**
     * True when exactly one company came back, so no company fragment exists and back never
     * returns to a company list.
     */
    private boolean mSingleCompany;
    /**
     * Stays null in the single-company case; showCompanyList and onBackPressed both check for
     * that.
     */
    private KcSelectCompanyFragment mCompanyFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_file;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Dagger fills the presenters first, then Bundler.inject copies the launch extras into the
        // @Arg fields.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The level presenter is a second presenter, so the base class does not attach it.
        ((BasePresenter) mLevelPresenter).setView(this);
        // Needed because taps reach the open and select handlers only as bus events; onDestroy
        // unregisters.
        MDEventBus.getBus().register(this);
        setTitle(R.string.select_file);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds no data of its own: positions index straight into the level
        // presenter's current list, so notifyDataSetChanged is enough once that list changes.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<SelectFileViewHolder>() {
            @Override
            public SelectFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_file, parent, false);
                return new SelectFileViewHolder(itemView, new SelectFileViewHolder.OnFileItemClickListener() {
                    @Override
                    public void onClickItem(int pos) {
                        onNodeClick(mLevelPresenter.getNodeList().get(pos));
                    }
                });
            }

            @Override
            public void onBindViewHolder(SelectFileViewHolder holder, int position) {
                holder.bind(mLevelPresenter.getNodeList().get(position));
            }

            @Override
            public int getItemCount() {
                return mLevelPresenter.getNodeList().size();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCompanies();
    }

    @Override
    public void renderCompanies(List<Company> companies) {
        // Example: one company opens its root list at once; two or more put the company fragment
        // into fl_container and wait for a KcSelectCompanyEvent.
        mSingleCompany = companies.size() == 1;
        if (mSingleCompany) {
            openCompany(companies.get(0));
            return;
        }
        mCompanyFragment = Bundler.kcSelectCompanyFragment().companies(new ArrayList<>(companies)).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mCompanyFragment).commitAllowingStateLoss();
    }

    private void openCompany(Company company) {
        mCompanyId = TextUtils.isEmpty(company.companyId) || "project_mine".equals(company.companyId) ? null : company.companyId;
        // Switching company drops the old folder path so back cannot climb into another company's
        // folders; selections are kept.
        mFolderStack.clear();
        showCompanyList(false);
        mLevelPresenter.getRootList(mCompanyId);
    }

    private void showCompanyList(boolean show) {
        if (mCompanyFragment != null) {
            if (show) {
                getSupportFragmentManager().beginTransaction().show(mCompanyFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().hide(mCompanyFragment).commitAllowingStateLoss();
            }
        }
        // The file list and the company fragment are shown alternately; without a fragment, this
        // only toggles the list.
        mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void onNodeClick(Node node) {
        // Type 1 nodes are opened rather than selected, through the same event that gotoNextLevel
        // handles.
        if (node.type == 1) {
            MDEventBus.getBus().post(new KcSelectNextLevelFileEvent(node));
        } else if (node.isSelected) {
            MDEventBus.getBus().post(new KcNodeCanceledEvent(node));
        } else if (mSelectedNodes.size() < limit) {
            MDEventBus.getBus().post(new KcNodeSelectedEvent(node));
        } else {
            showMsg(getString(R.string.select_file_limit, limit));
        }
    }

    private void openFolder(Node folder) {
        // Pushed before loading so onBackPressed can reload the parent folder from the stack.
        mFolderStack.push(folder);
        mLevelPresenter.getNodes(folder);
    }

    @Override
    public void renderList() {
        // A reloaded list may hold fresh Node objects, so each flag is reset and then set again if
        // any selected node shares its node_id.
        for (Node node : mLevelPresenter.getNodeList()) {
            node.isSelected = false;
            for (Node selected : mSelectedNodes) {
                if (TextUtils.equals(selected.node_id, node.node_id)) {
                    node.isSelected = true;
                }
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onSelectCompany(KcSelectCompanyEvent event) {
        openCompany(event.mCompany);
    }

    @Subscribe
    public void gotoNextLevel(KcSelectNextLevelFileEvent event) {
        openFolder(event.mNode);
    }

    @Subscribe
    public void myFile(KcSelectNextLevelFolderEvent event) {
        openFolder(event.mNode);
    }

    @Subscribe
    public void onNodeSelected(KcNodeSelectedEvent event) {
        // Flags the tapped object directly so the row updates at once; renderList restores the
        // flag by id after later reloads.
        event.mNode.isSelected = true;
        mSelectedNodes.add(event.mNode);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onNodeCanceled(KcNodeCanceledEvent event) {
        event.mNode.isSelected = false;
        // Walks backwards so a removal does not shift entries still to be checked; every entry
        // with that node_id is dropped.
        for (int i = mSelectedNodes.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(mSelectedNodes.get(i).node_id, event.mNode.node_id)) {
                mSelectedNodes.remove(i);
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * For task controls (source_type 1) the picker closes once the control screen reports back.
     */
    @Subscribe
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        // Any other source_type, including the 0 left when the extra is absent, keeps the picker
        // open.
        if (source_type == 1) {
            finishView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_file, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            NodeSelectResultEvent event = new NodeSelectResultEvent();
            // Posting a copy keeps the event's list independent of later changes to
            // mSelectedNodes; an empty selection is posted as well.
            event.mSelectedNodeList = new ArrayList<>(mSelectedNodes);
            event.mClass = mClass;
            event.mId = mId;
            MDEventBus.getBus().post(event);
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Example: after opening A then B, back pops B and reloads A; the next back pops A and
        // reloads the company root; only then can back reach the company list or close.
        if (!mFolderStack.isEmpty()) {
            mFolderStack.pop();
            if (!mFolderStack.isEmpty()) {
                mLevelPresenter.getNodes(mFolderStack.peek());
            } else {
                mLevelPresenter.getRootList(mCompanyId);
            }
            return;
        }
        // Returns to the company list only when one exists and the file list is in front;
        // otherwise back closes the activity.
        if (!mSingleCompany && mCompanyFragment != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            showCompanyList(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
