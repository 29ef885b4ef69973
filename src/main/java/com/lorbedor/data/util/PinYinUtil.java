package com.lorbedor.data.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Pinyin of Chinese text, through ICU's Han-Latin transliteration.
 */
public class PinYinUtil {

    private static Transliterator sTransliterator;

    private static synchronized String toLatin(String text) {
        try {
            if (sTransliterator == null) {
                sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return sTransliterator.transliterate(text);
        } catch (RuntimeException e) {
            return text;
        }
    }

    /**
     * The pinyin of the text in lower case, without spaces; other characters are kept.
     */
    public static String getPingYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return toLatin(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The upper-case first letter of the text's pinyin, or "#" when it does not start with a
     * letter.
     */
    public static String getInitial(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        String first = getPingYin(text.substring(0, Character.charCount(text.codePointAt(0))));
        if (!first.isEmpty() && first.charAt(0) >= 'a' && first.charAt(0) <= 'z') {
            return String.valueOf(first.charAt(0)).toUpperCase(Locale.ROOT);
        }
        return "#";
    }
}
