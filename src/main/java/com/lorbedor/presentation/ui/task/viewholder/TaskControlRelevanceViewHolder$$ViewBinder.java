/*
 * Connects a TaskControlRelevanceViewHolder to its layout. bind looks up the control-name label,
 * the relevance list, the add label and the add frame in the source by id, casts each one to its
 * field's type and stores it on the holder. It then returns an InnerUnbinder that later nulls
 * those same four fields.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlRelevanceViewHolder$$ViewBinder<T extends TaskControlRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public  Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.rv_relevance, "field 'mRvRelevance'");
    target.mRvRelevance = finder.castView(view, R.id.rv_relevance, "field 'mRvRelevance'");
    view = finder.findRequiredView(source, R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    target.mTvAddRelevance = finder.castView(view, R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    view = finder.findRequiredView(source, R.id.rl_add_relevance, "field 'mRlAddRelevance'");
    target.mRlAddRelevance = finder.castView(view, R.id.rl_add_relevance, "field 'mRlAddRelevance'");
    return unbinder;
  }

  /**
   * It is protected so a subclass binder can supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TaskControlRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final  void unbind() {
      // A second unbind throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mRvRelevance = null;
      target.mTvAddRelevance = null;
      target.mRlAddRelevance = null;
    }
  }
}
