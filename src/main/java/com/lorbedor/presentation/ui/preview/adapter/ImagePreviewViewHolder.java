/*
 * Wraps one inflated page of the image preview. The constructor binds mImage and mLayoutEmpty
 * through ButterKnife. bind shows either the loaded image or the empty layout, depending on
 * PreviewImage.allowPreview. It also routes taps, long presses and a load-status notice to the
 * adapter's OnPageAction, using the page position fixed at construction. onDestroy releases the
 * bindings and belongs after the last use of the views.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * Views for one image page: the image, or an empty layout when preview is not allowed.
 */
public class ImagePreviewViewHolder {

    private final View mViewRoot;
    /**
     * Fixed for the holder's whole life, so every callback reports the page this holder was
     * created for.
     */
    private final int mPosition;
    private final Context mContext;
    private final Unbinder mUnbinder;

    @BindView(R.id.image)
    public ImageView mImage;

    @BindView(R.id.layout_empty)
    public RelativeLayout mLayoutEmpty;

    public ImagePreviewViewHolder(View root, int position) {
        mViewRoot = root;
        mPosition = position;
        // The views must be bound before mContext or bind can use the fields.
        mUnbinder = ButterKnife.bind(this, mViewRoot);
        mContext = mViewRoot.getContext();
    }

    public void bind(PreviewImage previewImage, final ImagePreviewAdapter.OnPageAction pageAction) {
        if (previewImage.allowPreview()) {
            ImageLoader.displayWholeImage(mContext, previewImage.getLoadingUrl(), mImage);
            mImage.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
        // One listener is shared by both views, so a tap on the image or on the placeholder
        // reports the same position. A null pageAction makes taps do nothing.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageAction != null) {
                    pageAction.onClick(mPosition);
                }
            }
        };
        mImage.setOnClickListener(click);
        mLayoutEmpty.setOnClickListener(click);
        // Only the image reacts to a long press. Returning true consumes the press, so no click
        // follows it.
        mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pageAction != null) {
                    pageAction.onLongClick(mPosition);
                }
                return true;
            }
        });
        // Runs on every bind, after the visibility has been set, so the callback sees the views in
        // their final state.
        if (pageAction != null) {
            pageAction.onLoadStatusUpdate(mPosition);
        }
    }

    public View getRootView() {
        return mViewRoot;
    }

    public void onDestroy() {
        // Clears mImage and mLayoutEmpty. Calling it a second time throws IllegalStateException.
        mUnbinder.unbind();
    }
}
