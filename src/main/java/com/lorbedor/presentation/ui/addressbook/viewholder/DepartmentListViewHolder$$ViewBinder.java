/*
 * Assigns DepartmentListViewHolder's initial-letter and department-name views by id and returns an
 * Unbinder that later nulls both fields. Each lookup is required, so a layout lacking either id
 * fails in bind. The unbinder throws IllegalStateException if unbind is called a second time.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is dropped after the fields are cleared, which is what makes a repeated unbind
      // detectable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mTvDepartName = null;
    }
  }
}
