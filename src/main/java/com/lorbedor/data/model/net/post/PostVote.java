/*
 * Holds a vote from the server's JSON: its settings, its totals and a list of Option choices, each
 * with its own count and member contacts. PostVote and Option both copy themselves through an
 * Android Parcel, and each constructor reads fields in the order its writeToParcel wrote them.
 * Option also answers the IPreviewModel methods: it turns its option name and original picture
 * into a file name and URL and gives fixed answers for the rest, so a choice can be passed
 * wherever an IPreviewModel is expected.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for post vote.
 */
public class PostVote implements Parcelable {

    @SerializedName("anonymous")
    public boolean anonymous;
    @SerializedName("available_number")
    public int availableNumber;
    @SerializedName("dead_line")
    public String deadLine;
    @SerializedName("is_voted")
    public boolean isVoted;
    /**
     * Options are parceled with writeList, so each element carries its class name and is rebuilt
     * through Option's class loader.
     */
    @SerializedName("options")
    public List<Option> options;
    @SerializedName("vote_sum")
    public int voteSum;

    public PostVote() {
    }


    /**
     * One choice of a vote: its text or picture, how many chose it and who.
     */
    public static class Option implements Parcelable, IPreviewModel {
        @SerializedName("option_name")
        public String optionName;
        @SerializedName("original_pic")
        public String originalPic;
        @SerializedName("thumbnail_pic")
        public String thumbnailPic;
        @SerializedName("count")
        public int count;
        @SerializedName("contains_me")
        public boolean containsMe;
        @SerializedName("members")
        public List<Contact> members;

        public Option() {
        }

        /**
         * members is read with createTypedArrayList, which returns null when the list was written
         * as null. The outer options list, by contrast, comes back empty.
         */
        protected Option(Parcel in) {
            this.optionName = in.readString();
            this.originalPic = in.readString();
            this.thumbnailPic = in.readString();
            this.count = in.readInt();
            this.containsMe = in.readByte() != 0;
            this.members = in.createTypedArrayList(Contact.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.optionName);
            dest.writeString(this.originalPic);
            dest.writeString(this.thumbnailPic);
            dest.writeInt(this.count);
            dest.writeByte(this.containsMe ? (byte) 1 : (byte) 0);
            // writeTypedList writes no class name for each element, so the reader must name
            // Contact.CREATOR to rebuild them.
            dest.writeTypedList(this.members);
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };

        @Override
        public String getFileId() {
            // An option has no file id or node id, so both of these getters return null.
            return null;
        }

        @NonNull
        @Override
        public String getFileName() {
            // A missing option name becomes an empty string so the @NonNull contract holds: null
            // gives "" and "Yes" stays "Yes".
            return optionName == null ? "" : optionName;
        }

        @Override
        public long getFileSize() {
            // Size is reported as 0 because an option carries no file size.
            return 0;
        }

        @NonNull
        @Override
        public String getOriginUrl() {
            // The same null-to-empty rule applies to the original picture URL; this getter does
            // not use the thumbnail.
            return originalPic == null ? "" : originalPic;
        }

        @Override
        public String getNodeId() {
            return null;
        }

        @Override
        public boolean isKnowledge() {
            return false;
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

    /**
     * Reads six values in writeToParcel's order: a flag byte, an int, the deadline string, a
     * second flag byte, the options list and the final int.
     */
    protected PostVote(Parcel in) {
        this.anonymous = in.readByte() != 0;
        this.availableNumber = in.readInt();
        this.deadLine = in.readString();
        this.isVoted = in.readByte() != 0;
        this.options = new ArrayList<Option>();
        in.readList(this.options, Option.class.getClassLoader());
        this.voteSum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeInt(this.availableNumber);
        dest.writeString(this.deadLine);
        dest.writeByte(this.isVoted ? (byte) 1 : (byte) 0);
        dest.writeList(this.options);
        dest.writeInt(this.voteSum);
    }

    public static final Creator<PostVote> CREATOR = new Creator<PostVote>() {
        @Override
        public PostVote createFromParcel(Parcel source) {
            return new PostVote(source);
        }

        @Override
        public PostVote[] newArray(int size) {
            return new PostVote[size];
        }
    };
}
