/*
 * Shows the images passed in through the launch Intent as a grid and reports which one the user
 * taps. Dagger fills mPresenter, and Bundler.inject copies the extras into mFromClass, mFromId and
 * mImages. setView then builds an adapter over mImages and a click listener. The listener posts an
 * ImageAlbumSelectEvent carrying the caller's class, id and the tapped position on the app event
 * bus, then closes the screen. A listener uses the event's check to tell whether the pick is meant
 * for it.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * All previewed images as a grid; a tap posts ImageAlbumSelectEvent with its position and closes.
 */
@RequireBundler
public class ImageAlbumActivity extends BaseActivityV2 {

    /**
     * Class of the screen that opened the album. It is sent back in the event so
     * ImageAlbumSelectEvent.check can match it against the listener's own class.
     */
    @Arg
    Class mFromClass;

    /**
     * Optional extra that may stay null. check compares ids with TextUtils.equals, so a null id
     * matches only a listener that also passes null.
     */
    @Arg
    @Required(false)
    String mFromId;

    /**
     * Required extra. The adapter calls size() and get() on it directly, so the caller must always
     * supply a list.
     */
    @Arg
    ArrayList<PreviewImage> mImages;

    @Inject
    IImageAlbumPresenter mPresenter;

    @BindView(R.id.grid_view)
    GridView mGridView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_album;
    }

    @Override
    protected void initInjector() {
        // Injects the presenter first, then copies the launch extras into the @Arg fields. Both
        // must be in place before bindPresenter and setView read them.
        DaggerPreviewComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.album);
        mGridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public PreviewImage getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The adapter only ever creates ImageViews, so a recycled convertView can be cast
                // and reused without inflating a new one.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(ImageAlbumActivity.this);
                // Each cell is one third of the screen width tall. For example, a 1080 px wide
                // screen gives 360 px rows.
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                PreviewImage image = getItem(position);
                // A video shows its cover picture from getVideo_pic. Any other item loads its
                // loading url.
                ImageLoader.displayImage(ImageAlbumActivity.this, image.isVideo ? image.getVideo_pic() : image.getLoadingUrl(), imageView);
                return imageView;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index into mImages, so it keeps the order of the list the
                // caller passed in.
                MDEventBus.getBus().post(new ImageAlbumSelectEvent(mFromClass, mFromId, position));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
