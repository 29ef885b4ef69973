package com.lorbedor.presentation.util.view.span;

import android.text.SpannableString;

/**
 * "#name#" with a TagColorSpan over all of it, for inserting a topic tag into the editor.
 */
public class TagSpannable extends SpannableString {

    public TagSpannable(String tagName) {
        super("#" + tagName + "#");
        setSpan(new TagColorSpan(tagName), 0, length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
