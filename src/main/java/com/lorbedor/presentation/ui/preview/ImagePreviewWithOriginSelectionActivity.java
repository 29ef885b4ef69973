/*
 * Full-screen pager that previews a list of images and videos and lets the user mark each one for
 * sending; for images, it also lets the user choose to send the original file. Launch arguments
 * supply the list, the start index, the selection limit, and an owner class and id; an empty list
 * falls back to a shared cache. Paging keeps mIndex current and resyncs the two check boxes, whose
 * listeners write into the current PreviewImage and enforce the limit. The finish menu posts the
 * chosen files as a result event, while back posts the current selection; both events carry mClass
 * and mId.
 */
package com.lorbedor.presentation.ui.preview;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.cache.ImageDataCache;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.event.EventImagePreviewSelection;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class ImagePreviewWithOriginSelectionActivity extends BaseActivityV2 {

    public static final int ANIMATE_DURATION = 300;
    private ImagePreviewAdapter mAdapter;
    private MenuItem mFinishMenu;

    /**
     * Pixel distances that the toolbar and bottom bar slide off screen when hidden, converted from
     * dp by dp2Px.
     */
    public final int TOOLBAR_HEIGHT = DisplayUtil.dp2Px(48f);
    public final int BOTTOM_BAR_HEIGHT = DisplayUtil.dp2Px(56f);

    @Arg
    @State
    ArrayList<PreviewImage> mImages = new ArrayList<>();

    @Arg
    @State
    int mIndex;

    @Arg
    @State
    Class mClass;

    @Arg
    @State
    String mId;

    @Arg
    int mMaxSelectCount = 9;

    @BindView(R.id.toolbar)
    Toolbar mMyToolbar;

    @BindView(R.id.vp_pic)
    ViewPager mVpPic;

    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mBottomBar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.cb_origin)
    CheckBox mCbOrigin;

    @BindView(R.id.cb_selection)
    CheckBox mCbSelection;

    /**
     * The bars start shown, and moveBars flips this flag on each tap, so the first tap hides them.
     */
    private boolean mIsExpand = true;

    //切换页面同步勾选状态时为false，屏蔽勾选监听
    private boolean mIsResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview_with_origin_selection;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // When the list is absent or empty, the images are taken from ImageDataCache instead of
        // the intent.
        if (mImages == null || mImages.isEmpty()) {
            mImages = ImageDataCache.getImageCache();
        }
        initViewPager();
    }

    private void initViewPager() {
        // Resets an out-of-range start index to 0, so getCurrentImage cannot go out of bounds; for
        // example, index 7 with 5 images becomes 0.
        if (mIndex < 0 || mIndex >= mImages.size()) {
            mIndex = 0;
        }
        mAdapter = new ImagePreviewAdapter(mImages);
        mVpPic.setAdapter(mAdapter);
        mVpPic.setCurrentItem(mIndex);
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onClick(int index) {
                moveBars(true);
            }

            @Override
            public void onLongClick(int index) {

            }

            @Override
            public void onLoadStatusUpdate(int index) {

            }

            @Override
            public void onVideoPlayClick(int index) {
                Bundler.videoPlayerActivity(mImages.get(index).getFilePath(), mImages.get(index).video_pic)
                        .start(ImagePreviewWithOriginSelectionActivity.this);
            }
        });

        // bindToDestroyEvent ends this subscription with the activity. pageSelections also reports
        // the page that is current at subscription, which sets the first title and check states.
        RxViewPager.pageSelections(mVpPic).compose(this.<Integer>bindToDestroyEvent()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer index) {
                mIndex = index;
                setTitle();
                PreviewImage image = getCurrentImage();
                // setChecked fires the check listeners. Clearing mIsResponse first makes their
                // filters drop these programmatic updates, so syncing a page never changes
                // selection data.
                mIsResponse = false;
                mCbOrigin.setText(util().res().getString(R.string.origin_pic_and_size_template, FileUtil.getFormatSize(image.getSize())));
                mCbOrigin.setChecked(image.isOriginFileSelected);
                mCbSelection.setChecked(image.isSelected);
                mIsResponse = true;
                // Videos have no original-file option, so the origin box is hidden for them.
                if (mImages.get(index).isVideo) {
                    mCbOrigin.setVisibility(View.GONE);
                } else {
                    mCbOrigin.setVisibility(View.VISIBLE);
                }
            }
        });

        // skip(1) drops the value emitted at subscription, which reflects the initial state rather
        // than a tap.
        RxCompoundButton.checkedChanges(mCbOrigin).skip(1).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return mIsResponse;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isCheck) {
                PreviewImage image = getCurrentImage();
                // Ticking origin on an unselected item also selects it below, so it counts toward
                // the limit. For example, with a limit of 9 and 9 already selected, the box is
                // reverted and a toast is shown.
                if (isCheck && !image.isSelected) {
                    if (getSelectedCount() == mMaxSelectCount) {
                        // Reverting re-enters this listener with false, which stores false in
                        // isOriginFileSelected before the early return.
                        mCbOrigin.setChecked(false);
                        Toast.makeText(ImagePreviewWithOriginSelectionActivity.this, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                image.isOriginFileSelected = isCheck;
                if (image.isOriginFileSelected && !image.isSelected) {
                    // This goes through the selection listener, which sets isSelected and
                    // refreshes the counter; its limit check passes because the count was already
                    // checked above.
                    mCbSelection.setChecked(true);
                }
            }
        });

        RxCompoundButton.checkedChanges(mCbSelection).skip(1).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return mIsResponse;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isCheck) {
                if (isCheck) {
                    // Only checking is limited, and unchecking always proceeds. Reverting the box
                    // re-enters this listener with false, which stores false on the current image.
                    if (getSelectedCount() == mMaxSelectCount) {
                        mCbSelection.setChecked(false);
                        Toast.makeText(ImagePreviewWithOriginSelectionActivity.this, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                PreviewImage image = getCurrentImage();
                image.isSelected = isCheck;
                setSelectStatus();
            }
        });
    }

    /**
     * Toggles the bars rather than setting them. The animated flag only chooses between a timed
     * slide and an instant jump, and the flipped mIsExpand decides the target position. When
     * hiding, the toolbar moves up by its height and the bottom bar moves down by its height.
     */
    private void moveBars(boolean animated) {
        boolean isExpand = !mIsExpand;
        mIsExpand = isExpand;
        if (animated) {
            mToolbar.animate().translationY(isExpand ? 0 : -TOOLBAR_HEIGHT).setDuration(ANIMATE_DURATION).start();
            mBottomBar.animate().translationY(isExpand ? 0 : BOTTOM_BAR_HEIGHT).setDuration(ANIMATE_DURATION).start();
        } else {
            mToolbar.setTranslationY(isExpand ? 0 : -TOOLBAR_HEIGHT);
            mBottomBar.setTranslationY(isExpand ? 0 : BOTTOM_BAR_HEIGHT);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Depends on mIndex staying valid, which the clamp in initViewPager and the page listener
     * maintain.
     */
    public PreviewImage getCurrentImage() {
        return mImages.get(mIndex);
    }

    @SuppressLint("SetTextI18n")
    public void setTitle() {
        // A single item shows its name, and several items show a 1-based position; for example,
        // index 2 of 5 gives 3/5. An empty list leaves the title unchanged.
        if (mImages.size() == 1) {
            mToolbarTitle.setText(mImages.get(0).getName());
        } else if (mImages.size() > 1) {
            mToolbarTitle.setText((mIndex + 1) + "/" + mImages.size());
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Points mToolbar at the bound toolbar before the base setup runs; moveBars animates
        // mToolbar, so it must be this view.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.preview_toolbar_bg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties both the list and the shared cache when the screen is destroyed.
        if (mImages != null) {
            mImages.clear();
        }
        ImageDataCache.clear();
        mAdapter.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_select_dark, menu);
        // Kept so that setSelectStatus can enable the finish action only while something is
        // selected.
        this.mFinishMenu = menu.findItem(R.id.action_finish);
        setSelectStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_finish:
                postResultEvent();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void postResultEvent() {
        ArrayList<ImageFile> imgFiles = new ArrayList<>();
        for (PreviewImage image : mImages) {
            if (image.isSelected) {
                // Only selected items are sent. Each file carries its origin choice, and the video
                // flag and duration are copied over.
                ImageFile imageFile = new ImageFile(image.getFilePath(), image.getName(), 0, image.getSize(), image.isOriginFileSelected);
                imageFile.isVideo = image.isVideo;
                imageFile.duration = image.duration;
                imgFiles.add(imageFile);
            }
        }
        MDEventBus.getBus().post(new ImageSelectResultEvent(imgFiles, mClass, mId));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not post a result event. Instead it reports the selected PreviewImage objects,
        // keyed by mClass and mId, before the default back handling runs.
        ArrayList<PreviewImage> imgFiles = new ArrayList<>();
        for (PreviewImage image : mImages) {
            if (image.isSelected) {
                imgFiles.add(image);
            }
        }
        MDEventBus.getBus().post(new EventImagePreviewSelection(mClass, mId, imgFiles));
        super.onBackPressed();
    }

    private void setSelectStatus() {
        // For example, 3 selected with a limit of 9 labels the box with the select string plus
        // (3/9). With none selected, the box shows the plain string and finish is disabled.
        int selectedCount = getSelectedCount();
        if (selectedCount > 0) {
            mFinishMenu.setEnabled(true);

            mCbSelection.setText(getResources().getString(R.string.select) + "(" + selectedCount + "/" + mMaxSelectCount + ")");
        } else {
            mFinishMenu.setEnabled(false);

            mCbSelection.setText(getResources().getString(R.string.select));
        }
    }

    /**
     * Scans every image, so each limit check includes flags that were changed on any page.
     */
    private int getSelectedCount() {
        int selectedCount = 0;
        for (PreviewImage image : mImages) {
            if (image.isSelected) {
                selectedCount++;
            }
        }
        return selectedCount;
    }
}
