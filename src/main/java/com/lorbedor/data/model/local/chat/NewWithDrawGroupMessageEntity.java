/*
 * Plain Gson holder for a group message event: sender, time, message id, user name, group id,
 * sysType, push and post flags, logo, avatar and a nested msg whose only field is the text con. It
 * has no database or Parcel support.
 */
package com.lorbedor.data.model.local.chat;

import com.google.gson.annotations.SerializedName;

public class NewWithDrawGroupMessageEntity {

    @SerializedName("from")
    public String from;

    // received message time
    @SerializedName("time")
    public String time;

    @SerializedName("id")
    public String id;

    // username
    @SerializedName("uname")
    public String uname;


    @SerializedName("gid")
    public String gid;

    @SerializedName("sysType")
    public int sysType;

    @SerializedName("isPush")
    public boolean isPush;

    @SerializedName("logo")
    public String logo;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("isPost")
    public boolean isPost;

    @SerializedName("msg")
    public MsgEntity msg;

    public static class MsgEntity {
        @SerializedName("con")
        public String con;
    }
}
