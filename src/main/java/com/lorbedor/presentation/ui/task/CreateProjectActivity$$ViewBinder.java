/*
 * Butter Knife binder for CreateProjectActivity. bind() finds thirteen views by id in the source,
 * casts each to its field's declared type and assigns it on the activity. The returned unbinder
 * later sets all thirteen fields back to null, and only once. A missing id, or a view of an
 * unexpected type, fails inside bind() with a message that names the field from the description
 * strings.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateProjectActivity$$ViewBinder<T extends CreateProjectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so bind() can return it; it holds the target until unbind().
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The title container and its editor come from separate ids, so the layout must provide both.
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'");
    target.mTitleContainer = finder.castView(view, R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'");
    view = finder.findRequiredView(source, R.id.et_frag_task_project_create_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_frag_task_project_create_title, "field 'mEtTitle'");
    // The charge-user row uses its own ids for the container, its text and the charger image
    // below.
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'");
    target.mChargeUserContainer = finder.castView(view, R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'");
    target.mChargeUserText = finder.castView(view, R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'");
    // The cast follows mIvCharger's declared type, so changing the view class in the layout needs
    // a matching change to the field.
    view = finder.findRequiredView(source, R.id.charger, "field 'mIvCharger'");
    target.mIvCharger = finder.castView(view, R.id.charger, "field 'mIvCharger'");
    // Company row container; its name and icon are bound further down.
    view = finder.findRequiredView(source, R.id.company_container, "field 'mCompanyContainer'");
    target.mCompanyContainer = finder.castView(view, R.id.company_container, "field 'mCompanyContainer'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'");
    target.mVisibilityContainer = finder.castView(view, R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'");
    target.mVisibilityText = finder.castView(view, R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    // Four icon fields follow (project, visibility, company, charger); each id is required in the
    // layout.
    view = finder.findRequiredView(source, R.id.project_icon, "field 'mProjectIcon'");
    target.mProjectIcon = finder.castView(view, R.id.project_icon, "field 'mProjectIcon'");
    view = finder.findRequiredView(source, R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'");
    target.mProjectVisibilityIcon = finder.castView(view, R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'");
    view = finder.findRequiredView(source, R.id.company_icon, "field 'mCompanyIcon'");
    target.mCompanyIcon = finder.castView(view, R.id.company_icon, "field 'mCompanyIcon'");
    view = finder.findRequiredView(source, R.id.project_charger_icon, "field 'mProjectChargerIcon'");
    target.mProjectChargerIcon = finder.castView(view, R.id.project_charger_icon, "field 'mProjectChargerIcon'");
    return unbinder;
  }

  /**
   * bind() gets its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a repeated unbind(), which would otherwise act on a target already set to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the thirteen fields bind() assigned; after this the activity must not use
     * them.
     */
    protected void unbind(T target) {
      target.mTitleContainer = null;
      target.mEtTitle = null;
      target.mChargeUserContainer = null;
      target.mChargeUserText = null;
      target.mIvCharger = null;
      target.mCompanyContainer = null;
      target.mVisibilityContainer = null;
      target.mVisibilityText = null;
      target.mCompanyName = null;
      target.mProjectIcon = null;
      target.mProjectVisibilityIcon = null;
      target.mCompanyIcon = null;
      target.mProjectChargerIcon = null;
    }
  }
}
