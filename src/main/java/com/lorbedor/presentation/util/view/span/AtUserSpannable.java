package com.lorbedor.presentation.util.view.span;

import android.text.SpannableString;

/**
 * "@name " with a UserColorSpan over "@name", for inserting a mention into the editor.
 */
public class AtUserSpannable extends SpannableString {

    public AtUserSpannable(String accountId, String name) {
        super("@" + name + " ");
        setSpan(new UserColorSpan(accountId, name), 0, length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
