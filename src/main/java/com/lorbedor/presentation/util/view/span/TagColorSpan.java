/*
 * A foreground-colour span in the app's blue that also carries the tag name, which TagSpannable
 * passes without the surrounding # marks.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

/**
 * Colours a topic tag "#name#".
 */
public class TagColorSpan extends ForegroundColorSpan {
    public final String mTagName;

    public TagColorSpan(String tagName) {
        super(ResUtil.getColorRes(R.color.blue_lorbedor));
        mTagName = tagName;
    }
}
