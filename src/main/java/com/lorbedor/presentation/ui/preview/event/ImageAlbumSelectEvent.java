package com.lorbedor.presentation.ui.preview.event;

import android.text.TextUtils;

/**
 * An image was picked in the album, by its position in the previewed list.
 */
public class ImageAlbumSelectEvent {
    public Class mClass;
    public String mId;
    public int mPosition;

    public ImageAlbumSelectEvent(Class clz, String id, int position) {
        mClass = clz;
        mId = id;
        mPosition = position;
    }

    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
