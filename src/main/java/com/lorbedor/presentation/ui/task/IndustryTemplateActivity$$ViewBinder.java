/*
 * Binds two views of IndustryTemplateActivity by resource id and returns an unbinder that clears
 * them again. bind looks up each required view in source, casts it to the field's type and assigns
 * it. InnerUnbinder holds the target until unbind sets both fields to null.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class IndustryTemplateActivity$$ViewBinder<T extends IndustryTemplateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what the lookup reports when the id is missing from source.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl_template_list_view, "field 'srlMain'");
    target.srlMain = finder.castView(view, R.id.srl_template_list_view, "field 'srlMain'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndustryTemplateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.srlMain = null;
    }
  }
}
