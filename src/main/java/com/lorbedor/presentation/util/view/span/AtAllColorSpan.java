package com.lorbedor.presentation.util.view.span;

import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

/**
 * Colours an "@all members" mention; mCipherText is what is sent in its place.
 */
public class AtAllColorSpan extends ForegroundColorSpan {
    public final String mCipherText;
    public final String mText;

    public AtAllColorSpan(String cipherText, String text) {
        super(ResUtil.getColorRes(R.color.blue_lorbedor));
        mCipherText = cipherText;
        mText = text;
    }
}
