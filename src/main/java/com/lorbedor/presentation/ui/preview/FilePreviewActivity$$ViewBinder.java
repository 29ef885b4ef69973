/*
 * Looks up each view FilePreviewActivity needs from its layout by resource id, casts it to the
 * field's declared type and stores it on the activity, then returns an unbinder that clears the
 * same fields. bind and InnerUnbinder share one target reference: bind fills sixteen view fields,
 * and unbind nulls exactly those sixteen once, throwing on any later call. The bottom-bar text
 * views the activity builds at runtime are not part of this binding.
 */
package com.lorbedor.presentation.ui.preview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Works for any FilePreviewActivity subtype T, so the same lookups serve subclasses of the
 * activity.
 */
public class FilePreviewActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.preview.FilePreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but only returned at the end, so if a required
    // view is missing and findRequiredView throws, the caller never receives an unbinder for a
    // partly bound activity.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field description
    // only feeds that error message; castView then casts to the field's type, so a layout view of
    // the wrong class fails here instead of at first use.
    view = finder.findRequiredView(source, R.id.iv_file_type, "field 'mIvFileType'");
    target.mIvFileType = finder.castView(view, R.id.iv_file_type, "field 'mIvFileType'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    target.mLlProgressLayout = finder.castView(view, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'mTvFileSize'");
    target.mTvFileSize = finder.castView(view, R.id.tv_file_size, "field 'mTvFileSize'");
    view = finder.findRequiredView(source, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    target.mTvFileUnauthorized = finder.castView(view, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    target.mLlLayoutCommonFile = finder.castView(view, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    view = finder.findRequiredView(source, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    target.mLlLayoutLinkFile = finder.castView(view, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    view = finder.findRequiredView(source, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    target.mBtnLinkOpen = finder.castView(view, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    view = finder.findRequiredView(source, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    target.mTvLinkUnauthorized = finder.castView(view, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mTvMessageNotify = finder.castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    return unbinder;
  }

  /**
   * Factory hook whose result bind returns; a subclass binder can override it to hand back an
   * unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the one activity whose fields bind filled; the reference also serves as the "still
   * bound" flag.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.preview.FilePreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so double clearing is reported
      // rather than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the activity and arms the check above for
      // any later call.
      target = null;
    }

    /**
     * Nulls the same set of fields bind assigned, so the activity stops holding views once its
     * layout is gone; subclasses can extend this per-target step.
     */
    protected void unbind(T target) {
      target.mIvFileType = null;
      target.mBtnConfirm = null;
      target.mPbProgress = null;
      target.mTvProgress = null;
      target.mLlProgressLayout = null;
      target.mTvFileSize = null;
      target.mTvFileUnauthorized = null;
      target.mToolbarTitle = null;
      target.mMyToolbar = null;
      target.mBottomBar = null;
      target.mLlLayoutCommonFile = null;
      target.mLlLayoutLinkFile = null;
      target.mBtnLinkOpen = null;
      target.mTvLink = null;
      target.mTvLinkUnauthorized = null;
      target.mTvMessageNotify = null;
    }
  }
}
