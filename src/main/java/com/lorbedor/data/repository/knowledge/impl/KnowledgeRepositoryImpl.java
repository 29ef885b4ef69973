/*
 * Implements IKnowledgeRepository as a thin pass-through to the knowledge web service. Every
 * method except getHTMLTitle obtains the service from the ApiServiceProxy, puts the session token
 * from GlobalEntity in front of its arguments, and returns the service's Observable unchanged.
 * getHTMLTitle instead wraps a TitleExtractorOnSubscribe built on the shared OkHttpClient and
 * passes no token.
 */
package com.lorbedor.data.repository.knowledge.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.util.onsubscribe.TitleExtractorOnSubscribe;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.Observable;

public class KnowledgeRepositoryImpl implements IKnowledgeRepository {


    /**
     * Asked for the service on every call instead of caching it.
     */
    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;
    /**
     * Used only by getHTMLTitle.
     */
    private OkHttpClient mOkHttpClient;

    public KnowledgeRepositoryImpl(ApiServiceProxy apiServiceProxy, OkHttpClient okHttpClient, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mOkHttpClient = okHttpClient;
        mGlobalEntity = globalEntity;
    }

    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<List<ShareFolder>> getRootList(String accountId) {
        // The token value is taken when this method runs, not when the returned Observable is
        // subscribed, so an Observable built before a token change carries the older value; the
        // same holds for every method below.
        return getKnowledgeService().getRoots(mGlobalEntity.getToken(), accountId);
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsage() {
        return getKnowledgeService().getAccountUsage(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<Node>> getMyFiles(String keyword, String parentId, int count, int index) {
        return getKnowledgeService().getMyNodes(mGlobalEntity.getToken(), keyword, parentId, count, index);
    }

    @Override
    public Observable<List<Node>> getRecentFiles(String count) {
        // The String argument is handed to the service without conversion.
        return getKnowledgeService().getRecentlyuserdNodes(mGlobalEntity.getToken(), count);
    }

    @Override
    public Observable<List<Node>> getStarFiles(String keyword, int count, int index) {
        return getKnowledgeService().getStaredNodes(mGlobalEntity.getToken(), keyword, count, index);
    }

    @Override
    public Observable<Void> updateNodeName(String nodeId, String newName, String newFileName) {
        return getKnowledgeService().updateNodeName(mGlobalEntity.getToken(), nodeId, newName, newFileName);
    }

    @Override
    public Observable<Void> updateRootName(String rootId, String newName) {
        return getKnowledgeService().updateRootName(mGlobalEntity.getToken(), rootId, newName);
    }

    @Override
    public Observable<Void> deleteNode(String nodeId) {
        return getKnowledgeService().deleteNode(mGlobalEntity.getToken(), nodeId);
    }

    @Override
    public Observable<Void> deleteRoot(String rootId) {
        return getKnowledgeService().deleteRoot(mGlobalEntity.getToken(), rootId);
    }

    @Override
    public Observable<Void> starNode(String nodeId, boolean isStared) {
        // The isStared flag is forwarded unchanged, so the service's addStarNode receives both
        // true and false.
        return getKnowledgeService().addStarNode(mGlobalEntity.getToken(), nodeId, isStared);
    }

    @Override
    public Observable<Void> starRootNode(String rootId, boolean isStared) {
        return getKnowledgeService().addStarRoot(mGlobalEntity.getToken(), rootId, isStared);
    }

    @Override
    public Observable<Void> removeRootMember(String rootId, String accountId) {
        return getKnowledgeService().removeRootMember(mGlobalEntity.getToken(), rootId, accountId);
    }

    @Override
    public Observable<Void> addRootMember(String rootId, String accountId) {
        return getKnowledgeService().addRootMember(mGlobalEntity.getToken(), rootId, accountId);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        return getKnowledgeService().getNodeDetail(mGlobalEntity.getToken(), nodeId);
    }

    @Override
    public Observable<Void> updateNodeShare(String vId, boolean canDownload, boolean canEdit, int validHours) {
        return getKnowledgeService().updateNodeShare(mGlobalEntity.getToken(), vId, canDownload, canEdit, validHours);
    }

    @Override
    public Observable<List<Node>> getNodes(String rootId, int viewType, String keyword, int count, int index) {
        return getKnowledgeService().getNodes(mGlobalEntity.getToken(), rootId, viewType, keyword, count, index);
    }

    @Override
    public Observable<ShareFolder> createShareFolder(String folderName, String groupId, String groupType) {
        // Creating a share folder maps to the service's addRoot call, which emits the created
        // ShareFolder.
        return getKnowledgeService().addRoot(mGlobalEntity.getToken(), folderName, groupId, groupType);
    }

    @Override
    public Observable<RootDetail> getRootDetail(String rootId) {
        return getKnowledgeService().getRootDetail(mGlobalEntity.getToken(), rootId);
    }

    @Override
    public Observable<Node> addNode(String name, String parentId, String rootId, String filePath, Long size, int nodeType, String linkUrl) {
        // The service takes the arguments in a different order from this method: filePath, size
        // and nodeType come before parentId and rootId, with linkUrl last. Keep both lists in step
        // when changing either signature.
        return getKnowledgeService().addNode(mGlobalEntity.getToken(), name, filePath, size, nodeType, parentId, rootId, linkUrl);
    }

    @Override
    public Observable<Void> moveNode(String nodeId, String parentId, int type) {
        return getKnowledgeService().moveNode(mGlobalEntity.getToken(), nodeId, parentId, type);
    }

    @Override
    public Observable<List<Node>> getAllNodes(String keyword) {
        return getKnowledgeService().getAllNodes(mGlobalEntity.getToken(), keyword);
    }

    @Override
    public Observable<Void> updateRootOwner(String rootId, String newOwnerAccountId) {
        return getKnowledgeService().updateRootOwner(mGlobalEntity.getToken(), rootId, newOwnerAccountId);
    }

    @Override
    public Observable<Void> updateRootMemberAuth(String rootId, String accountId, int role) {
        // The role value is forwarded as given, with no mapping or range check here.
        return getKnowledgeService().updateRootMemberAuth(mGlobalEntity.getToken(), rootId, accountId, role);
    }

    @Override
    public Observable<Void> updateRootMemberStatus(String rootId, String accountId, int status) {
        return getKnowledgeService().updateRootMemberStatus(mGlobalEntity.getToken(), rootId, accountId, status);
    }

    @Override
    public Observable<String> getHTMLTitle(String fileUrl) {
        // Not routed through the proxy: each subscription runs a TitleExtractorOnSubscribe with
        // the shared client and the given URL, and no token is attached here.
        return Observable.create(new TitleExtractorOnSubscribe(mOkHttpClient, fileUrl));
    }

    @Override
    public Observable<Node> getUserExitRoot(String externalUrl) {
        return getKnowledgeService().getUserExitRoot(mGlobalEntity.getToken(), externalUrl);
    }

}
