package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for post.
 */
public class Post implements Parcelable {

    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("delete_type")
    public int deleteType;
    @SerializedName("entity")
    public String entity;
    @SerializedName("has_loaded")
    public boolean hasLoaded;
    @SerializedName("is_comment")
    public boolean isComment;
    @SerializedName("is_favorite")
    public boolean isFavorite;
    @SerializedName("is_like")
    public boolean isLike;
    @SerializedName("is_reply_by_me")
    public boolean isReplyByMe;
    @SerializedName("is_repost_delete")
    public boolean isRepostDelete;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("m_location")
    public UpLoadLocation mLocation;
    @SerializedName("md")
    public String md;
    @SerializedName("post_details")
    public PostDetails postDetails;
    @SerializedName("post_id")
    public String postId;
    @SerializedName("reply_count")
    public int replyCount;
    @SerializedName("repost")
    public Post repost;
    @SerializedName("source")
    public String source;
    @SerializedName("user")
    public Contact user;
    @SerializedName("auto_id")
    public long autoId;
    @SerializedName("groups")
    public List<PostGroup> groups;
    @SerializedName("projects")
    public List<PostProject> projects;

    public Post() {
    }

    public boolean hasAttachments() {
        return postDetails != null && ((postDetails.pics != null && !postDetails.pics.isEmpty())
                || (postDetails.docs != null && !postDetails.docs.isEmpty())
                || (postDetails.attachmentFolders != null && !postDetails.attachmentFolders.isEmpty()));
    }

    /**
     * What a post carries besides its text.
     */
    public static class PostDetails implements Parcelable {
        @SerializedName("pics")
        public List<PostAttachment> pics;
        @SerializedName("docs")
        public List<PostAttachment> docs;
        @SerializedName("attachment_folders")
        public List<PostAttachmentFolder> attachmentFolders;
        @SerializedName("link")
        public PostLink postLink;
        @SerializedName("video")
        public PostVideo postVideo;
        @SerializedName("vote")
        public PostVote postVote;

        public PostDetails() {
        }

        protected PostDetails(Parcel in) {
            this.pics = in.createTypedArrayList(PostAttachment.CREATOR);
            this.docs = in.createTypedArrayList(PostAttachment.CREATOR);
            this.attachmentFolders = in.createTypedArrayList(PostAttachmentFolder.CREATOR);
            this.postLink = in.readParcelable(PostLink.class.getClassLoader());
            this.postVideo = in.readParcelable(PostVideo.class.getClassLoader());
            this.postVote = in.readParcelable(PostVote.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.pics);
            dest.writeTypedList(this.docs);
            dest.writeTypedList(this.attachmentFolders);
            dest.writeParcelable(this.postLink, flags);
            dest.writeParcelable(this.postVideo, flags);
            dest.writeParcelable(this.postVote, flags);
        }

        public static final Creator<PostDetails> CREATOR = new Creator<PostDetails>() {
            @Override
            public PostDetails createFromParcel(Parcel source) {
                return new PostDetails(source);
            }

            @Override
            public PostDetails[] newArray(int size) {
                return new PostDetails[size];
            }
        };
    }

    protected Post(Parcel in) {
        this.commentId = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.deleteType = in.readInt();
        this.entity = in.readString();
        this.hasLoaded = in.readByte() != 0;
        this.isComment = in.readByte() != 0;
        this.isFavorite = in.readByte() != 0;
        this.isLike = in.readByte() != 0;
        this.isReplyByMe = in.readByte() != 0;
        this.isRepostDelete = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.mLocation = (UpLoadLocation) in.readValue(UpLoadLocation.class.getClassLoader());
        this.md = in.readString();
        this.postDetails = (PostDetails) in.readValue(PostDetails.class.getClassLoader());
        this.postId = in.readString();
        this.replyCount = in.readInt();
        this.repost = (Post) in.readValue(Post.class.getClassLoader());
        this.source = in.readString();
        this.user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.autoId = in.readLong();
        this.groups = new ArrayList<PostGroup>();
        in.readList(this.groups, PostGroup.class.getClassLoader());
        this.projects = new ArrayList<PostProject>();
        in.readList(this.projects, PostProject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.deleteType);
        dest.writeString(this.entity);
        dest.writeByte(this.hasLoaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReplyByMe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRepostDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeValue(this.mLocation);
        dest.writeString(this.md);
        dest.writeValue(this.postDetails);
        dest.writeString(this.postId);
        dest.writeInt(this.replyCount);
        dest.writeValue(this.repost);
        dest.writeString(this.source);
        dest.writeValue(this.user);
        dest.writeLong(this.autoId);
        dest.writeList(this.groups);
        dest.writeList(this.projects);
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
