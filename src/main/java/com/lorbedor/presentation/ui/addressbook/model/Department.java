package com.lorbedor.presentation.ui.addressbook.model;

import android.text.TextUtils;

import com.lorbedor.data.util.PinYinUtil;

/**
 * A department of a company, known by its name.
 */
public class Department {
    public String mName;
    private String mInitial;

    public Department(String name) {
        mName = name;
    }

    /**
     * Upper-case initial of the name (pinyin for Chinese), "#" when there is no name.
     */
    public String getInitialUpperCase() {
        if (TextUtils.isEmpty(mInitial)) {
            mInitial = TextUtils.isEmpty(mName) ? "#" : PinYinUtil.getInitial(mName);
        }
        return mInitial.toUpperCase();
    }
}
