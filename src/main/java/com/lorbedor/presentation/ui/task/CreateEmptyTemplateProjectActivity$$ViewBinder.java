/*
 * Butter Knife view binder for CreateEmptyTemplateProjectActivity. bind() looks up seven views by
 * id in the source, casts each to its field's type and stores it on the activity; the returned
 * unbinder later clears the same seven fields. The description strings name the field in the error
 * raised when a view is missing or has the wrong type.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreateEmptyTemplateProjectActivity$$ViewBinder<T extends CreateEmptyTemplateProjectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and keeps the target until unbind().
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, so every
    // field is non-null once bind() returns.
    view = finder.findRequiredView(source, R.id.et_project_name, "field 'mEtProjectName'");
    target.mEtProjectName = finder.castView(view, R.id.et_project_name, "field 'mEtProjectName'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'");
    target.mRlProjectPublic = finder.castView(view, R.id.rl_project_public, "field 'mRlProjectPublic'");
    view = finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mTvProjectPublic = finder.castView(view, R.id.tv_project_public, "field 'mTvProjectPublic'");
    return unbinder;
  }

  /**
   * The hook that bind() calls to create its unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateEmptyTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind() throws instead of doing nothing, because the first one set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields bind() set, so the activity no longer holds references to those views.
     */
    protected void unbind(T target) {
      target.mEtProjectName = null;
      target.mRlNetBelong = null;
      target.mTvNetBelong = null;
      target.mIvChargeUser = null;
      target.mRlChargeUser = null;
      target.mRlProjectPublic = null;
      target.mTvProjectPublic = null;
    }
  }
}
