/*
 * Binds the eleven views of AttachmentViewHolder for Butter Knife. bind finds each required id in
 * source, casts it to the field's type and assigns it, then returns an InnerUnbinder that nulls
 * the same eleven fields. createUnbinder and unbind(T) are protected, so a subclass can supply its
 * own unbinder or clear more fields.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AttachmentCheckListActivityAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentCheckListActivityAdapter.AttachmentViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but if a lookup throws it is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is required. A missing id fails with the quoted field name, and a view of the
    // wrong class fails in castView, so the item layout must keep all eleven ids with these types.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.<ImageView>castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    // The view under tv_video_duration must be a DrawableBoundsTextView, not a plain TextView, for
    // this cast to pass.
    target.mTvVideoDuration = finder.<DrawableBoundsTextView>castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.<TextView>castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'");
    target.mTvFileExt = finder.<TextView>castView(view, R.id.tv_file_ext, "field 'mTvFileExt'");
    view = finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'");
    target.mLlFileContainer = finder.<LinearLayout>castView(view, R.id.ll_file_container, "field 'mLlFileContainer'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.<TextView>castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.<ImageView>castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.<LinearLayout>castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.<ImageView>castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'mLlSelected'");
    target.mLlSelected = finder.<LinearLayout>castView(view, R.id.ll_selected, "field 'mLlSelected'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.<ImageView>castView(view, R.id.iv_del, "field 'mIvDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends AttachmentCheckListActivityAdapter.AttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, dropping the holder's references to its views. A field
     * added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvVideoDuration = null;
      target.mTvFileName = null;
      target.mTvFileExt = null;
      target.mLlFileContainer = null;
      target.mTvUploadingText = null;
      target.mIvReupload = null;
      target.mLlUploadingContainer = null;
      target.mIvSelected = null;
      target.mLlSelected = null;
      target.mIvDel = null;
    }
  }
}
