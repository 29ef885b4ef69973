/*
 * Lists the children of a knowledge folder and acts on them through INodeListPresenter. initData
 * gives the presenter the list type and the shared-click flag, then loads rootNode, or a root made
 * up on the spot when none was passed. The presenter answers through renderNodes, userExitRoot and
 * downloadNodes. Row menus and options-menu items go to the presenter, the transfer service or
 * other activities, and their results come back as event-bus events that refresh the list or
 * complete a move or upload. mNodes is the list the adapter shows, so row positions index into it.
 * mNodeToMove holds a node from opening the folder picker until its reply arrives.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.knowledge.adapter.CommonFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Contents of a knowledge folder (type 0 share folder, 1 my files, 2 starred): open folders and
 * files, and star, rename, move, download or delete a node; editable folders also take new folders
 * and uploads.
 */
@RequireBundler
public class NodeListActivity extends BaseActivityV2 implements INodeListView {

    /**
     * When type is 1, the root made up in initData uses the id "file_node_mine_id".
     */
    @Arg
    int type;

    /**
     * Null when the launch did not supply it; initData then makes a bare root so loadNodes always
     * gets a node.
     */
    @Arg
    @Required(false)
    Node rootNode;

    /**
     * Controls the rename, move and delete menu entries and the options menu; it is false when not
     * supplied.
     */
    @Arg
    @Required(false)
    boolean editable;

    @Arg
    @Required(false)
    boolean isFromShareKCFolderUrl;

    /**
     * Passed to the presenter through initSharedClick before the first load.
     */
    @Arg
    @Required(false)
    boolean isSharedClick;

    @Inject
    INodeListPresenter mPresenter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CommonFileAdapter mAdapter;
    /**
     * Passed to the adapter in setView. renderNodes clears and refills this same list, and adapter
     * positions index into it.
     */
    private final List<Node> mNodes = new ArrayList<>();
    /**
     * Set when "move" is chosen and cleared when a KcSelectFolderForMoveEvent is handled; while it
     * is null, move events are ignored.
     */
    private Node mNodeToMove;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_list;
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
        // Registered here and unregistered in onDestroy.
        MDEventBus.getBus().register(this);
        // Only a passed-in root sets the title; the root made up in initData comes later and
        // leaves the default title.
        if (rootNode != null) {
            setTitle(rootNode.node_name);
        }
        mAdapter = new CommonFileAdapter(this, mNodes, false);
        mAdapter.setOnFileItemClickAction(new FileViewHolder.OnFileItemClickAction() {
            @Override
            public void onClickAction(int position) {
                // The row's action control opens the menu for that row's node.
                showNodeActions(mNodes.get(position));
            }

            @Override
            public void onClickItem(int position) {
                Node node = mNodes.get(position);
                // A type 1 node is a folder, and the presenter loads its children into this same
                // screen. Pictures open in the image preview, and any other node in the file
                // preview.
                if (node.type == 1) {
                    mPresenter.loadNodes(node);
                } else if (node.isPicture()) {
                    PreviewUtil.previewImageForKC(NodeListActivity.this, node);
                } else {
                    PreviewUtil.previewFileForKC(NodeListActivity.this, node);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh asks the presenter to reload; renderNodes then stops the
                // spinner.
                mPresenter.refreshNodes();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter gets the type and the shared-click flag before the first loadNodes call.
        mPresenter.init(type);
        mPresenter.initSharedClick(isSharedClick);
        if (rootNode == null) {
            // The made-up root carries only an id: "file_node_mine_id" for type 1, otherwise an
            // empty id.
            rootNode = new Node();
            rootNode.node_id = type == 1 ? "file_node_mine_id" : "";
        }
        mPresenter.loadNodes(rootNode);
    }

    @Override
    public void renderNodes(List<Node> nodes) {
        // Stops the refresh spinner on every render. A null list renders as an empty one.
        mRefreshLayout.setRefreshing(false);
        mNodes.clear();
        if (nodes != null) {
            mNodes.addAll(nodes);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void userExitRoot(Node node) {
        // The screen finishes only when the presenter passes a non-null node.
        if (node != null) {
            finishView();
        }
    }

    @Override
    public void downloadNodes(List<Node> nodes) {
        ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
        for (Node node : nodes) {
            // Only type 2 nodes become downloads, so folders are skipped: [folder, file, file]
            // gives two DownloadInfos.
            if (node.type == 2) {
                downloadInfos.add(new DownloadInfo(node));
            }
        }
        // The service is started and the message shown only when at least one download was built.
        if (downloadInfos.size() > 0) {
            Bundler.downloadUploadService().toDownloadInfos(downloadInfos).start(this);
            showMsg(R.string.added_download_list);
        }
    }

    private void showNodeActions(final Node node) {
        final List<String> items = new ArrayList<>();
        // The first entry's label follows the node's star flag, so the same position both stars
        // and unstars.
        items.add(getString(node.star ? R.string.file_node_unstar : R.string.file_node_star));
        items.add(getString(R.string.download));
        // The dialog position maps to fixed cases. Positions 2 to 4 exist only when editable, so a
        // non-editable list can only reach star and download.
        if (editable) {
            items.add(getString(R.string.rename));
            items.add(getString(R.string.move));
            items.add(getString(R.string.delete));
        }
        new MaterialDialog.Builder(this)
                .title(node.node_name)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                mPresenter.starNode(node);
                                break;
                            case 1:
                                // A folder's nodes are requested from the presenter, while a
                                // single file goes straight to downloadNodes as a one-element
                                // list.
                                if (node.type == 1) {
                                    mPresenter.getAllNodesOfFolder(node);
                                } else {
                                    List<Node> single = new ArrayList<>();
                                    single.add(node);
                                    downloadNodes(single);
                                }
                                break;
                            case 2:
                                showRenameDialog(node);
                                break;
                            case 3:
                                // The node is kept before the folder picker opens, because the
                                // chosen folder arrives later as a KcSelectFolderForMoveEvent.
                                mNodeToMove = node;
                                Bundler.selectFolderActivity().mFor(SelectFolderActivity.For.Move).start(NodeListActivity.this);
                                break;
                            case 4:
                                // Deletion goes straight to the presenter; no confirmation dialog
                                // is shown first.
                                mPresenter.deleteNode(node);
                                break;
                        }
                    }
                })
                .show();
    }

    private void showRenameDialog(final Node node) {
        new MaterialDialog.Builder(this)
                .title(R.string.rename)
                .input(null, node.node_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String name = input.toString().trim();
                        // The input is trimmed, and blank or unchanged names are dropped: "  a.txt
                        // " against a node named "a.txt" sends nothing.
                        if (!TextUtils.isEmpty(name) && !name.equals(node.node_name)) {
                            mPresenter.renameNode(node, name);
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The create-folder, upload and add-link items exist only for editable lists.
        if (editable) {
            getMenuInflater().inflate(R.menu.menu_node_list, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_folder:
                new MaterialDialog.Builder(this)
                        .title(R.string.file_folder_name)
                        .input(null, null, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // The trimmed text is passed to the presenter as the new folder's
                                // name.
                                mPresenter.createFolder(input.toString().trim());
                            }
                        })
                        .show();
                break;
            case R.id.menu_upload:
                // The picker is tagged with this class and the prepared folder's id;
                // onFileSelectedToUpload checks the same pair, so selections made for other
                // screens are ignored.
                Bundler.kcSelectPicActivity(NodeListActivity.class, mPresenter.prepareNode().node_id).mFolder(mPresenter.prepareNode())
                        .selectMode(KcSelectPicActivity.SelectMode.MODE_MULTI).start(this);
                break;
            case R.id.menu_add_link:
                // A saved link comes back as a LinkSavedEvent, which reloads the list.
                Bundler.saveLinkActivity(true).start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When the presenter reports that it can go back, the activity stays open; otherwise the
        // normal back handling runs.
        if (!mPresenter.canGoBack()) {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onSendPostSuccess(SendPostResultEvent event) {
        showMsg(R.string.share_success);
    }

    @Subscribe
    public void onSendTaskReplySuccess(TaskReplyResultEvent event) {
        showMsg(R.string.share_success);
    }

    @Subscribe
    public void onSendMsgSuccess(EventChatSelectResult event) {
        showMsg(R.string.share_success);
    }

    @Subscribe
    public void onSelectedMoveToFolderEvent(KcSelectFolderForMoveEvent event) {
        // Only a move started from this screen has a node waiting; without one, the event is
        // ignored.
        if (mNodeToMove != null) {
            // No chosen node, or the "file_node_mine_id" root, becomes a null target id: choosing
            // that root calls moveNode(id, null, locationType).
            String targetId = event.mNode == null || "file_node_mine_id".equals(event.mNode.node_id) ? null : event.mNode.node_id;
            mPresenter.moveNode(mNodeToMove.node_id, targetId, event.locationType);
            // Clearing the node makes any later picker events ignored until a new move is chosen.
            mNodeToMove = null;
        }
    }

    @Subscribe
    public void onUploadFinish(FinishUploadEvent event) {
        // A finished upload or a saved link reloads the current list through the presenter.
        mPresenter.refreshNodes();
    }

    @Subscribe
    public void onLinkFileSaved(LinkSavedEvent event) {
        mPresenter.refreshNodes();
    }

    @Subscribe
    public void onFileSelectedToUpload(KcFileSelectEvent event) {
        // check() compares the event's class and folder id with this screen's, so file selections
        // meant for other screens are skipped.
        if (!event.check(NodeListActivity.class, mPresenter.prepareNode().node_id)) {
            return;
        }
        // The event's own upload location wins; otherwise the presenter's prepared folder is used.
        Node location = event.uploadLocation != null ? event.uploadLocation : mPresenter.prepareNode();
        // as from home: with "only on wifi" set and no Wi-Fi, the files are queued paused
        boolean pause = util().preferenceManager().get("knowledge_center_only_wifi", false)
                && !NetworkUtil.isActiveWifiConnected(this);
        // The notice is shown once for the whole batch, not once for each file.
        if (pause) {
            showMsg(R.string.transform_only_on_wifi);
        }
        ArrayList<UploadInfo> uploadInfos = new ArrayList<>();
        for (String filePath : event.fileList) {
            // Pictures get type 1 and all other files type 2. Files whose fileLength is 0 or less
            // are skipped below.
            UploadInfo info = new UploadInfo(FileUtil.getFileName(filePath), filePath, FileUtil.isPicture(filePath) ? 1 : 2);
            if (info.fileLength > 0) {
                // The "file_node_mine_id" root uploads with null parent and root. A node whose
                // root_id is the share-folder flag acts as its own root. Any other folder keeps
                // its own id as parent and its root_id as root.
                if ("file_node_mine_id".equals(location.node_id)) {
                    info.parentId = null;
                    info.rootId = null;
                } else if ("share_folder_id_flag".equals(location.root_id)) {
                    info.parentId = location.node_id;
                    info.rootId = location.node_id;
                } else {
                    info.parentId = location.node_id;
                    info.rootId = location.root_id;
                }
                if (pause) {
                    // Paused files are still queued, marked with the Wi-Fi pause status instead of
                    // the default one.
                    info.loadStatus = DownloadUploadService.LoadStatus.WIFI_PAUSE;
                }
                uploadInfos.add(info);
            }
        }
        // The service is started only when at least one file passed the length check.
        if (uploadInfos.size() > 0) {
            showMsg(R.string.added_upload_list);
            Bundler.downloadUploadService().toUploadInfos(uploadInfos).start(this);
        }
    }

    @Subscribe
    public void onEventFolderPermissonChange(EventFolderPermissonChange event) {
        // A change to folder permissions reloads the list.
        mPresenter.refreshNodes();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
