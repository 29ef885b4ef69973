/*
 * Pager adapter that shows one page per PreviewImage, choosing a video page or an image page from
 * the isVideo flag. Each page's holder is inflated and bound to the current OnPageAction once,
 * then kept in a per-kind LruCache keyed by position. Returning to that page reattaches the same
 * root view instead of inflating again. The page object given to the pager is that root view,
 * which isViewFromObject and destroyItem rely on. onDestroy tears down cached image holders and
 * empties both caches.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;
import java.util.Map;

public class ImagePreviewAdapter extends PagerAdapter {

    /**
     * Each callback receives the page position fixed when the holder was built. The video holder
     * checks for a null listener before calling.
     */
    public interface OnPageAction {
        void onClick(int position);

        void onLongClick(int position);

        void onLoadStatusUpdate(int position);
        void onVideoPlayClick(int position);
    }

    private List<PreviewImage> mImages;
    /**
     * Holds up to 16 image holders by position; the least recently used are evicted once more
     * pages have been visited.
     */
    private LruCache<Integer, ImagePreviewViewHolder> mCache;
    private OnPageAction mPageAction;
    /**
     * A separate cache for video holders, also capped at 16 entries.
     */
    private LruCache<Integer, VideoPreviewViewHolder> mVideoCache;

    public ImagePreviewAdapter(List<PreviewImage> images) {
        mImages = images;
        mCache = new LruCache<>(16);
        mVideoCache = new LruCache<>(16);
    }

    /**
     * Holders capture the listener when they are bound, so it must be set before pages are
     * instantiated; cached holders keep the value they were bound with.
     */
    public void setPageAction(OnPageAction pageAction) {
        mPageAction = pageAction;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The identity check works because instantiateItem returns the page's root view itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreviewImage previewImage = mImages.get(position);

        View root;
        if(previewImage.isVideo){
            // A cache hit skips both inflation and bind, reusing the holder with its earlier
            // listener.
            VideoPreviewViewHolder holder = mVideoCache.get(position);

            if (holder == null) {
                View viewRoot = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_preview, container, false);
                holder = new VideoPreviewViewHolder(viewRoot, position);
                holder.bind(previewImage, mPageAction);
                mVideoCache.put(position, holder);
            }

            container.addView(holder.getRootView());
            root = holder.getRootView();
        }else{
            ImagePreviewViewHolder holder = mCache.get(position);

            if (holder == null) {
                View viewRoot = LayoutInflater.from(container.getContext()).inflate(R.layout.item_common_image_preview, container, false);
                holder = new ImagePreviewViewHolder(viewRoot, position);
                holder.bind(previewImage, mPageAction);
                mCache.put(position, holder);
            }

            container.addView(holder.getRootView());
            root = holder.getRootView();
        }

        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the holder stays cached so the page can be reattached later.
        container.removeView((View) object);
    }

    public void onDestroy() {
        // LruCache exposes its entries through snapshot, a copy that is iterated here.
        Map<Integer, ImagePreviewViewHolder> snapshot = mCache.snapshot();
        for (ImagePreviewViewHolder holder : snapshot.values()) {
            if (holder != null) {
                holder.onDestroy();
            }
        }

        mCache.evictAll();
        mVideoCache.evictAll();
    }
}
