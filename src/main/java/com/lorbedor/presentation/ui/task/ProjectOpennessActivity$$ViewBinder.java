/*
 * Binds six required views into fields of a ProjectOpennessActivity with Butter Knife's Finder:
 * the two radio-button fields rbPrivate and rbPublic, the two layout fields rlPrivate and
 * rlPublic, and the two text fields. Each view is found by id in the source object and cast to the
 * type of its field, in the order the fields are assigned. The returned unbinder holds the
 * activity until unbind nulls all six fields. Every id must exist in the source layout, because
 * each lookup is required.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class ProjectOpennessActivity$$ViewBinder<T extends ProjectOpennessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first and returned only after all six fields are assigned. If a lookup fails
    // partway, the fields already set stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'");
    target.rbPrivate = finder.castView(view, R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'");
    view = finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'");
    target.rbPublic = finder.castView(view, R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'");
    target.mTvFragTaskProjectVisibilityPublic = finder.castView(view, R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'");
    target.rlPrivate = finder.castView(view, R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'");
    target.rlPublic = finder.castView(view, R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'");
    target.tvPublicGroup = finder.castView(view, R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOpennessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Runs once. The target is cleared after unbinding, so any later call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigned. A field added to bind must also be nulled
     * here, or the activity keeps a reference to its view after unbind.
     */
    protected void unbind(T target) {
      target.rbPrivate = null;
      target.rbPublic = null;
      target.mTvFragTaskProjectVisibilityPublic = null;
      target.rlPrivate = null;
      target.rlPublic = null;
      target.tvPublicGroup = null;
    }
  }
}
