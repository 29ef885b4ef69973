/*
 * Binds VideoPreviewViewHolder's five view fields to the views with matching ids in the source.
 * bind returns an InnerUnbinder that holds the target. Its unbind nulls those same fields and
 * drops the reference, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class VideoPreviewViewHolder$$ViewBinder<T extends VideoPreviewViewHolder> implements ViewBinder<T> {
  /**
   * Each field is looked up, then cast to its declared widget type. The quoted field name appears
   * in the error if the view is missing or of the wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.<ImageView>castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    target.mIvVideoThumb = finder.<ImageView>castView(view, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    view = finder.findRequiredView(source, R.id.image_empty, "field 'mImageEmpty'");
    target.mImageEmpty = finder.<ImageView>castView(view, R.id.image_empty, "field 'mImageEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.<TextView>castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.<RelativeLayout>castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoPreviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The check runs before anything is cleared, and target is nulled afterwards, so unbind works
     * exactly once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mImage = null;
      target.mIvVideoThumb = null;
      target.mImageEmpty = null;
      target.mTvEmpty = null;
      target.mLayoutEmpty = null;
    }
  }
}
