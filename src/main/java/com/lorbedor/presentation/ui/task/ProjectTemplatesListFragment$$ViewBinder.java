/*
 * Binds three views of ProjectTemplatesListFragment with Butter Knife. bind looks each view up by
 * resource id in source, casts it and stores it on the target, then returns an InnerUnbinder. That
 * unbinder later nulls the same three fields, and it can be used only once.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class ProjectTemplatesListFragment$$ViewBinder<T extends ProjectTemplatesListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'mLlEmptyView'");
    target.mLlEmptyView = finder.castView(view, R.id.ll_empty_view, "field 'mLlEmptyView'");
    view = finder.findRequiredView(source, R.id.srl_template_list_view, "field 'srlMain'");
    target.srlMain = finder.castView(view, R.id.srl_template_list_view, "field 'srlMain'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder, which also clears its extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTemplatesListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from holding the fragment.
      target = null;
    }

    /**
     * Overridable hook: a subclass calls super and then nulls its own fields.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLlEmptyView = null;
      target.srlMain = null;
    }
  }
}
