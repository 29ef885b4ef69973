package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

/**
 * Model of the server's JSON for post replied by me.
 */
public class PostRepliedByMe implements Parcelable {

    @SerializedName("is_reply_post")
    public boolean isReplyPost;
    @SerializedName("m_app_source")
    public String mAppSource;
    @SerializedName("m_attachments")
    public Attachments mAttachments;
    @SerializedName("m_comment_id")
    public String mCommentId;
    @SerializedName("m_comment_message")
    public String mCommentMessage;
    @SerializedName("m_create_time")
    public String mCreateTime;
    @SerializedName("m_create_user")
    public Contact mCreateUser;
    @SerializedName("m_post")
    public RepliedPost mPost;
    @SerializedName("m_post_id")
    public String mPostId;
    @SerializedName("m_reply")
    public Reply mReply;

    public PostRepliedByMe() {
    }


    /**
     * The post that was replied to.
     */
    public static class RepliedPost implements java.io.Serializable {
        @SerializedName("post_id")
        public String mPostId;
        @SerializedName("post_message")
        public String mPostMessage;
        @SerializedName("reply_account")
        public Contact mReplyAccount;

        public RepliedPost() {
        }
    }

    /**
     * The pictures and documents attached to the reply.
     */
    public static class Attachments implements Parcelable {
        @SerializedName("attachment_img")
        public List<PostAttachment> mAttachmentImg;
        @SerializedName("attachment_doc")
        public List<PostAttachment> mAttachmentDoc;

        public Attachments() {
        }

        protected Attachments(Parcel in) {
            this.mAttachmentImg = in.createTypedArrayList(PostAttachment.CREATOR);
            this.mAttachmentDoc = in.createTypedArrayList(PostAttachment.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.mAttachmentImg);
            dest.writeTypedList(this.mAttachmentDoc);
        }

        public static final Creator<Attachments> CREATOR = new Creator<Attachments>() {
            @Override
            public Attachments createFromParcel(Parcel source) {
                return new Attachments(source);
            }

            @Override
            public Attachments[] newArray(int size) {
                return new Attachments[size];
            }
        };
    }

    /**
     * The comment that was replied to.
     */
    public static class Reply implements Parcelable {
        @SerializedName("reply_user")
        public Contact mReplyUser;
        @SerializedName("comment_message")
        public String mCommentMessage;

        public Reply() {
        }

        protected Reply(Parcel in) {
            this.mReplyUser = (Contact) in.readValue(Contact.class.getClassLoader());
            this.mCommentMessage = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.mReplyUser);
            dest.writeString(this.mCommentMessage);
        }

        public static final Creator<Reply> CREATOR = new Creator<Reply>() {
            @Override
            public Reply createFromParcel(Parcel source) {
                return new Reply(source);
            }

            @Override
            public Reply[] newArray(int size) {
                return new Reply[size];
            }
        };
    }

    protected PostRepliedByMe(Parcel in) {
        this.isReplyPost = in.readByte() != 0;
        this.mAppSource = in.readString();
        this.mAttachments = (Attachments) in.readValue(Attachments.class.getClassLoader());
        this.mCommentId = in.readString();
        this.mCommentMessage = in.readString();
        this.mCreateTime = in.readString();
        this.mCreateUser = (Contact) in.readValue(Contact.class.getClassLoader());
        this.mPost = (RepliedPost) in.readValue(RepliedPost.class.getClassLoader());
        this.mPostId = in.readString();
        this.mReply = (Reply) in.readValue(Reply.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isReplyPost ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAppSource);
        dest.writeValue(this.mAttachments);
        dest.writeString(this.mCommentId);
        dest.writeString(this.mCommentMessage);
        dest.writeString(this.mCreateTime);
        dest.writeValue(this.mCreateUser);
        dest.writeValue(this.mPost);
        dest.writeString(this.mPostId);
        dest.writeValue(this.mReply);
    }

    public static final Creator<PostRepliedByMe> CREATOR = new Creator<PostRepliedByMe>() {
        @Override
        public PostRepliedByMe createFromParcel(Parcel source) {
            return new PostRepliedByMe(source);
        }

        @Override
        public PostRepliedByMe[] newArray(int size) {
            return new PostRepliedByMe[size];
        }
    };
}
