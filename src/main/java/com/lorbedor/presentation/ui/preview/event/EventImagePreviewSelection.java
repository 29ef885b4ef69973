package com.lorbedor.presentation.ui.preview.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

/**
 * The images still selected when the selection preview was left, for mClass and mId.
 */
public class EventImagePreviewSelection {
    public Class mClass;
    public String mId;
    public ArrayList<PreviewImage> mSelectedImages;

    public EventImagePreviewSelection(Class clz, String id, ArrayList<PreviewImage> selectedImages) {
        mClass = clz;
        mId = id;
        mSelectedImages = selectedImages;
    }

    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
