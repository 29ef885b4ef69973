/*
 * Declares only launch arguments for the bundler: selection mode, limit, camera and video flags,
 * the earlier picks, and the class and id for the result. The class adds no methods.
 */
package com.lorbedor.presentation.ui.image;

import android.support.v4.app.Fragment;
import com.lorbedor.app.entity.ImageFile;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;

@RequireBundler
public class ImageSelectorFragment extends Fragment {
    @Arg
    boolean hasVideo;
    @Arg
    boolean isShowCamera;
    @Arg
    boolean isSingleSelect;
    @Arg
    ArrayList<ImageFile> mAlreadySelectedPicList;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    int mMaxSelectCount;
}
