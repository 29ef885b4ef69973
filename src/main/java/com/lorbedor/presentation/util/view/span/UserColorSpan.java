package com.lorbedor.presentation.util.view.span;

import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

/**
 * Colours a mentioned user "@name" in the editor and remembers the account it stands for.
 */
public class UserColorSpan extends ForegroundColorSpan {
    public final String accountId;
    public final String mName;

    public UserColorSpan(String accountId, String name) {
        super(ResUtil.getColorRes(R.color.blue_lorbedor));
        this.accountId = accountId;
        mName = name;
    }
}
