/*
 * Binds two required views into the fields of a ProjectHomeFragment using Butter Knife's Finder,
 * and returns an Unbinder that later clears them. Each view is looked up by id in the source
 * object and cast to the type of its field. The unbinder is created before any lookup. If a lookup
 * fails partway through, fields that were already assigned stay assigned.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectHomeFragment$$ViewBinder<T extends ProjectHomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_project_home, "field 'mRvProjectHome'");
    target.mRvProjectHome = finder.castView(view, R.id.rv_project_home, "field 'mRvProjectHome'");
    view = finder.findRequiredView(source, R.id.rfl_project_home, "field 'mRflProjectHome'");
    target.mRflProjectHome = finder.castView(view, R.id.rfl_project_home, "field 'mRflProjectHome'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder whose unbind(T) clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvProjectHome = null;
      target.mRflProjectHome = null;
    }
  }
}
