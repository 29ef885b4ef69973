/*
 * Binds a BaseLoadMoreFragment's refresh layout, recycler view and permission notice to its
 * fields, and returns an unbinder that clears all three. The first two views are required, so a
 * layout without them fails at bind time. The notice is optional.
 */
package com.lorbedor.presentation.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BaseLoadMoreFragment$$ViewBinder<T extends BaseLoadMoreFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so a subclass can override createUnbinder and extend
    // unbind(T) to clear its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    // findOptionalView does not fail when the layout lacks no_permission, so code that reads
    // mNoPermission has to allow for it being null.
    view = finder.findOptionalView(source, R.id.no_permission);
    target.mNoPermission = finder.<LinearLayout>castView(view, R.id.no_permission, "field 'mNoPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseLoadMoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind() throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshLayout = null;
      target.mRecyclerView = null;
      target.mNoPermission = null;
    }
  }
}
