/*
 * Feeds an album list in which position 0 is an added "all images" row and position n shows folder
 * n-1, so every index into mFolders is shifted by one. mSelectIndex is a list position, not a
 * folder index. The row whose position equals it gets its radio button checked.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Album list: row 0 is "all images", then one row per folder; one row is marked as chosen.
 */
public class ImageFolderAdapter extends BaseAdapter {
    private final Context mContext;
    private List<ImageFolder> mFolders = new ArrayList<>();
    /**
     * Starts at 0, the all-images row.
     */
    private int mSelectIndex;

    public ImageFolderAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ImageFolder> folders) {
        // A null list becomes an empty one, so getCount is at least 1 and the all-images row
        // always shows.
        mFolders = folders != null ? folders : new ArrayList<ImageFolder>();
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Skips the redraw when the position is unchanged.
        if (mSelectIndex != selectIndex) {
            mSelectIndex = selectIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // One more row than folders; e.g. 3 folders give 4 rows.
        return mFolders.size() + 1;
    }

    @Override
    public ImageFolder getItem(int position) {
        // The all-images row has no folder, so position 0 gives null; e.g. position 3 returns
        // folder 2.
        return position == 0 ? null : mFolders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int getTotalImageCount() {
        int count = 0;
        for (ImageFolder folder : mFolders) {
            // Sums every folder for the all-images count; e.g. folders holding 4 and 6 images show
            // 10.
            count += folder.images.size();
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_folder, parent, false);
        }
        ImageView cover = (ImageView) convertView.findViewById(R.id.iv_cover);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView count = (TextView) convertView.findViewById(R.id.tv_count);
        RadioButton indicator = (RadioButton) convertView.findViewById(R.id.rb_indicator);
        if (position == 0) {
            name.setText(R.string.all_images);
            count.setText(String.valueOf(getTotalImageCount()));
            // The all-images row borrows the first folder's cover when that folder has one.
            if (mFolders.size() > 0 && mFolders.get(0).cover != null) {
                ImageLoader.displayImage(mContext, mFolders.get(0).cover.path, cover);
            }
        } else {
            ImageFolder folder = getItem(position);
            name.setText(folder.name);
            count.setText(String.valueOf(folder.images.size()));
            if (folder.cover != null) {
                ImageLoader.displayImage(mContext, folder.cover.path, cover);
            }
        }
        // Set on every bind, so a recycled row only shows the check when its own position is the
        // selected one.
        indicator.setChecked(mSelectIndex == position);
        return convertView;
    }
}
