/*
 * Declares the data-layer operations on share folders and the nodes they contain: listing and
 * searching, renaming, deleting, starring, moving, sharing, adding nodes, managing folder members
 * and owner, reading account usage, and fetching a page title for a URL. Every method returns an
 * RxJava Observable. Queries emit a model or a list of models, and changes emit Void.
 */
package com.lorbedor.data.repository.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;

import java.util.List;

import rx.Observable;

public interface IKnowledgeRepository {


    Observable<List<ShareFolder>> getRootList(String name);

    Observable<KcAccountUsage> getAccountUsage();

    /**
     * The implementation forwards these arguments by position under its own parameter names.
     */
    Observable<List<Node>> getMyFiles(String folderId, String name, int pageCount, int pageIndex);

    Observable<List<Node>> getRecentFiles(String name);

    Observable<List<Node>> getStarFiles(String keyword, int count, int index);

    Observable<Void> updateNodeName(String nodeId, String newName, String tags);

    Observable<Void> updateRootName(String rootId, String newName);

    Observable<Void> deleteNode(String nodeId);

    Observable<Void> deleteRoot(String rootId);

    Observable<Void> starNode(String nodeId, boolean isStared);

    Observable<Void> starRootNode(String rootId, boolean isStared);

    Observable<Void> removeRootMember(String rootId, String accountId);

    Observable<Void> addRootMember(String rootId, String accountId);

    Observable<Node> getNodeDetail(String nodeId);

    /**
     * validHours is passed through as given; no range is enforced at this level.
     */
    Observable<Void> updateNodeShare(String nodeId, boolean canDownload, boolean canEdit, int validHours);

    Observable<List<Node>> getNodes(String rootId, int viewType, String keyword, int count, int index);

    Observable<ShareFolder> createShareFolder(String folderName, String groupId, String groupType);

    Observable<RootDetail> getRootDetail(String rootId);

    /**
     * size is a boxed Long, so null can reach the implementation.
     */
    Observable<Node> addNode(String name, String parentId, String rootId, String filePath, Long size, int nodeType, String linkUrl);

    Observable<Void> moveNode(String nodeId, String path, int moveType);

    Observable<List<Node>> getAllNodes(String keyword);

    Observable<Void> updateRootOwner(String rootId, String accountId);

    Observable<Void> updateRootMemberAuth(String rootId, String accountId, int permissionChange);

    Observable<Void> updateRootMemberStatus(String rootId, String accountId, int statusChange);

    /**
     * Emits a String for the page at fileUrl rather than a stored model.
     */
    Observable<String> getHTMLTitle(String fileUrl);

    Observable<Node> getUserExitRoot(String name);
}
