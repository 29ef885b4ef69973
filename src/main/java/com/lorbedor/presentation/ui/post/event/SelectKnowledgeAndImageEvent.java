/*
 * Bundles an image selection result and a knowledge node selection result into one event, with an
 * optional class and id that check compares against.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;

public class SelectKnowledgeAndImageEvent {

    public ImageSelectResultEvent imageSelectResultEvent;
    public NodeSelectResultEvent nodeSelectResultEvent;
    public Class mClass;
    public String mId;

    public SelectKnowledgeAndImageEvent(ImageSelectResultEvent isrEvt, NodeSelectResultEvent nodesrEvt, Class clz, String id) {
        imageSelectResultEvent = isrEvt;
        nodeSelectResultEvent = nodesrEvt;
        mClass = clz;
        mId = id;
    }

    /**
     * Leaves mClass and mId null; only the four-argument constructor sets them.
     */
    public SelectKnowledgeAndImageEvent(ImageSelectResultEvent isrEvt, NodeSelectResultEvent nodesrEvt) {
        imageSelectResultEvent = isrEvt;
        nodeSelectResultEvent = nodesrEvt;
    }

    /**
     * Every field stays null until assigned directly.
     */
    public SelectKnowledgeAndImageEvent() {
    }

    /**
     * Needs mClass set, which only the four-argument constructor does; ids are compared with
     * TextUtils.equals, so two nulls count as equal.
     */
    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
