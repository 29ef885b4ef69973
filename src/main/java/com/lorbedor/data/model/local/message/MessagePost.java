/*
 * A post message: the MessageBase fields plus the post and the reply it refers to, which Gson
 * fills from the "post" and "replyment" keys.
 */
package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostReply;

/**
 * 动态发送的消息,
 * <p>
 * 1.这里的数据结构和动态中的一致
 */
public class MessagePost extends MessageBase {
    @SerializedName("post")
    public Post post;
    @SerializedName("replyment")
    public PostReply replyment;

}
