/*
 * Holds a card attached to a chat message: md names the kind of linked item, entityid its id, and
 * title, text, url and pic are what is shown. Gson fills the fields by their JSON names, DBFlow
 * stores them through BaseModel, and the Parcel constructor reads back exactly what writeToParcel
 * writes, in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MsgCard extends BaseModel implements Parcelable {

    /**
     * Source-only string set for md; lint checks it at compile time, and nothing checks md at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            MDType.POST, MDType.CALENDAR, MDType.TASK, MDType.KCFILE, MDType.KCFOLDER, MDType.VOTE
    })
    public @interface MDType{
        String POST = "post", CALENDAR = "calendar", TASK = "task", KCFILE = "kcfile", KCFOLDER = "kcfolder", VOTE = "vote";
    }

    /**
     * Starts as a random UUID; Gson builds through the no-argument constructor, so JSON without an
     * id keeps this value.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("title")
    public String title;
    @SerializedName("md")
    public String md;
    @SerializedName("text")
    public String text;
    @SerializedName("url")
    public String url;
    @SerializedName("pic")
    public String pic;
    @SerializedName("entityid")
    public String entityid;

    public MsgCard() {
    }

    public MsgCard(String title, String md, String text, String url, String pic, String entityid) {
        this.title = title;
        this.md = md;
        this.text = text;
        this.url = url;
        this.pic = pic;
        this.entityid = entityid;
    }

    @Override
    public int hashCode() {
        // Hash depends only on md and entityid, case-insensitively: md "task" with entityid "a1"
        // hashes "TASKA1", the same as "TASK" with "A1"; a null part becomes the text "null", so
        // nothing throws.
        return (md + entityid).toUpperCase().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here fixes what the Parcel constructor must read, one string per field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.md);
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeString(this.pic);
        dest.writeString(this.entityid);
    }

    protected MsgCard(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.md = in.readString();
        this.text = in.readString();
        this.url = in.readString();
        this.pic = in.readString();
        this.entityid = in.readString();
    }

    public static final Parcelable.Creator<MsgCard> CREATOR = new Parcelable.Creator<MsgCard>() {
        @Override
        public MsgCard createFromParcel(Parcel source) {
            return new MsgCard(source);
        }

        @Override
        public MsgCard[] newArray(int size) {
            return new MsgCard[size];
        }
    };
}
