/*
 * Connects ItemLayoutSingleLine's two view fields to its layout. bind finds each required id in
 * the source, casts the view to the field's type, stores it on the target, and returns an unbinder
 * that later nulls those same fields. The unbinder works only once: it clears its target reference
 * after the first unbind, so a second call throws.
 */
package com.lorbedor.presentation.util.view.itemlayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ItemLayoutSingleLine$$ViewBinder<T extends ItemLayoutSingleLine> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (RoundedImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields they bind
   * themselves.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ItemLayoutSingleLine> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTitle = null;
    }
  }
}
