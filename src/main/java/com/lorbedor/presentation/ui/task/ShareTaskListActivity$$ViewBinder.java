/*
 * Extends the BaseLoadMoreActivity binder. bind lets the parent bind its views first, then looks
 * up, casts and stores three more views. createUnbinder is overridden to return this class's
 * InnerUnbinder, whose unbind clears the parent's fields and then these three.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ShareTaskListActivity$$ViewBinder<T extends ShareTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override @SuppressWarnings("unchecked") public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder built by createUnbinder below, which is
    // this class's InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_create_task, "field 'mTvCreateTask'");
    target.mTvCreateTask = finder.castView(view, R.id.tv_create_task, "field 'mTvCreateTask'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    return unbinder;
  }

  /**
   * Returning the subclass type is what lets unbind reach the three fields cleared below.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent's fields are cleared first, then the three bound here.
      super.unbind(target);
      target.mTvCreateTask = null;
      target.mLayoutEmpty = null;
      target.mTvTips = null;
    }
  }
}
