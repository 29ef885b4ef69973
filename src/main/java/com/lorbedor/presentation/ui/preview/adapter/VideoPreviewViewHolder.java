/*
 * Holds the views of one video preview page and binds a PreviewImage to them. The constructor
 * injects the annotated views through ButterKnife and keeps the position that every click handler
 * reports. bind either loads the video_pic image with mIvVideoThumb visible, or shows only the
 * empty-state layout when allowPreview is false. It then routes taps on mIvVideoThumb to
 * onVideoPlayClick, and taps on the image or the empty layout to onClick.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class VideoPreviewViewHolder {

    private View mViewRoot;
    /**
     * Fixed at construction. The adapter caches holders under the same position, so the value
     * stays correct for this page.
     */
    private int mPosition;



    private Context mContext;

    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.iv_video_thumb)
    public ImageView mIvVideoThumb;
    @BindView(R.id.image_empty)
    public ImageView mImageEmpty;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;


    @BindView(R.id.layout_empty)
    public RelativeLayout mLayoutEmpty;


    public VideoPreviewViewHolder(View root, int position) {
        mViewRoot = root;
        mPosition = position;

        // Must run before any field is used, because the annotated fields stay null until it binds
        // them.
        ButterKnife.bind(this, mViewRoot);

        mContext = mViewRoot.getContext();
    }

    public void bind(PreviewImage previewImage, final ImagePreviewAdapter.OnPageAction pageAction) {
        // When preview is not allowed, the image and thumb views are hidden and only mLayoutEmpty
        // shows, so taps reach only its onClick handler.
        if (previewImage.allowPreview()) {
            ImageLoader.displayImageWithGlide(mContext, previewImage.video_pic, R.color.Gray, previewImage.videoWidth, previewImage.videoHeight, mImage);
            mImage.setVisibility(View.VISIBLE);
            mIvVideoThumb.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.GONE);
            mIvVideoThumb.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }

        // Subscriptions are made on each bind call; the adapter binds a holder only once, when it
        // is first created.
        RxViewUtil.clicks(mIvVideoThumb).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (pageAction != null) {
                    pageAction.onVideoPlayClick(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
               if(pageAction != null) {
                    pageAction.onClick(mPosition);
               }
            }
        });

        // Taps on the empty state report as onClick, the same as taps on the image.
        RxViewUtil.clicks(mLayoutEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(pageAction != null) {
                    pageAction.onClick(mPosition);
                }
            }
        });
    }

    public View getRootView() {
        return mViewRoot;
    }
}
