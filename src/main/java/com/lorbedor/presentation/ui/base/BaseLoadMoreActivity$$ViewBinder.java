/*
 * Binds the swipe refresh layout and the recycler view of a BaseLoadMoreActivity to the activity's
 * fields, and returns an unbinder that clears those fields again. bind() looks up each view by id,
 * fails when a required view is absent, and then casts the view to the field's type.
 */
package com.lorbedor.presentation.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BaseLoadMoreActivity$$ViewBinder<T extends BaseLoadMoreActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder can
    // extend unbind(T) to clear its own fields as well.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseLoadMoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind() works only once. Clearing target after the first call makes a second call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshLayout = null;
      target.mRecyclerView = null;
    }
  }
}
