/*
 * Drives a browsable folder list. loadNodes pushes a folder onto a navigation stack and canGoBack
 * pops it, and each move reloads the top folder's children from a source picked by mType (1 own
 * files, 2 starred files, anything else folders under a root). getNodes serves child lists from
 * caches before the network, while refreshNodes always fetches and the network loaders write
 * results back into the caches. The loaded list sits in mNodeList, and a search result in
 * mSearchingNodeList takes its place in every redraw while it is non-null. Create, rename, move,
 * star and delete call the data layer and then either patch the local lists or reload.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NodeListPresenter<T extends INodeListView> extends BasePresenter<T> implements INodeListPresenter{
    @SuppressWarnings("FieldCanBeLocal")
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Child lists keyed by folder id, filled by the two per-folder network loaders; holds at most
     * 32 folders, evicting the least recently used.
     */
    private LruCache<String, List<Node>> mNodesCache = new LruCache<>(32);
    /**
     * Top level of the own-files mode, kept apart from mNodesCache; moveNode sets it to null so
     * the next getNodes refetches it.
     */
    private List<Node> mMyFileCache = null;
    /**
     * Navigation path whose top is the folder on screen; a size of one or less counts as the first
     * level.
     */
    private Stack<Node> mNodeStack = new Stack<>();
    /**
     * Last list delivered by a load, or null before any load or after a failed one.
     */
    private List<Node> mNodeList = null;
    /** The running load; a newer one cancels it, so an older answer cannot land last. */
    private rx.Subscription mLoadSubscription;
    /**
     * Filtered result of doSearch; clearSearch resets it to null.
     */
    private List<Node> mSearchingNodeList = null;
    /**
     * When true, prepareNode returns mRootNode instead of the stack top.
     */
    private boolean mIsSharedClick;
    private Node mRootNode;
    /**
     * Set by init; until then it is 0, which takes the root-folder branch.
     */
    private int mType;

    public NodeListPresenter(KnowledgeViewData KnowledgeViewData) {
        mKnowledgeViewData = KnowledgeViewData;
    }

    /**
     * Null before the first load or after a failed one; the cast relies on the data layer having
     * delivered an ArrayList.
     */
    @Override
    public ArrayList<Node> getNodeList() {
        return (ArrayList<Node>) mNodeList;
    }

    @Override
    public void init(int viewModel) {
        mType = viewModel;
    }

    /**
     * Nothing loads when the top node's id is empty; the stack must not be empty, as peek throws
     * EmptyStackException.
     */
    private void getNodes() {
        Node currentNode = mNodeStack.peek();
        final String currentId = currentNode.node_id;

        if (!TextUtils.isEmpty(currentId)) {

            Observable<List<Node>> observable;
            switch (mType) {
                case 1:
                    // At the own-files first level the list lives in mMyFileCache rather than
                    // under a folder id.
                    if (isFirstLevel()) {
                        // Observable.just reads the cache now, so the cached value is fixed when
                        // the load is built, not when it runs.
                        observable = getCachedNodes(Observable.just(mMyFileCache), getMyFileFromNet());
                    } else {
                        observable = getCachedNodes(Observable.just(mNodesCache.get(currentId)), getNodesOfMyFileFromNet(currentId));
                    }
                    break;
                case 2:
                    // Starred files are not cached and always come from the data layer.
                    observable = mKnowledgeViewData.getStarFiles();
                    break;
                default:
                    observable = getCachedNodes(Observable.just(mNodesCache.get(currentId)), getNodesOfRootFromNet(currentId));
                    break;
            }
            if (mLoadSubscription != null) mLoadSubscription.unsubscribe();
            mLoadSubscription = observable.compose(RxUtil.<List<Node>>common(mView))
                    .compose(this.<List<Node>>bindToDestroyEvent())
                    .onErrorReturn(new Func1<Throwable, List<Node>>() {
                        @Override
                        public List<Node> call(Throwable throwable) {
                            return null;
                        }
                    })
                    .doOnNext(new Action1<List<Node>>() {
                        @Override
                        public void call(List<Node> nodes) {
                            mNodeList = nodes;
                        }
                    })
                    .subscribe(this.<List<Node>>renderView());
        }
    }

    /**
     * Same source choice as getNodes but skips the caches, and it does not check for an empty id.
     */
    @Override
    public void refreshNodes() {
        Node currentNode = mNodeStack.peek();
        final String currentId = currentNode.node_id;

        Observable<List<Node>> observable;
        switch (mType) {
            case 1:
                if (isFirstLevel()) {
                    observable = getMyFileFromNet();
                } else {
                    observable = getNodesOfMyFileFromNet(currentId);
                }
                break;
            case 2:
                observable = mKnowledgeViewData.getStarFiles();
                break;
            default:
                observable = getNodesOfRootFromNet(currentId);
                break;
        }
        if (mLoadSubscription != null) mLoadSubscription.unsubscribe();
        mLoadSubscription = observable.compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .onErrorReturn(new Func1<Throwable, List<Node>>() {
                    @Override
                    public List<Node> call(Throwable throwable) {
                        return null;
                    }
                })
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodeList = nodes;
                    }
                })
                .subscribe(this.<List<Node>>renderView());
    }

    @NonNull
    private Observable<List<Node>> getNodesOfRootFromNet(final String nodeId) {
        return mKnowledgeViewData.getNodesOfRoot(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodesCache.put(nodeId, nodes);
                    }
                });
    }

    @NonNull
    private Observable<List<Node>> getNodesOfMyFileFromNet(final String nodeId) {
        return mKnowledgeViewData.getNodesOfMyFile(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodesCache.put(nodeId, nodes);
                    }
                });
    }

    @NonNull
    private Observable<List<Node>> getMyFileFromNet() {
        return mKnowledgeViewData.getMyFiles()
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mMyFileCache = nodes;
                    }
                });
    }

    /**
     * An empty or null cached list maps to null, so first skips it and concat subscribes to the
     * network. For example, if the cache holds an empty list, the first non-null network list is
     * emitted and the rest of that stream is dropped. If neither source yields a non-null list,
     * first signals an error, which the callers turn into null.
     */
    private Observable<List<Node>> getCachedNodes(Observable<List<Node>> cacheObservable, Observable<List<Node>> netObservable) {
        return Observable.concat(
                cacheObservable.map(new Func1<List<Node>, List<Node>>() {
                    @Override
                    public List<Node> call(List<Node> nodes) {
                        return CollectionUtil.getSize(nodes) == 0 ? null : nodes;
                    }
                }),
                netObservable
        ).first(new Func1<List<Node>, Boolean>() {
            @Override
            public Boolean call(List<Node> nodes) {
                return nodes != null;
            }
        });
    }

    @Override
    public void initSharedClick(boolean sharedClick) {
        mIsSharedClick = sharedClick;
    }

    /**
     * Passes the returned node to the view; after SimpleSubscriber's own error handling, an error
     * is reported to the view as null.
     */
    @Override
    public void getUserExitRoot(String requestId) {
        mKnowledgeViewData.getUserExitRoot(requestId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(RxUtil.<Node>loadingView(mView))
                .subscribe(new SimpleSubscriber<Node>(){
                    @Override
                    public void onNext(Node node) {
                        mView.userExitRoot(node);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.userExitRoot(null);
                    }
                });
    }

    /**
     * A node carrying the share flag is both parent and root, the own-files marker sends null for
     * both, and any other node uses its own id and root_id. After success the current folder is
     * refetched from the network.
     */
    @Override
    public void createFolder(String folderName) {
        Node node = prepareNode();
        String parentId;
        String rootId;
        if (TextUtils.equals(node.root_id, "share_folder_id_flag")) {
            parentId = node.node_id;
            rootId = node.node_id;
        } else if (TextUtils.equals(node.node_id, "file_node_mine_id")) {
            parentId = null;
            rootId = null;
        } else {
            parentId = node.node_id;
            rootId = node.root_id;
        }

        mKnowledgeViewData.addNode(folderName, parentId, rootId, null, 2131757280L, 1)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>(){
                    @Override
                    public void onNext(Node node) {
                        refreshNodes();
                    }
                });
    }

    /**
     * Ignores the emitted value and redraws from presenter state, so the doOnNext steps ahead of
     * it must already have updated the lists.
     */
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F o) {
                mView.renderNodes(mSearchingNodeList == null? mNodeList : mSearchingNodeList);
            }
        };
    }

    /**
     * Returns null only when the shared-click flag is set before any loadNodes call.
     */
    @Override
    public Node prepareNode() {
        Node node = null;
        if (!mIsSharedClick) {
            node = mNodeStack.peek();

            // In root mode at the first level, the node object itself is marked with the share
            // flag, so createFolder treats it as both parent and root.
            if (mType == 0 && isFirstLevel()) {
                node.root_id = "share_folder_id_flag";
            }

        } else if (mRootNode != null) {
            node = mRootNode;
        }
        return node;
    }

    /**
     * The entered folder becomes both the stack top and mRootNode before its children load.
     */
    @Override
    public void loadNodes(Node node) {
        mNodeStack.push(node);
        mRootNode = node;
        getNodes();
    }

    private boolean isFirstLevel() {
        return mNodeStack.size() <= 1;
    }

    /**
     * At a deeper level this pops, reloads the parent and returns true; at the first level it
     * changes nothing and returns false, leaving back handling to the caller.
     */
    @Override
    public boolean canGoBack() {
        if (!isFirstLevel()) {
            mNodeStack.pop();
            getNodes();
            return true;
        }
        return false;
    }

    @Override
    public void starNode(final Node node) {
        mKnowledgeViewData.starNode(node.node_id, !node.star)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>(){
                    @Override
                    public void onNext(Void aVoid) {
                        node.star = !node.star;
                        if (node.star) {
                            mView.showMsg(R.string.file_node_star_success);
                        } else {
                            mView.showMsg(R.string.file_node_unstar_success);
                        }
                    }
                });
    }

    @Override
    public void moveNode(final String selectedNodeId, final String targetNodeId, int locationType) {
        mKnowledgeViewData.moveNode(selectedNodeId, targetNodeId, locationType)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (TextUtils.isEmpty(targetNodeId)) {
                            mMyFileCache = null;
                        } else {
                            mNodesCache.remove(targetNodeId);
                        }
                        Node nodeToDelete = null;
                        if (mNodeList != null) {
                            for (Node node : mNodeList) {
                                if (TextUtils.equals(node.node_id, selectedNodeId)) {
                                    nodeToDelete = node;
                                }
                            }
                        }

                        removeNodeLocally(nodeToDelete);

                        mView.showMsg(R.string.node_move_success);
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    /**
     * The new name is written onto the same node object the lists hold, so the redraw shows it
     * without a reload.
     */
    @Override
    public void renameNode(final Node node, final String nodeName) {
        mKnowledgeViewData.updateNodeName(node.node_id, nodeName)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        node.node_name = nodeName;
                        mView.showMsg(R.string.rename_success);
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    @Override
    public void deleteNode(final Node node) {
        mKnowledgeViewData.deleteNode(node.node_id)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        removeNodeLocally(node);
                        mView.showMsg(R.string.delete_success);
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    /**
     * A list that came through a cache or a caching loader is the same object stored in the cache,
     * so this removal also changes the cached entry. Removal matches by equals, and a null node is
     * ignored.
     */
    private void removeNodeLocally(Node nodeToDelete) {
        if (nodeToDelete != null) {
            if (mNodeList != null) {
                mNodeList.remove(nodeToDelete);
            }
            if (mSearchingNodeList != null) {
                mSearchingNodeList.remove(nodeToDelete);
            }
        }
    }

    /**
     * Looks up by the node's position, not its id, and hands the whole result to the view for
     * download.
     */
    @Override
    public void getAllNodesOfFolder(Node node) {
        mKnowledgeViewData.getAllNodesByPosition(node.position)
                .compose(RxUtil.<List<Node>>commonWithDialog(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>(){
                    @Override
                    public void onNext(List<Node> nodes) {
                        mView.downloadNodes(nodes);
                    }
                });
    }

    /**
     * Filters the loaded list synchronously by case-sensitive substring of node_name, and nodes
     * without a name never match. For example, key "ab" matches "Tab" but not "AB". An empty key
     * clears the search instead.
     */
    @Override
    public void doSearch(final String key) {
        if (TextUtils.isEmpty(key)) {
            clearSearch();
        } else {
            Observable.from(mNodeList == null ? new ArrayList<Node>() : mNodeList)
                    .filter(new Func1<Node, Boolean>() {
                        @Override
                        public Boolean call(Node node) {
                            return node != null && !TextUtils.isEmpty(node.node_name) && node.node_name.contains(key);
                        }
                    })
                    .toList()
                    .doOnNext(new Action1<List<Node>>() {
                        @Override
                        public void call(List<Node> nodePage) {
                            mSearchingNodeList = nodePage;
                        }
                    })
                    .subscribe(this.<List<Node>>renderView());
        }
    }

    @Override
    public void clearSearch() {
        mSearchingNodeList = null;
        mView.renderNodes(mNodeList);
    }
}
