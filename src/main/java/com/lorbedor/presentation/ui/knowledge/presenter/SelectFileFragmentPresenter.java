/*
 * Drives one level of a file picker over the knowledge centre, keeping a single node list, mNodes,
 * that each load clears and refills. getRootList builds the top level: a personal "my file" entry
 * when no company id is given, followed by one entry per share folder. getNodes loads the children
 * of a tapped entry. It picks the KnowledgeViewData source from the markers that getRootList wrote
 * into node_id and root_id, so the two methods must agree on those strings. After each load the
 * view is told to renderList and reads the data back through getNodeList.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SelectFileFragmentPresenter<T extends ISelectFileFragmentView> extends BasePresenter<T> implements ISelectFileFragmentPresenter {
    /**
     * Supplies every list this presenter shows: the root list and the three kinds of child lists.
     */
    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Shared between loads and returned as-is by getNodeList, so the view always holds this same
     * live instance.
     */
    private final List<Node> mNodes = new ArrayList<>();

    public SelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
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
                        // Clearing first makes each result replace the previous level instead of
                        // appending to it.
                        mNodes.clear();
                        // Only a null companyId adds the personal entry; its id
                        // "file_node_mine_id" is the exact value getNodes checks to call
                        // getMyFiles.
                        if (companyId == null) {
                            Node myFile = new Node();
                            myFile.node_id = "file_node_mine_id";
                            myFile.node_name = util().res().getString(R.string.my_file);
                            // Type 1 is the value the folder picker's setFolders keeps, so this
                            // entry counts as a folder.
                            myFile.type = 1;
                            mNodes.add(myFile);
                        }
                        // A null result still renders, showing just the personal entry or an empty
                        // list.
                        if (shareFolders != null) {
                            for (ShareFolder shareFolder : shareFolders) {
                                Node node = new Node();
                                node.node_id = shareFolder.root_id;
                                node.node_name = shareFolder.root_name;
                                // The real root id goes into node_id; this non-empty root_id
                                // marker is what sends the node down getNodesOfRoot in getNodes.
                                node.root_id = "share_folder_id_flag";
                                node.type = 1;
                                mNodes.add(node);
                            }
                        }
                        // renderList carries no data; the view reads mNodes through getNodeList.
                        mView.renderList();
                    }
                });
    }

    @Override
    public void getNodes(Node folder) {
        Observable<List<Node>> observable;
        // Three-way dispatch, for example: the personal entry goes to getMyFiles(); a node whose
        // root_id is null or "" goes to getNodesOfMyFile(node_id); a share entry with root_id
        // "share_folder_id_flag" goes to getNodesOfRoot(node_id). folder itself must not be null,
        // while a null node_id is fine because equals is called on the literal.
        if ("file_node_mine_id".equals(folder.node_id)) {
            observable = mKnowledgeViewData.getMyFiles();
        } else if (folder.root_id == null || folder.root_id.isEmpty()) {
            observable = mKnowledgeViewData.getNodesOfMyFile(folder.node_id);
        } else {
            observable = mKnowledgeViewData.getNodesOfRoot(folder.node_id);
        }
        observable.compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // Children replace the current level in the same shared list.
                        mNodes.clear();
                        if (nodes != null) {
                            mNodes.addAll(nodes);
                        }
                        mView.renderList();
                    }
                });
    }

    @Override
    public List<Node> getNodeList() {
        return mNodes;
    }
}
