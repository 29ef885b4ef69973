/*
 * Looks up each of the seven required views of PushSettingsActivity by resource id and stores it
 * in the matching activity field, then returns an unbinder that nulls those same fields. The
 * unbinder is created before any lookup through the overridable createUnbinder. It keeps the
 * target until its first unbind, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class PushSettingsActivity$$ViewBinder<T extends PushSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The one local view is reused for every lookup. The quoted string names the field when a
    // lookup or cast error is reported. Each findRequiredView is paired with castView on the same
    // id, so the view is typed to the field it fills.
    view = finder.findRequiredView(source, R.id.rb_mi_notify, "field 'mRbMiNotify'");
    target.mRbMiNotify = finder.castView(view, R.id.rb_mi_notify, "field 'mRbMiNotify'");
    view = finder.findRequiredView(source, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    target.mRbMiTouchuan = finder.castView(view, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    view = finder.findRequiredView(source, R.id.rb_umeng_touchuan, "field 'mRbUmengTouchuan'");
    target.mRbUmengTouchuan = finder.castView(view, R.id.rb_umeng_touchuan, "field 'mRbUmengTouchuan'");
    view = finder.findRequiredView(source, R.id.rb_hw_notify, "field 'mRbHwNotify'");
    target.mRbHwNotify = finder.castView(view, R.id.rb_hw_notify, "field 'mRbHwNotify'");
    view = finder.findRequiredView(source, R.id.rg_push_line, "field 'mRgPushLine'");
    target.mRgPushLine = finder.castView(view, R.id.rg_push_line, "field 'mRgPushLine'");
    view = finder.findRequiredView(source, R.id.rl_own_test, "field 'mRlOwnTest'");
    target.mRlOwnTest = finder.castView(view, R.id.rl_own_test, "field 'mRlOwnTest'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PushSettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so this check makes unbinding a one-shot operation.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mRbMiNotify = null;
      target.mRbMiTouchuan = null;
      target.mRbUmengTouchuan = null;
      target.mRbHwNotify = null;
      target.mRgPushLine = null;
      target.mRlOwnTest = null;
      target.mTvTips = null;
    }
  }
}
