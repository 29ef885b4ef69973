/*
 * Describes one item of a knowledge base, which is a folder, a file or a link depending on type,
 * along with its permission flags, file data, location and creator. A Node can come from JSON
 * through Gson, from a RootDetail to stand for a base's top folder, or from a global search hit.
 * Parceling writes every field in declaration order, with booleans as single bytes and the creator
 * through writeValue. The Parcel constructor must read them back in exactly that order.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalteza.utils.FileUtil;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.search.GlobalSearch;

/**
 * Model of the server's JSON for node.
 */
public class Node implements Parcelable {

    @SerializedName("can_change_sharable")
    public boolean can_change_sharable;
    @SerializedName("can_copy")
    public boolean can_copy;
    @SerializedName("can_download")
    public boolean can_download;
    @SerializedName("can_edit")
    public boolean can_edit;
    @SerializedName("can_insert")
    public boolean can_insert;
    @SerializedName("can_preview")
    public boolean can_preview;
    /**
     * Kept as the string the server sends; nothing in this class parses it as a number.
     */
    @SerializedName("count")
    public String count;
    @SerializedName("duration")
    public int duration;
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("file_path")
    public String file_path;
    /**
     * Parsed and parceled like the server fields, but no method in this class sets it.
     */
    @SerializedName("is_selected")
    public boolean isSelected;
    @SerializedName("is_downloadable")
    public boolean is_downloadable;
    @SerializedName("node_id")
    public String node_id;
    @SerializedName("node_name")
    public String node_name;
    @SerializedName("origin_link_url")
    public String origin_link_url;
    /**
     * A node made by fromRootDetail takes the root's permission code, while one made by fromSearch
     * leaves it at 0.
     */
    @SerializedName("permission")
    public int permission;
    @SerializedName("position")
    public String position;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("project_name")
    public String project_name;
    @SerializedName("root_id")
    public String root_id;
    @SerializedName("share_url")
    public String share_url;
    @SerializedName("size")
    public long size;
    @SerializedName("star")
    public boolean star;
    @SerializedName("thumbnail")
    public String thumbnail;
    /**
     * Compared with TYPE_FOLDER, TYPE_FILE and TYPE_LINK; any other value makes both isFile and
     * isLink false.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("visible_type")
    public int visible_type;
    @SerializedName("node_hash")
    public String node_hash;
    /**
     * May be null, and getCreator returns it unchanged.
     */
    @SerializedName("create_user")
    public Contact createUser;

    public Node() {
    }

    public Contact getCreator() {
        return createUser;
    }

    public boolean isFile() {
        return type == TYPE_FILE;
    }

    public boolean isLink() {
        return type == TYPE_LINK;
    }

    /**
     * Only files are tested and the name check is left to FileUtil.isPicture, so a folder or link
     * gives false whatever its name.
     */
    public boolean isPicture() {
        return isFile() && FileUtil.isPicture(node_name);
    }

    /**
     * The root folder of a knowledge base as a node.
     */
    public static Node fromRootDetail(RootDetail rootDetail) {
        // The node's own id and its root id are both set to the root's id, so the top folder is
        // its own root. Every field not set here keeps its default, for example false for each
        // can_ flag.
        Node node = new Node();
        node.node_id = rootDetail.root_id;
        node.root_id = rootDetail.root_id;
        node.node_name = rootDetail.root_name;
        node.type = TYPE_FOLDER;
        node.permission = rootDetail.permission;
        return node;
    }

    /**
     * Codes for type, used by isFile, isLink and fromRootDetail: 1 for a folder, 2 for a file, 3
     * for a link.
     */
    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_LINK = 3;

    /**
     * A node found by the global search.
     */
    public static Node fromSearch(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity entity) {
        // Copies the search entity field by field; can_copy, permission, star, count, duration,
        // file_id, position, visible_type, the project fields and createUser are not set and keep
        // their defaults.
        Node node = new Node();
        node.node_id = entity.nodeId;
        node.root_id = entity.rootId;
        node.node_name = entity.name;
        node.type = entity.type;
        node.file_path = entity.filePath;
        node.node_hash = entity.nodeHash;
        node.thumbnail = entity.thumbnail;
        node.share_url = entity.shareUrl;
        node.origin_link_url = entity.originLinkUrl;
        node.size = entity.nodeSize;
        node.is_downloadable = entity.isDownloadable;
        node.can_change_sharable = entity.canChangeSharable;
        node.can_download = entity.canDownload;
        node.can_edit = entity.canEdit;
        node.can_insert = entity.canInsert;
        node.can_preview = entity.canPreview;
        return node;
    }

    protected Node(Parcel in) {
        // Each boolean was written as 1 or 0, so any non-zero byte reads back as true.
        this.can_change_sharable = in.readByte() != 0;
        this.can_copy = in.readByte() != 0;
        this.can_download = in.readByte() != 0;
        this.can_edit = in.readByte() != 0;
        this.can_insert = in.readByte() != 0;
        this.can_preview = in.readByte() != 0;
        this.count = in.readString();
        // Each read here mirrors the write at the same position in writeToParcel, so a new field
        // must be added to both at the same place.
        this.duration = in.readInt();
        this.file_id = in.readString();
        this.file_path = in.readString();
        this.isSelected = in.readByte() != 0;
        this.is_downloadable = in.readByte() != 0;
        this.node_id = in.readString();
        this.node_name = in.readString();
        this.origin_link_url = in.readString();
        this.permission = in.readInt();
        this.position = in.readString();
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.root_id = in.readString();
        this.share_url = in.readString();
        this.size = in.readLong();
        this.star = in.readByte() != 0;
        this.thumbnail = in.readString();
        this.type = in.readInt();
        this.visible_type = in.readInt();
        this.node_hash = in.readString();
        // readValue returns null if null was written, so a node without a creator survives a round
        // trip.
        this.createUser = (Contact) in.readValue(Contact.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.can_change_sharable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_copy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_download ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_insert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_preview ? (byte) 1 : (byte) 0);
        dest.writeString(this.count);
        dest.writeInt(this.duration);
        dest.writeString(this.file_id);
        dest.writeString(this.file_path);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_downloadable ? (byte) 1 : (byte) 0);
        dest.writeString(this.node_id);
        dest.writeString(this.node_name);
        dest.writeString(this.origin_link_url);
        dest.writeInt(this.permission);
        dest.writeString(this.position);
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeString(this.root_id);
        dest.writeString(this.share_url);
        dest.writeLong(this.size);
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.type);
        dest.writeInt(this.visible_type);
        dest.writeString(this.node_hash);
        // Written last, to match the final read in the Parcel constructor.
        dest.writeValue(this.createUser);
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel source) {
            return new Node(source);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
