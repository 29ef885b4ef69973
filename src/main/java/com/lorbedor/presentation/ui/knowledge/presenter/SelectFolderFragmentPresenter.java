/*
 * Drives one level of a folder picker through a shared list, mFolders, which every load clears and
 * refills before calling renderList. getRootList builds the same top level as the file picker: an
 * optional personal entry plus one entry per share folder. getMyFile and getFilesByFolderId fetch
 * child nodes and pass them through setFolders, which keeps only type 1 nodes. createNormalFolder
 * adds a node on the server and gives the new node to the view without changing mFolders. The view
 * reads the current level back through getLocalFolder.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectFolderFragmentPresenter<T extends ISelectFolderFragmentView> extends BasePresenter<T> implements ISelectFolderFragmentPresenter {
    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Live list handed out by getLocalFolder; it holds either root entries or filtered children,
     * depending on the last load.
     */
    private final List<Node> mFolders = new ArrayList<>();

    public SelectFolderFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRootList(final String companyId) {
        mKnowledgeViewData.getRootList(companyId)
                .compose(RxUtil.<List<ShareFolder>>common(mView))
                .compose(this.<List<ShareFolder>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ShareFolder>>() {
                    @Override
                    public void onNext(List<ShareFolder> shareFolders) {
                        // Root entries replace whatever level was shown before.
                        mFolders.clear();
                        // The personal entry appears only without a company id; its id
                        // "file_node_mine_id" marks it as the user's own files.
                        if (companyId == null) {
                            Node myFile = new Node();
                            myFile.node_id = "file_node_mine_id";
                            myFile.node_name = util().res().getString(R.string.my_file);
                            myFile.type = 1;
                            mFolders.add(myFile);
                        }
                        if (shareFolders != null) {
                            for (ShareFolder shareFolder : shareFolders) {
                                Node node = new Node();
                                node.node_id = shareFolder.root_id;
                                node.node_name = shareFolder.root_name;
                                // This marker is non-empty, which separates share roots from
                                // ordinary folders; the real root id stays in node_id.
                                node.root_id = "share_folder_id_flag";
                                node.type = 1;
                                mFolders.add(node);
                            }
                        }
                        mView.renderList();
                    }
                });
    }

    @Override
    public void getMyFile() {
        // Personal files are loaded and then filtered down to folders by setFolders.
        mKnowledgeViewData.getMyFiles()
                .compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        setFolders(nodes);
                    }
                });
    }

    @Override
    public void getFilesByFolderId(String folderId, int type, String orderType, int skip, int limit) {
        // folderId, type, orderType, skip and limit are forwarded untouched, so paging such as
        // skip 0, limit 20 is decided by the caller.
        mKnowledgeViewData.getNodes(folderId, type, orderType, skip, limit)
                .compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        setFolders(nodes);
                    }
                });
    }

    /**
     * Only folders can be chosen as a target, so files are left out.
     */
    private void setFolders(List<Node> nodes) {
        // Clears before filtering, so a null or all-file result leaves an empty list.
        mFolders.clear();
        if (nodes != null) {
            for (Node node : nodes) {
                // Only type 1 survives; for example, [folder(type 1), node(type 2)] leaves just
                // the folder, and any other type value is dropped.
                if (node.type == 1) {
                    mFolders.add(node);
                }
            }
        }
        // Called even when nothing passed the filter, so the view can show an empty level.
        mView.renderList();
    }

    @Override
    public List getLocalFolder() {
        // Raw List type: callers get an unchecked list whose elements are Node objects.
        return mFolders;
    }

    @Override
    public void createNormalFolder(String name, String parentId, String rootId, String nodePath, long size, int type) {
        // The created node is passed to onCreateNormalFolderSuccess only; mFolders stays
        // unchanged, so it shows up in the list only if the view adds it or reloads.
        mKnowledgeViewData.addNode(name, parentId, rootId, nodePath, size, type)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        mView.onCreateNormalFolderSuccess(node);
                    }
                });
    }
}
