/*
 * Binds the preview screen's views into an ImagePreviewActivity. bind looks up each required view
 * by id in the source, casts it and stores it in the matching field. It then returns an unbinder
 * that later sets the same five fields back to null, and can do so only once.
 */
package com.lorbedor.presentation.ui.preview;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup goes through the Butter Knife Finder, and the quoted field name describes the
    // field in the error raised if the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.vp_pic, "field 'mVpPic'");
    target.mVpPic = finder.castView(view, R.id.vp_pic, "field 'mVpPic'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'mVideoSize'");
    target.mVideoSize = finder.castView(view, R.id.tv_file_size, "field 'mVideoSize'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImagePreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so a second unbind fails here instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMyToolbar = null;
      target.mVpPic = null;
      target.mBottomBar = null;
      target.mToolbarTitle = null;
      target.mVideoSize = null;
    }
  }
}
