/*
 * Contract for browsing the nodes of one folder. getNodeList returns an ArrayList of Node, init
 * takes an int view mode, and moveNode refers to nodes by id with an int locationType, while
 * renameNode, deleteNode and starNode take Node objects.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;

/**
 * Contents of one knowledge folder (or star/recent list) and the actions on its nodes.
 */
public interface INodeListPresenter extends IPresenter {

    ArrayList<Node> getNodeList();

    void init(int viewModel);

    void refreshNodes();

    void initSharedClick(boolean sharedClick);

    void getUserExitRoot(String requestId);

    void createFolder(String folderName);

    Node prepareNode();

    void loadNodes(Node node);

    boolean canGoBack();

    void starNode(Node node);

    void moveNode(String selectedNodeId, String targetNodeId, int locationType);

    void renameNode(Node node, String nodeName);

    void deleteNode(Node node);

    void getAllNodesOfFolder(Node node);

    void doSearch(String key);

    void clearSearch();
}
