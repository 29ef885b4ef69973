/*
 * Wraps an existing knowledge Node so that it can be shown and sent like any other attached
 * document. Every getter reads the node when it is called, and only the node id goes into the JSON
 * sent with the post.
 */
package com.lorbedor.presentation.ui.post.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;

/**
 * A knowledge file attached to a post; nothing is uploaded, only its node id is sent.
 */
public class PostDocFromKnowledge implements IPostDoc, IUploadInfo {
    /**
     * Copied from the node when the object is built and sent as node_id; mNode is transient, so
     * Gson leaves the whole node out.
     */
    @SerializedName("node_id")
    public String mRefId;
    public transient Node mNode;

    /**
     * The node must not be null, because its id is read right away.
     */
    public PostDocFromKnowledge(Node node) {
        mNode = node;
        mRefId = node.node_id;
    }

    @Override
    public String getFileId() {
        return mNode.file_id;
    }

    @NonNull
    @Override
    public String getFileName() {
        return mNode.node_name;
    }

    @Override
    public long getFileSize() {
        return mNode.size;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return mNode.file_path;
    }

    @Override
    public String getNodeId() {
        return mNode.node_id;
    }

    /**
     * Lets callers tell this from a local upload, which returns false here.
     */
    @Override
    public boolean isKnowledge() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }
}
