/*
 * Pairs each "[name]" code with a drawable by array index, then builds a lookup map and one
 * alternation regex from those pairs in a static block, once per class load. replace scans a copy
 * of the text with that regex and lays an ImageSpan over each match. The characters stay in place,
 * so offsets and length are unchanged.
 */
package com.lorbedor.app.utils.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.lorbedor.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji the editors offer: each is written in text as "[name]" and shown as its picture.
 */
public class SmileyParser {
    /**
     * Entry i pairs with SMILEY_RES[i]. Both arrays must keep the same order and length; the
     * static loop indexes SMILEY_RES by this array's index, so a shorter SMILEY_RES fails class
     * initialisation.
     */
    public static final String[] SMILEY_TEXT_DEFAULT = {
            "[smile]", "[laugh]", "[grin]", "[wink]", "[shy]", "[love]", "[kiss]", "[cool]",
            "[surprise]", "[sweat]", "[cry]", "[angry]", "[sleep]", "[sick]", "[think]", "[doubt]",
            "[thumbs_up]", "[ok]", "[clap]", "[fist]", "[heart]", "[broken_heart]", "[rose]", "[gift]"};
    private static final int[] SMILEY_RES = {
            R.drawable.emoji_smile, R.drawable.emoji_laugh, R.drawable.emoji_grin, R.drawable.emoji_wink,
            R.drawable.emoji_shy, R.drawable.emoji_love, R.drawable.emoji_kiss, R.drawable.emoji_cool,
            R.drawable.emoji_surprise, R.drawable.emoji_sweat, R.drawable.emoji_cry, R.drawable.emoji_angry,
            R.drawable.emoji_sleep, R.drawable.emoji_sick, R.drawable.emoji_think, R.drawable.emoji_doubt,
            R.drawable.emoji_thumbs_up, R.drawable.emoji_ok, R.drawable.emoji_clap, R.drawable.emoji_fist,
            R.drawable.emoji_heart, R.drawable.emoji_broken_heart, R.drawable.emoji_rose, R.drawable.emoji_gift};
    /**
     * Read-only, and backed by a LinkedHashMap so iteration follows the array order.
     */
    public static final Map<String, Integer> SMILEY_TEXT_TO_RES_MAP;
    private static final Pattern PATTERN;

    static {
        Map<String, Integer> map = new LinkedHashMap<>();
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < SMILEY_TEXT_DEFAULT.length; i++) {
            map.put(SMILEY_TEXT_DEFAULT[i], SMILEY_RES[i]);
            if (regex.length() > 0) {
                regex.append('|');
            }
            // Quoting is needed because square brackets are regex syntax; unquoted, "[ok]" would
            // be a character class matching a single 'o' or 'k'.
            regex.append(Pattern.quote(SMILEY_TEXT_DEFAULT[i]));
        }
        SMILEY_TEXT_TO_RES_MAP = Collections.unmodifiableMap(map);
        PATTERN = Pattern.compile(regex.toString());
    }

    private SmileyParser() {
    }

    /**
     * The text with each known "[name]" shown as its picture at the given size in pixels; other
     * spans of the text are kept.
     */
    public static Spannable replace(Context context, CharSequence text, int size) {
        // Copying into a SpannableStringBuilder keeps the spans already on the text, such as
        // coloured mentions; null becomes empty text.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = PATTERN.matcher(builder);
        while (matcher.find()) {
            // Every match comes from the same list the map was built from, so the lookup finds it;
            // a drawable that fails to load is skipped and its code stays visible as text.
            Integer res = SMILEY_TEXT_TO_RES_MAP.get(matcher.group());
            Drawable drawable = res == null ? null : ContextCompat.getDrawable(context, res);
            if (drawable == null) {
                continue;
            }
            // Square bounds of size × size pixels. ALIGN_BOTTOM sits the picture on the line's
            // bottom, and the exclusive flags keep text typed right next to it out of the span.
            drawable.setBounds(0, 0, size, size);
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
