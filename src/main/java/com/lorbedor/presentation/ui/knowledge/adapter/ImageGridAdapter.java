/*
 * Shows local images in a grid. When mShowCamera is on, position 0 is a camera cell and image i
 * sits at position i+1. The selection is a separate list of ImageFile objects, compared with
 * equals, which the checkboxes read on every redraw. setData and setDefaultSelected both clear it
 * first.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of local images, optionally led by a camera cell, with a selection mark per image.
 */
public class ImageGridAdapter extends BaseAdapter {
    /**
     * View type values; getViewTypeCount reports 2, so the list keeps recycled views apart by
     * these types.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context mContext;
    private boolean mShowCamera;
    /**
     * Turning this off hides the checkboxes, but select still changes the selection list.
     */
    private boolean mShowSelectIndicator = true;
    private List<ImageFile> mImages = new ArrayList<>();
    private final List<ImageFile> mSelectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, boolean showCamera) {
        mContext = context;
        mShowCamera = showCamera;
    }

    public void showSelectIndicator(boolean show) {
        mShowSelectIndicator = show;
    }

    public boolean isShowCamera() {
        return mShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        if (mShowCamera != showCamera) {
            mShowCamera = showCamera;
            notifyDataSetChanged();
        }
    }

    public List<ImageFile> getData() {
        return mImages;
    }

    public void setData(List<ImageFile> images) {
        // A new image list drops every selection before the images are swapped.
        mSelectedImages.clear();
        mImages = images != null ? images : new ArrayList<ImageFile>();
        notifyDataSetChanged();
    }

    /**
     * Marks the images whose paths are given as selected.
     */
    public void setDefaultSelected(ArrayList<String> paths) {
        mSelectedImages.clear();
        // Each path selects at most one image, the first whose path is equal, and paths with no
        // match are skipped; the cost is the number of paths times the number of images.
        for (String path : paths) {
            for (ImageFile image : mImages) {
                if (image.path.equals(path)) {
                    mSelectedImages.add(image);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the selection mark of the image.
     */
    public void select(ImageFile image) {
        // The same call selects an unselected image and unselects a selected one; the redraw after
        // it updates the checkboxes.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only while the camera shows, is a camera cell.
        return mShowCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        // One more cell than images while the camera shows; e.g. 5 images give 6 cells.
        return mShowCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ImageFile getItem(int position) {
        if (mShowCamera) {
            // Position 0 is the camera cell and has no image; e.g. position 3 returns image 2.
            return position == 0 ? null : mImages.get(position - 1);
        }
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_grid, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
        if (getItemViewType(position) == TYPE_CAMERA) {
            imageView.setImageResource(R.drawable.ic_camera);
            // The camera cell never shows a checkbox, whatever showSelectIndicator says.
            checkBox.setVisibility(View.GONE);
        } else {
            ImageFile image = getItem(position);
            ImageLoader.displayImage(mContext, image.path, imageView);
            checkBox.setVisibility(mShowSelectIndicator ? View.VISIBLE : View.GONE);
            // Set on every bind, so a recycled cell never keeps the check of the image it showed
            // before.
            checkBox.setChecked(mSelectedImages.contains(image));
        }
        return convertView;
    }
}
