/*
 * Butter Knife binder for CreateTemplateProjectActivity. bind() resolves eleven views by id from
 * the source, casts each to its field's declared type and stores it on the activity. The returned
 * unbinder clears those eleven fields, and only once. Six of the ids and field names, for the
 * net-belong, charge-user and project-public rows, are the same ones
 * CreateEmptyTemplateProjectActivity$$ViewBinder binds.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreateTemplateProjectActivity$$ViewBinder<T extends CreateTemplateProjectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before the lookups and returned at the end so the caller can release the bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: a layout without one of these ids makes bind() fail.
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'");
    target.mRlProjectPublic = finder.castView(view, R.id.rl_project_public, "field 'mRlProjectPublic'");
    view = finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mTvProjectPublic = finder.castView(view, R.id.tv_project_public, "field 'mTvProjectPublic'");
    // The toolbar comes from the generic R.id.toolbar id and is cast to the support Toolbar, so
    // the layout's toolbar must be that class.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTemplateToolbar'");
    target.mTemplateToolbar = finder.castView(view, R.id.toolbar, "field 'mTemplateToolbar'");
    // The template header views follow: shadow and icon images, then title and name text.
    view = finder.findRequiredView(source, R.id.iv_template_shadow, "field 'mIvTemplateShadow'");
    target.mIvTemplateShadow = finder.castView(view, R.id.iv_template_shadow, "field 'mIvTemplateShadow'");
    view = finder.findRequiredView(source, R.id.iv_template_icon, "field 'mIvTemplateIcon'");
    target.mIvTemplateIcon = finder.castView(view, R.id.iv_template_icon, "field 'mIvTemplateIcon'");
    view = finder.findRequiredView(source, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    target.mTvTemplateTitle = finder.castView(view, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
    target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
    return unbinder;
  }

  /**
   * The factory that bind() calls for its unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The unbinder is single-use; calling unbind() again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null after clearing is what makes the guard above trip on reuse.
      target = null;
    }

    /**
     * Resets the same eleven fields that bind() assigned.
     */
    protected void unbind(T target) {
      target.mRlNetBelong = null;
      target.mTvNetBelong = null;
      target.mRlChargeUser = null;
      target.mIvChargeUser = null;
      target.mRlProjectPublic = null;
      target.mTvProjectPublic = null;
      target.mTemplateToolbar = null;
      target.mIvTemplateShadow = null;
      target.mIvTemplateIcon = null;
      target.mTvTemplateTitle = null;
      target.mTvTemplateName = null;
    }
  }
}
