/*
 * Wires a SearchLabelViewHolder's type text, count text and top divider from a layout. It returns
 * an InnerUnbinder that nulls those three fields exactly once.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchLabelViewHolder$$ViewBinder<T extends SearchLabelViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.v_top_divider, "field 'mVTopDivider'");
    // The top divider is stored as a plain View, so no cast is needed.
    target.mVTopDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchLabelViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once target is cleared, any later unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same three fields bind assigned, so the holder drops its view references.
     */
    protected void unbind(T target) {
      target.mTvType = null;
      target.mTvCount = null;
      target.mVTopDivider = null;
    }
  }
}
