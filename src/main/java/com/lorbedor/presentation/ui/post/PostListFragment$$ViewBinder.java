/*
 * Binds PostListFragment's five view fields to views found by id in the given source through the
 * ButterKnife Finder, and returns an unbinder that nulls those same fields. findRequiredView fails
 * when an id is missing. castView gives the refresh layout and the RecyclerView their types, while
 * the three empty-state views stay plain View.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class PostListFragment$$ViewBinder<T extends PostListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_post_list, "field 'mRlPostList'");
    target.mRlPostList = finder.castView(view, R.id.rl_post_list, "field 'mRlPostList'");
    view = finder.findRequiredView(source, R.id.rv_post_list, "field 'mRvPostList'");
    target.mRvPostList = finder.castView(view, R.id.rv_post_list, "field 'mRvPostList'");
    view = finder.findRequiredView(source, R.id.view_no_post_in_filter, "field 'mEmptyPostInFilter'");
    target.mEmptyPostInFilter = view;
    view = finder.findRequiredView(source, R.id.view_empty_post, "field 'mEmptyPost'");
    target.mEmptyPost = view;
    view = finder.findRequiredView(source, R.id.view_empty_error, "field 'mEmptyError'");
    target.mEmptyError = view;
    return unbinder;
  }

  /**
   * Hook for the unbinder; a subclass may override it to return an InnerUnbinder subclass whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRlPostList = null;
      target.mRvPostList = null;
      target.mEmptyPostInFilter = null;
      target.mEmptyPost = null;
      target.mEmptyError = null;
    }
  }
}
