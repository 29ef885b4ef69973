package com.lorbedor.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.model.net.post.PostProject;

/**
 * The texts of posts and replies, built in the server's rich-text form and rendered by
 * MDStringFormatter: "[aid]id|name[/aid]" is a user, "[gid]id|name[/gid]" a group.
 */
public class SpannableUtil {
    private SpannableUtil() {
    }

    private static String userMarkup(String id, String name) {
        return "[aid]" + (id == null ? "" : id) + "|" + (name == null ? "" : name) + "[/aid]";
    }

    /**
     * A post's content with mentions and topics coloured and emoji at the text size; with events
     * on, mentions and links open their screens.
     */
    public static Spannable getPostText(Post post, Context context, int textSize, boolean addEvent) {
        Spannable text = new MDStringFormatter(post.content).addEvent(addEvent, context).format();
        return SmileyParser.replace(context, text, textSize);
    }

    /**
     * A reposted post as "@author: content", the author tappable.
     */
    public static Spannable getOriPostText(Post oriPost, Context context) {
        String author = oriPost.user == null ? "" : userMarkup(oriPost.user.contactId, oriPost.user.fullName) + ": ";
        return new MDStringFormatter(author + (oriPost.content == null ? "" : oriPost.content)).addEvent(true, context).format();
    }

    /**
     * The post or reply that the user answered, as "@author: content".
     */
    public static Spannable getPostReplyToContent(Post rePost) {
        String author = rePost.user == null ? "" : userMarkup(rePost.user.contactId, rePost.user.fullName) + ": ";
        return new MDStringFormatter(author + (rePost.content == null ? "" : rePost.content)).format();
    }

    /**
     * Where a post was shared: its groups ("[gid]" markup) and its companies' names, separated by
     * commas.
     */
    public static String getShareRange(Post post) {
        StringBuilder builder = new StringBuilder();
        if (post.groups != null) {
            for (PostGroup group : post.groups) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append("[gid]").append(group.id).append('|').append(group.name).append("[/gid]");
            }
        }
        if (post.projects != null) {
            for (PostProject project : post.projects) {
                if (TextUtils.isEmpty(project.name)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(project.name);
            }
        }
        return builder.toString();
    }

    /**
     * A comment's text; a reply to someone starts with "reply @name:", the name tappable.
     */
    public static Spannable getTrendsReplyText(String content, Contact replyTo, Context context) {
        return trendsReplyText("", content, replyTo, context, true);
    }

    /**
     * As getTrendsReplyText, without tappable parts, to follow its author's name: ": text".
     */
    public static Spannable getTrendsReplyTextNoEvent(String content, Contact replyTo, Context context) {
        return trendsReplyText(": ", content, replyTo, context, false);
    }

    private static Spannable trendsReplyText(String start, String content, Contact replyTo, Context context, boolean addEvent) {
        StringBuilder markup = new StringBuilder(start);
        if (replyTo != null) {
            markup.append(context.getString(R.string.reply)).append(' ')
                    .append(userMarkup(replyTo.contactId, replyTo.fullName)).append(": ");
        }
        markup.append(content == null ? "" : content);
        return new MDStringFormatter(markup.toString()).addEvent(addEvent, context).format();
    }
}
