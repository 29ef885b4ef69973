/*
 * Abstract base for preview items. It holds the origin, name, size, download and preview
 * permissions, preview type, knowledge node, message file entity and file id. Subclasses read and
 * change these through plain accessors. It also defines the first part of the Parcel layout, which
 * a subclass extends by calling the super writer and constructor before its own fields.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;

public abstract class PreviewModel implements Parcelable {
    protected String mOrigin;//url或者本地path
    protected String mName;
    protected long mSize = -1;//大小未知时为-1
    protected boolean mAllowDownload = true;
    protected boolean mAllowPreview = true;
    /**
     * Passed in by callers. PreviewImage sets 4 for failed message videos and 5 for gallery items.
     */
    protected int mPreviewType;

    protected String mNodeId;
    protected boolean isKnowledge;//知识
    protected Node mNode;

    protected MsgFileEntity mMsgFileEntity;

    //文件id
    public String fileId;

    /**
     * A download is possible only when both preview and download are allowed. If either is false,
     * the result is false.
     */
    public boolean canDownloadReally() {
        return allowPreview() && allowDownload();
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public boolean allowDownload() {
        return mAllowDownload;
    }

    public void setAllowDownload(boolean allowDownload) {
        mAllowDownload = allowDownload;
    }

    public boolean allowPreview() {
        return mAllowPreview;
    }

    public void setAllowPreview(boolean allowPreview) {
        mAllowPreview = allowPreview;
    }

    public Node getNode() {
        return mNode;
    }

    public void setNode(Node node) {
        mNode = node;
    }

    public MsgFileEntity getMsgFileEntity() {
        return mMsgFileEntity;
    }

    public void setMsgFileEntity(MsgFileEntity msgFileEntity) {
        mMsgFileEntity = msgFileEntity;
    }

    public int getPreviewType() {
        return mPreviewType;
    }

    public void setPreviewType(int previewType) {
        mPreviewType = previewType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setKnowledge(boolean knowledge) {
        isKnowledge = knowledge;
    }

    public void setNodeId(String nodeId) {
        mNodeId = nodeId;
    }

    public String getNodeId() {
        return mNodeId;
    }

    /**
     * True when the knowledge flag is set or a node is attached. Items built from a Node therefore
     * count as knowledge without calling setKnowledge.
     */
    public boolean isKnowledge() {
        return isKnowledge || mNode != null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor must read back in the same
     * order. The node and message entity are written as nested parcelables and may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mOrigin);
        dest.writeString(this.mName);
        dest.writeLong(this.mSize);
        dest.writeByte(this.mAllowDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowPreview ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mPreviewType);
        dest.writeString(this.mNodeId);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mNode, flags);
        dest.writeParcelable(this.mMsgFileEntity, flags);
        dest.writeString(this.fileId);
    }

    /**
     * The Node and MsgFileEntity class loaders are passed so the nested objects can be recreated.
     * Null nested values come back as null.
     */
    protected PreviewModel(Parcel in) {
        this.mOrigin = in.readString();
        this.mName = in.readString();
        this.mSize = in.readLong();
        this.mAllowDownload = in.readByte() != 0;
        this.mAllowPreview = in.readByte() != 0;
        this.mPreviewType = in.readInt();
        this.mNodeId = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.mNode = in.readParcelable(Node.class.getClassLoader());
        this.mMsgFileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
        this.fileId = in.readString();
    }

    public PreviewModel() {
    }
}
