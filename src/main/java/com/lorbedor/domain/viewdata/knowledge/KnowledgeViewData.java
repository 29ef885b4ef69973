/*
 * Gives the knowledge views one entry point for shared folders (roots), their nodes, members and
 * sharing, and for the local download and upload lists. Network operations go to the knowledge
 * repository, often with fixed default arguments. The transfer lists go to the download/upload
 * data source. Only member adding does its own work: it turns contacts into folder members, then
 * into one JSON string, before making a single repository call. Every list written to the data
 * source is first wrapped in a file object whose id is set to 1.
 */
package com.lorbedor.domain.viewdata.knowledge;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.MemberJsonEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class KnowledgeViewData extends BaseViewData {

    /**
     * getNodesOfRoot and getNodesOfMyFile pass these values as the type argument of getNodes. With
     * SOURCE retention the annotation is dropped at compile time, and only the int constants stay
     * in use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RootNodeType {

        int MY_FILE = 1;
        int ROOT_NODE = 2;
    }

    /**
     * Both collaborators are set once in the constructor and never replaced. Network calls use the
     * repository; the transfer lists use the data source.
     */
    private final IKnowledgeRepository mKnowledgeRepository;
    private final IDownloadUploadDataSource mDataSource;

    public KnowledgeViewData(IKnowledgeRepository knowledgeRepository, IDownloadUploadDataSource dataSource) {
        mKnowledgeRepository = knowledgeRepository;
        mDataSource = dataSource;
    }

    public Observable<List<ShareFolder>> getRootList(String keywords) {
        return mKnowledgeRepository.getRootList(keywords);
    }

    public Observable<KcAccountUsage> getAccountUsage() {
        return mKnowledgeRepository.getAccountUsage();
    }

    public Observable<List<Node>> getStarFiles() {
        // The empty string and the two zeros are fixed here, so callers of this method cannot pass
        // a filter or paging values.
        return mKnowledgeRepository.getStarFiles("", 0, 0);
    }

    public Observable<List<Node>> getRecentFiles(String orderType) {
        return mKnowledgeRepository.getRecentFiles(orderType);
    }

    public Observable<List<Node>> getMyFiles() {
        // Follows the same pattern as getStarFiles: every argument is fixed, as two empty strings
        // and two zeros.
        return mKnowledgeRepository.getMyFiles("", "", 0, 0);
    }

    public Observable<Void> updateNodeName(String nodeId, String newName) {
        // The third argument is the link. It is null here, while updateLinkFile passes a link
        // through the same repository method.
        return mKnowledgeRepository.updateNodeName(nodeId, newName, null);
    }

    public Observable<Void> updateRootName(String rootId, String newName) {
        return mKnowledgeRepository.updateRootName(rootId, newName);
    }

    public Observable<Void> deleteNode(String nodeId) {
        return mKnowledgeRepository.deleteNode(nodeId);
    }

    public Observable<Void> deleteRoot(String rootId) {
        return mKnowledgeRepository.deleteRoot(rootId);
    }

    public Observable<Void> starNode(String nodeId, boolean starred) {
        return mKnowledgeRepository.starNode(nodeId, starred);
    }

    public Observable<Void> starRootNode(String rootId, boolean starred) {
        return mKnowledgeRepository.starRootNode(rootId, starred);
    }

    public Observable<Void> removeRootMember(String rootId, String memberId) {
        return mKnowledgeRepository.removeRootMember(rootId, memberId);
    }

    /**
     * Order is kept: from, map and toList emit the members in the order of contacts, and toList
     * emits a single list only once contacts is exhausted. For two contacts this gives one list of
     * two FolderMember objects, one JSON string and exactly one addRootMember request. An empty
     * contacts list still produces one JSON string from an empty member list and still reaches the
     * repository once.
     */
    public Observable<Void> addRootMember(final String rootId, List<Contact> contacts) {
        return Observable.from(contacts)
                .map(new Func1<Contact, FolderMember>() {
                    @Override
                    public FolderMember call(Contact contact) {
                        return new FolderMember(contact);
                    }
                })
                .toList()
                .flatMap(new Func1<List<FolderMember>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<FolderMember> members) {
                        return buildMemberJsonEntity(members);
                    }
                })
                .flatMap(new Func1<String, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(String entitiesJson) {
                        return mKnowledgeRepository.addRootMember(rootId, entitiesJson);
                    }
                });
    }

    /**
     * Emits exactly one String. Each member becomes a MemberJsonEntity, toList gathers them, and
     * MemberJsonEntity.list2JsonString turns the whole list into the JSON text that addRootMember
     * sends.
     */
    public Observable<String> buildMemberJsonEntity(List<FolderMember> members) {
        return Observable.from(members)
                .map(new Func1<FolderMember, MemberJsonEntity>() {
                    @Override
                    public MemberJsonEntity call(FolderMember member) {
                        return new MemberJsonEntity(member);
                    }
                })
                .toList()
                .map(new Func1<List<MemberJsonEntity>, String>() {
                    @Override
                    public String call(List<MemberJsonEntity> entities) {
                        return MemberJsonEntity.list2JsonString(entities);
                    }
                });
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mKnowledgeRepository.getNodeDetail(nodeId);
    }

    public Observable<Void> updateNodeShare(String nodeId, boolean share, boolean allowCopy, int visibleType) {
        return mKnowledgeRepository.updateNodeShare(nodeId, share, allowCopy, visibleType);
    }

    /**
     * This is the full form of node listing. getNodesOfRoot and getNodesOfMyFile call it with an
     * empty orderType and zero skip and limit.
     */
    public Observable<List<Node>> getNodes(String folderId, int type, String orderType, int skip, int limit) {
        return mKnowledgeRepository.getNodes(folderId, type, orderType, skip, limit);
    }

    public Observable<ShareFolder> createShareFolder(String folderName, String accountId, String projectId) {
        return mKnowledgeRepository.createShareFolder(folderName, accountId, projectId);
    }

    public Observable<RootDetail> getRootDetail(String rootId) {
        return mKnowledgeRepository.getRootDetail(rootId);
    }

    public Observable<Node> addNode(String name, String prevId, String folderId, String nodePath, long size, int type) {
        // A size of -1 means no size, so the ternary sends null instead; any other value is boxed
        // to Long, so a size of 0 still reports 0. The last argument, a link, is always null here;
        // addLinkFile is the method that fills it.
        return mKnowledgeRepository.addNode(name, prevId, folderId, nodePath, size == -1 ? null : size, type, null);
    }

    public Observable<Void> moveNode(String nodeId, String fileNodeId, int operateType) {
        return mKnowledgeRepository.moveNode(nodeId, fileNodeId, operateType);
    }

    /**
     * Calls the same data source method as getDownloadedInfoList, and getUploadedInfo likewise
     * matches getUploadedInfoList.
     */
    public Observable<List<DownloadInfo>> getDownloadedInfo() {
        return mDataSource.getDownloadedInfoList();
    }

    public Observable<List<UploadInfo>> getUploadedInfo() {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<List<Node>> getAllNodesByPosition(String position) {
        return mKnowledgeRepository.getAllNodes(position);
    }

    public Observable<List<DownloadInfo>> getDownloadInfoList() {
        return mDataSource.getDownloadInfoList();
    }

    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        return mDataSource.getDownloadedInfoList();
    }

    public Observable<List<UploadInfo>> getUploadInfoList() {
        return mDataSource.getUploadInfoList();
    }

    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<Void> updateRootOwner(String rootId, String accountId) {
        return mKnowledgeRepository.updateRootOwner(rootId, accountId);
    }

    public Observable<Void> updateRootMemberAuth(String rootId, String accountId, int permission) {
        return mKnowledgeRepository.updateRootMemberAuth(rootId, accountId, permission);
    }

    public Observable<Void> updateRootMemberStatus(String rootId, String accountId, int status) {
        return mKnowledgeRepository.updateRootMemberStatus(rootId, accountId, status);
    }

    /**
     * Each of the four update methods wraps its list in its own file type and sets id to 1 before
     * handing it over. save uses the same id, so the data source always sees id 1 for each file
     * type.
     */
    public Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> infos) {
        DownloadInfoFile file = new DownloadInfoFile(infos);
        file.id = 1;
        return mDataSource.updateDownloadInfoList(file);
    }

    public Observable<Boolean> updateUploadedInfoList(List<UploadInfo> infos) {
        UploadedInfoFile file = new UploadedInfoFile(infos);
        file.id = 1;
        return mDataSource.updateUploadedInfoList(file);
    }

    public Observable<Boolean> updateUploadingInfoList(List<UploadInfo> infos) {
        UploadInfoFile file = new UploadInfoFile(infos);
        file.id = 1;
        return mDataSource.updateUploadInfoList(file);
    }

    public Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> infos) {
        DownloadedInfoFile file = new DownloadedInfoFile(infos);
        file.id = 1;
        return mDataSource.updateDownloadedInfoList(file);
    }

    /**
     * A null list leaves its file as null, and that null is passed on in its slot, so one call can
     * carry only some of the four lists. The parameters are downloading, uploading, uploaded,
     * downloaded, and the files reach mDataSource.save in that same order.
     */
    public void save(List<DownloadInfo> downloading, List<UploadInfo> uploading, List<UploadInfo> uploaded, List<DownloadInfo> downloaded) {
        DownloadInfoFile infoFile1 = null;
        if (downloading != null) {
            infoFile1 = new DownloadInfoFile(downloading);
            infoFile1.id = 1;
        }

        UploadInfoFile infoFile2 = null;
        if (uploading != null) {
            infoFile2 = new UploadInfoFile(uploading);
            infoFile2.id = 1;
        }

        UploadedInfoFile infoFile3 = null;
        if (uploaded != null) {
            infoFile3 = new UploadedInfoFile(uploaded);
            infoFile3.id = 1;
        }

        DownloadedInfoFile infoFile4 = null;
        if (downloaded != null) {
            infoFile4 = new DownloadedInfoFile(downloaded);
            infoFile4.id = 1;
        }

        mDataSource.save(infoFile1, infoFile2, infoFile3, infoFile4);
    }

    public Observable<List<Node>> getNodesOfRoot(String rootId) {
        // Lists the nodes under a shared root with type ROOT_NODE; getNodesOfMyFile differs only
        // in using MY_FILE.
        return getNodes(rootId, RootNodeType.ROOT_NODE, "", 0, 0);
    }

    public Observable<List<Node>> getNodesOfMyFile(String nodeId) {
        return getNodes(nodeId, RootNodeType.MY_FILE, "", 0, 0);
    }

    public Observable<String> getHTMLTitle(String link) {
        return mKnowledgeRepository.getHTMLTitle(link);
    }

    public Observable<Node> addLinkFile(String title, String link, String rootId, String nodeId) {
        // Creates a link node. rootId and nodeId take the positions that addNode fills with prevId
        // and folderId. Path and size are null, the type value is fixed at 2, and the link goes in
        // the last argument, which addNode leaves null.
        return mKnowledgeRepository.addNode(title, rootId, nodeId, null, null, 2, link);
    }

    public Observable<Void> updateLinkFile(String nodeId, String title, String link) {
        // Reuses the repository call of updateNodeName, this time with a link as the third
        // argument, so title and link change in one call.
        return mKnowledgeRepository.updateNodeName(nodeId, title, link);
    }

    public Observable<Node> getUserExitRoot(String accountId) {
        return mKnowledgeRepository.getUserExitRoot(accountId);
    }
}
