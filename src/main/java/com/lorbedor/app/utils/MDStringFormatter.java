/*
 * Converts server text with markup tags into a Spannable for display. format walks every TOKEN
 * match and sends the plain text between matches through appendText, which finds http and https
 * links. It replaces each token with coloured text, and with a tap span too when addEvent enabled
 * taps with a context. getMemberIds reuses the user tag and the id splitting to list mentioned
 * user ids without building any text.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;

import com.lorbedor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.workarounds.bundler.Bundler;

/**
 * Renders the server's rich text: "[aid]id|name[/aid]" (a user), "[gid]id|name[/gid]" (a group)
 * and the "@all members" keys become coloured "@name", "#topic#" is coloured, and web links
 * stay as they are. With events on, users, groups and links open their screens when tapped.
 */
public class MDStringFormatter {
    private static final Pattern USER = Pattern.compile("\\[aid\\](.*?)\\[/aid\\]");
    /**
     * Group 1 holds a user tag's body, group 2 a group tag's body, group 3 an all-members key and
     * group 4 a topic's text; the reluctant .*? keeps two tags on one line as separate matches,
     * and a topic spans no # or line break.
     */
    private static final Pattern TOKEN = Pattern.compile(
            "\\[aid\\](.*?)\\[/aid\\]|\\[gid\\](.*?)\\[/gid\\]|(user:isCommentAtAll|user:isTaskAtUserAll|user:isFolderAtAll|user:isCalendarAtAll)|#([^#\\n]+)#");
    /**
     * Maps each all-members key to the label shown after "@".
     */
    private static final Map<String, String> AT_ALL = new HashMap<>();

    static {
        AT_ALL.put("user:isCommentAtAll", "动态参与者");
        AT_ALL.put("user:isTaskAtUserAll", "任务全体成员");
        AT_ALL.put("user:isFolderAtAll", "项目全体成员");
        AT_ALL.put("user:isCalendarAtAll", "日程参与者");
    }

    private final String mSource;
    private boolean mClickable;
    private Context mContext;

    public MDStringFormatter(String source) {
        mSource = source == null ? "" : source;
    }

    /**
     * Turns taps on users, groups and links on (true) or off.
     */
    public MDStringFormatter addEvent(boolean clickable, Context context) {
        mClickable = clickable;
        mContext = context;
        return this;
    }

    public Spannable format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher m = TOKEN.matcher(mSource);
        int last = 0;
        // Example: "hi [aid]7|Ann[/aid] #x#" becomes "hi @Ann #x#", with "@Ann" and "#x#" coloured
        // and "@Ann" opening contact 7 when taps are on.
        while (m.find()) {
            appendText(builder, mSource.substring(last, m.start()));
            // Recorded before the token text is appended, so the colour and tap spans cover
            // exactly the inserted text.
            int start = builder.length();
            if (m.group(1) != null || m.group(2) != null) {
                boolean user = m.group(1) != null;
                String[] idName = splitIdName(user ? m.group(1) : m.group(2));
                builder.append("@").append(idName[1]);
                color(builder, start);
                // An empty id, as in "[aid]|Ann[/aid]", still shows "@Ann" in colour but gets no
                // tap span.
                if (mClickable && mContext != null && !TextUtils.isEmpty(idName[0])) {
                    builder.setSpan(user ? new OpenContact(mContext, idName[0]) : new OpenGroup(mContext, idName[0]),
                            start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (m.group(3) != null) {
                builder.append("@").append(AT_ALL.get(m.group(3)));
                color(builder, start);
            } else {
                // A topic keeps its surrounding # signs and is coloured but never tappable.
                builder.append(m.group(0));
                color(builder, start);
            }
            last = m.end();
        }
        // Appends the text after the last token, or the whole source when nothing matched.
        appendText(builder, mSource.substring(last));
        return builder;
    }

    private void appendText(SpannableStringBuilder builder, String text) {
        // Match positions are relative to text, so offset moves them to their place in the
        // builder.
        int offset = builder.length();
        builder.append(text);
        if (!mClickable || mContext == null) {
            return;
        }
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                continue;
            }
            builder.setSpan(new OpenUrl(mContext, url), offset + m.start(), offset + m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void color(SpannableStringBuilder builder, int start) {
        builder.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), start, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * "id|name" as {id, name}; a value without "|" serves as both.
     */
    private static String[] splitIdName(String value) {
        int bar = value.indexOf('|');
        // Splits at the first bar: "7|A|B" gives {"7", "A|B"}.
        return bar < 0 ? new String[]{value, value} : new String[]{value.substring(0, bar), value.substring(bar + 1)};
    }

    /**
     * The ids of the users mentioned in the text, in order of appearance, each once.
     */
    public static ArrayList<String> getMemberIds(String content) {
        ArrayList<String> ids = new ArrayList<>();
        if (content == null) {
            return ids;
        }
        Matcher m = USER.matcher(content);
        while (m.find()) {
            String id = splitIdName(m.group(1))[0];
            // Empty ids and repeats are skipped, so a user tagged twice appears once, at the first
            // position.
            if (!TextUtils.isEmpty(id) && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private abstract static class NoUnderlineSpan extends ClickableSpan {
        final Context mContext;

        NoUnderlineSpan(Context context) {
            mContext = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so besides dropping the underline the text keeps its existing
            // colour rather than the link colour.
            ds.setUnderlineText(false);
        }
    }

    private static class OpenContact extends NoUnderlineSpan {
        private final String mId;

        OpenContact(Context context, String id) {
            super(context);
            mId = id;
        }

        @Override
        public void onClick(View widget) {
            Bundler.contactDetailActivity(mId).start(mContext);
        }
    }

    private static class OpenGroup extends NoUnderlineSpan {
        private final String mId;

        OpenGroup(Context context, String id) {
            super(context);
            mId = id;
        }

        @Override
        public void onClick(View widget) {
            Bundler.groupDetailActivity(mId).start(mContext);
        }
    }

    private static class OpenUrl extends NoUnderlineSpan {
        private final String mUrl;

        OpenUrl(Context context, String url) {
            super(context);
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            Bundler.webViewActivity(mUrl, mContext.getClass(), null).start(mContext);
        }
    }
}
