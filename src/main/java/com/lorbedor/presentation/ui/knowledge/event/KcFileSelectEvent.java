package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;

/**
 * Local files picked to be uploaded into uploadLocation, for the screen identified by class and id.
 */
public class KcFileSelectEvent {
    public Class mClass;
    public String mId;
    public ArrayList<String> fileList;
    public Node uploadLocation;

    public KcFileSelectEvent(Class clz, String id) {
        mClass = clz;
        mId = id;
    }

    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
