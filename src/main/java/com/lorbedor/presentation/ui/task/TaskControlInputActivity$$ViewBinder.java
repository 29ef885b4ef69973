/*
 * Binds TaskControlInputActivity's five view fields to the views with matching ids, and clears
 * them again. bind looks up each view in source, casts it to the field's type and returns an
 * unbinder holding the target. Calling that unbinder's unbind() nulls the same five fields. A
 * second call throws IllegalStateException, because the held target is cleared after the first
 * call.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlInputActivity$$ViewBinder<T extends TaskControlInputActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name serves only to describe that failure.
    view = finder.findRequiredView(source, R.id.et_input_area, "field 'mEtInputArea'");
    target.mEtInputArea = finder.castView(view, R.id.et_input_area, "field 'mEtInputArea'");
    view = finder.findRequiredView(source, R.id.et_input_single, "field 'mEtInputSingle'");
    target.mEtInputSingle = finder.castView(view, R.id.et_input_single, "field 'mEtInputSingle'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.rl_input_single, "field 'mRlInputSingle'");
    target.mRlInputSingle = finder.castView(view, R.id.rl_input_single, "field 'mRlInputSingle'");
    return unbinder;
  }

  /** Creates the unbinder to be associated with the bound object. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Unbinder for the bound object. */
  protected static class InnerUnbinder<T extends TaskControlInputActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check makes any repeat call fail
      // loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtInputArea = null;
      target.mEtInputSingle = null;
      target.mIvClear = null;
      target.mTvUnit = null;
      target.mRlInputSingle = null;
    }
  }
}
