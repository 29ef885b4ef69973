/*
 * Shows one level of a folder tree as a list and lets the user pick it as the destination for an
 * upload or a move. The arguments decide the level: a company gives its root list, a node gives
 * that folder's children, and initData asks the presenter for the matching data, which renderList
 * then shows. Tapping a folder posts KcSelectNextLevelFolderEvent so the hosting activity pushes a
 * deeper fragment, and confirm closes the activity and posts the chosen node. The menu action
 * either creates a folder under the current node or opens share-folder creation at company level,
 * and a folder-created callback or a CreateFolderOnSelectEvent reloads the list.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.CommonFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectFolderFragment extends BaseFragmentV2 implements ISelectFolderFragmentView {
    private CommonFileAdapter mAdapter;
    @BindView(R.id.option_container)
    LinearLayout mOptionContainer;
    @Inject
    ISelectFolderFragmentPresenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_file_node_cancel)
    TextView mTvFileNodeCancel;
    @BindView(R.id.tv_file_node_confirm)
    TextView mTvFileNodeConfirm;
    /**
     * Set only for a company-level fragment; when it is present, initData loads the root list
     * instead of a node's children.
     */
    @Arg
    @State
    @Required(false)
    Company company;
    /**
     * Passed on with every next-level event so deeper fragments keep the same company.
     */
    @Arg
    @State
    @Required(false)
    String companyId;
    @Arg
    @State
    @Required(false)
    boolean isMove;
    /**
     * One of SelectFolderActivity.LocationType, compared here as the literals 1 to 4.
     */
    @Arg
    @State
    @Required(false)
    int locationType;
    /**
     * Folder shown at this level; initData reads it whenever company is null.
     */
    @Arg
    @State
    @Required(false)
    Node node;

    @Override // com.lorbedor.presentation.ui.base.BaseFragmentV2
    protected int getLayoutId() {
        return R.layout.fragment_choose_folder;
    }

    @Override // com.lorbedor.presentation.ui.base.BaseFragmentV2
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override // com.lorbedor.presentation.ui.base.BaseFragmentV2
    protected IPresenter bindPresenter() {
        return this.mPresenter;
    }

    @Override // com.lorbedor.presentation.ui.base.BaseFragmentV2
    protected void setView() {
        // Registered here and unregistered in onDestroy, so bus events reach the fragment for as
        // long as it exists.
        MDEventBus.getBus().register(this);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
        this.mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override // android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
            public void onRefresh() {
                // Pull-to-refresh reruns the same load as the first display.
                SelectFolderFragment.this.initData();
            }
        });
        RxViewUtil.clicks(this.mTvFileNodeCancel).subscribe(new Action1<Void>() {
            @Override // rx.functions.Action1
            public void call(Void aVoid) {
                // Cancel closes the whole picker without posting a choice.
                SelectFolderFragment.this.getActivity().finish();
            }
        });
        RxViewUtil.clicks(this.mTvFileNodeConfirm).subscribe(new Action1<Void>() {
            @Override // rx.functions.Action1
            public void call(Void aVoid) {
                // The activity is finished before the event is posted. Listeners get the node of
                // this level, and for a move they also get locationType.
                SelectFolderFragment.this.getActivity().finish();
                if (SelectFolderFragment.this.isMove) {
                    KcSelectFolderForMoveEvent event = new KcSelectFolderForMoveEvent();
                    event.mNode = SelectFolderFragment.this.node;
                    event.locationType = SelectFolderFragment.this.locationType;
                    MDEventBus.getBus().post(event);
                    return;
                }
                KcSelectUploadFolderEvent event2 = new KcSelectUploadFolderEvent();
                event2.mSelectFolder = SelectFolderFragment.this.node;
                MDEventBus.getBus().post(event2);
            }
        });
    }

    @Override // com.lorbedor.presentation.ui.base.BaseFragmentV2
    protected void initData() {
        // For example, a company whose companyId is null or "" calls getRootList(null), while a
        // company with an id passes that id through.
        if (this.company != null) {
            if (TextUtils.isEmpty(this.company.companyId)) {
                this.mPresenter.getRootList(null);
            } else {
                this.mPresenter.getRootList(this.company.companyId);
            }
        } else {
            // Node branch: the "file_node_mine_id" node loads through getMyFile, and any other
            // node loads its children by node_id, with 1 as the second argument when root_id is
            // null or empty and 2 otherwise. A null node_id loads nothing.
            if (this.node.node_id != null) {
                if (this.node.node_id.equals("file_node_mine_id")) {
                    this.mPresenter.getMyFile();
                } else {
                    boolean isInMyFile = TextUtils.isEmpty(this.node.root_id);
                    this.mPresenter.getFilesByFolderId(this.node.node_id, isInMyFile ? 1 : 2, null, 0, 0);
                }
            }
            // 0 is View.VISIBLE; the cancel and confirm bar is made visible only in this node
            // branch.
            this.mOptionContainer.setVisibility(0);
        }
    }

    @Override // com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView
    public void renderList() {
        // An existing adapter is notified and any refresh spinner is stopped; after that a new
        // adapter over the presenter's current list is built and attached either way.
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
            if (this.mRefreshLayout.isRefreshing()) {
                this.mRefreshLayout.setRefreshing(false);
            }
        }
        this.mAdapter = new CommonFileAdapter(getActivity(), this.mPresenter.getLocalFolder(), true);
        this.mAdapter.setOnFileItemClickAction(new FileViewHolder.OnFileItemClickAction() {
            @Override // com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder.OnFileItemClickAction
            public void onClickAction(int position) {
            }

            @Override // com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder.OnFileItemClickAction
            public void onClickItem(int position) {
                KcSelectNextLevelFolderEvent event = new KcSelectNextLevelFolderEvent();
                // The position indexes the presenter's local list, the same list the adapter was
                // built on; each item is cast to Node.
                event.mNode = (Node) SelectFolderFragment.this.mPresenter.getLocalFolder().get(position);
                event.companyId = SelectFolderFragment.this.companyId;
                MDEventBus.getBus().post(event);
            }
        });
        // 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.mRecyclerView.setAdapter(this.mAdapter);
    }

    @Override // android.support.v4.app.Fragment
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The VdsAgent calls bracket the handling for instrumentation.
        VdsAgent.onOptionsItemSelected(this, item);
        // 4 is FIRST_LEVEL_OF_COMPANY. At company level the action opens share-folder creation for
        // a copy of the company, using "project_mine" as the id when the company has none, and
        // deeper levels show the new-folder dialog instead. This runs for whichever menu item is
        // selected.
        if (this.locationType == 4) {
            Company currentCompany = new Company();
            currentCompany.companyName = this.company.companyName;
            currentCompany.companyId = TextUtils.isEmpty(this.company.companyId) ? "project_mine" : this.company.companyId;
            Bundler.createShareFolderActivity().defaultCompany(currentCompany).start(getActivity());
        } else {
            showCreateFolderDialog();
        }
        // The base class result is what gets returned, so whether the selection counts as handled
        // is left to the base class.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override // android.support.v4.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_folder_chooser, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override // com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView
    public void onCreateNormalFolderSuccess(Node newNode) {
        // Shows the spinner and then reloads so the new folder appears; renderList stops the
        // spinner again.
        this.mRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override // com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView
    public void showCreateFolderDialog() {
        DialogUtil.showInputDialog(getActivity(), null, getString(R.string.file_folder_name), null, getString(R.string.file_folder_name_cant_be_null), new MaterialDialog.InputCallback() {
            @Override // com.afollestad.materialdialogs.MaterialDialog.InputCallback
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // Parent and root depend on the level: ROOT_NODE (2) uses node_id for both,
                // CHILD_NODE (3) uses node_id as parent and root_id as root, and MY_FILE (1) or
                // any other value leaves both null. For example, a child node with node_id "b" and
                // root_id "a" gives parent "b" and root "a".
                String parentId = null;
                String rootId = null;
                if (SelectFolderFragment.this.locationType == 2) {
                    rootId = SelectFolderFragment.this.node.node_id;
                    parentId = SelectFolderFragment.this.node.node_id;
                }
                if (SelectFolderFragment.this.locationType == 3) {
                    parentId = SelectFolderFragment.this.node.node_id;
                    rootId = SelectFolderFragment.this.node.root_id;
                }
                if (SelectFolderFragment.this.locationType == 1) {
                }
                // The entered name is trimmed before the folder is created.
                SelectFolderFragment.this.mPresenter.createNormalFolder(input.toString().trim(), parentId, rootId, null, 0, 1);
                dialog.dismiss();
            }
        }, null);
    }

    @Subscribe
    public void onCreateShareFolderEvent(CreateFolderOnSelectEvent event) {
        // Same reload as after a normal folder is created.
        this.mRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override // com.lorbedor.presentation.ui.base.BaseFragmentV2, android.support.v4.app.Fragment
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets SelectFolderActivity restore the title when Back returns to this level.
     */
    public Node getNode() {
        return this.node;
    }
}
