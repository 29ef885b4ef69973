/*
 * Describes a file attached to a chat message, with ft marking it as picture, file or voice, plus
 * its storage key, hash, name, size, length, thumbnail and video details. Gson maps the fields
 * from JSON, DBFlow stores it through BaseModel, and the Parcel constructor reads all twenty
 * fields in exactly the order writeToParcel writes them. As an IPreviewModel it gives viewers an
 * address, a name and a size, allows download and preview, reports that it is not a knowledge
 * item, and has no node or file id.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

//文件
public class MsgFileEntity extends BaseModel implements Parcelable, IPreviewModel {
    /**
     * Source-only set for ft; nothing checks ft at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FT.PIC, FT.FILE, FT.VOICE})
    public @interface FT {
        int PIC = 1;
        int FILE = 2;
        int VOICE = 3;
    }

    /**
     * Local key set to a random UUID, separate from id, which comes from the JSON "id" field; JSON
     * without "_id" keeps the generated value.
     */
    @SerializedName("_id")
    public String _id = UUID.randomUUID().toString();
    @SerializedName("isEmotion")
    public boolean isEmotion;
    @SerializedName("aid")
    public String aid;
    @SerializedName("hash")
    public String hash;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("ft")
    public int ft;
    @SerializedName("url")
    public String url;
    /**
     * Without an annotation Gson still maps this field under its own name, "sendStatus".
     */
    public int sendStatus;
    @SerializedName("key")
    public String key;

    @SerializedName("size")
    public long size;

    @SerializedName("len")
    public int len;

    /**
     * Defaults to true, so JSON without "read" and the no-argument constructor both give a read
     * file.
     */
    @SerializedName("read")
    public boolean read = true;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("isOriginFile")
    public boolean isOriginFile;

    @SerializedName("video_width")
    public int videoWidth;

    @SerializedName("video_height")
    public int videoHeight;

    @SerializedName("video_duration")
    public String videoDuration;

    @SerializedName("video_pic")
    public String video_pic;

    /**
     * No constructor takes percent; it is set only by Gson, the Parcel constructor or direct
     * assignment.
     */
    @SerializedName("percent")
    public double percent;


    public MsgFileEntity() {
    }

    /**
     * Leaves isOriginFile, the video fields, percent and sendStatus at their defaults and _id at a
     * fresh UUID.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name, String id, int ft, String url,
                         String key, long size, int len, String thumb, boolean read) {
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
    }

    /**
     * Same as the twelve-argument constructor, plus the four video fields.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name, String id, int ft, String url,
                         String key, long size, int len, String thumb, boolean read, int videoWidth, int videoHeight,
                         String videoDuration, String video_pic) {
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoDuration = videoDuration;
        this.video_pic = video_pic;
    }

    /**
     * Must read in writeToParcel's order; each boolean comes back from a byte where any nonzero
     * value means true.
     */
    protected MsgFileEntity(Parcel in) {
        this._id = in.readString();
        this.isEmotion = in.readByte() != 0;
        this.aid = in.readString();
        this.hash = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.ft = in.readInt();
        this.url = in.readString();
        this.key = in.readString();
        this.size = in.readLong();
        this.len = in.readInt();
        this.read = in.readByte() != 0;
        this.thumb = in.readString();
        this.isOriginFile = in.readByte() != 0;
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.videoDuration = in.readString();
        this.video_pic = in.readString();
        this.percent = in.readDouble();
        // Read last, matching its place at the end of writeToParcel.
        this.sendStatus = in.readInt();
    }

    public static final Creator<MsgFileEntity> CREATOR = new Creator<MsgFileEntity>() {
        @Override
        public MsgFileEntity createFromParcel(Parcel source) {
            return new MsgFileEntity(source);
        }

        @Override
        public MsgFileEntity[] newArray(int size) {
            return new MsgFileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        // Booleans go out as bytes 1 and 0, read back in the Parcel constructor.
        dest.writeByte(this.isEmotion ? (byte) 1 : (byte) 0);
        dest.writeString(this.aid);
        dest.writeString(this.hash);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeInt(this.ft);
        dest.writeString(this.url);
        dest.writeString(this.key);
        dest.writeLong(this.size);
        dest.writeInt(this.len);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumb);
        dest.writeByte(this.isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeString(this.videoDuration);
        dest.writeString(this.video_pic);
        dest.writeDouble(this.percent);
        dest.writeInt(this.sendStatus);
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        // url is used only when FileUtil.isNetFile accepts it and it is non-empty. Otherwise the
        // result is the file store's media address (NetConstant.MEDIA) followed by key, so a null
        // key ends the result in "null".
        return FileUtil.isNetFile(url) ? (TextUtils.isEmpty(url) ? NetConstant.MEDIA + key : url) : NetConstant.MEDIA + key;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Never returns null: a null or empty name gives "".
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public long getFileSize() {
        // Returns size as received, with no check against the stored file.
        return size;
    }

    @Override
    public boolean allowDownload() {
        // Every instance allows download and preview, whatever ft is.
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    /**
     * No knowledge-item identity: isKnowledge is false and both node and file id are null, so
     * callers can't use them to find this file.
     */
    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return null;
    }
}
