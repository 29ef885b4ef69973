package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;

/**
 * Knowledge files picked for the screen identified by mClass and mId.
 */
public class NodeSelectResultEvent {
    public ArrayList<Node> mSelectedNodeList;
    public Class mClass;
    public String mId;

    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
