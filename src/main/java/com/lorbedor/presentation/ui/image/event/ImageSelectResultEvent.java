/*
 * Carries the images picked in an image selection screen, together with the class and id of the
 * screen that asked for them. Subscribers call check to pick out only the results meant for them.
 */
package com.lorbedor.presentation.ui.image.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;

import java.util.List;

public class ImageSelectResultEvent {
    public String mId;
    @NonNull
    public Class mClass;

    private List<ImageFile> mSelectedImagePaths;

    public ImageSelectResultEvent(List<ImageFile> selectedImagePaths,@NonNull  Class clz,String id) {
        this.mSelectedImagePaths = selectedImagePaths;
        this.mClass = clz;
        this.mId = id;
    }

    public List<ImageFile> getSelectedImages() {
        return mSelectedImagePaths;
    }

    /**
     * Returns the path of the first selected image, or null when the list is null or empty.
     */
    public String getSingleSelectedImagePath() {
        return mSelectedImagePaths != null && mSelectedImagePaths.size() > 0 ? mSelectedImagePaths.get(0).path : null;
    }

    /**
     * The class must match exactly. TextUtils.equals also treats two null ids as a match.
     */
    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(this.mId, id);
    }
}
