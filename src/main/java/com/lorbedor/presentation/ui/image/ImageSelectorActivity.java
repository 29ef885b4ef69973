package com.lorbedor.presentation.ui.image;

import android.app.Activity;
import com.lorbedor.app.entity.ImageFile;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;

@RequireBundler
public class ImageSelectorActivity extends Activity {
    @Arg
    boolean hasVideo;
    @Arg
    boolean isSelectForPost;
    @Arg
    boolean isShowCamera;
    @Arg
    boolean isSingleSelect;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    int mMaxSelectCount;
    @Arg
    ArrayList<ImageFile> mSelectedPicPathList;
}
