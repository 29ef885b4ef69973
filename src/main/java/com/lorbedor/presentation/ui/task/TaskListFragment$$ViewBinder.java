/*
 * Binds TaskListFragment's five view fields for ButterKnife and clears them again. bind() looks up
 * each id in source through the Finder, casts the view to the field's type, and returns an
 * unbinder that holds the fragment. unbind() sets every bound field back to null and may run only
 * once.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;

public class TaskListFragment$$ViewBinder<T extends TaskListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field in any error the Finder reports for this lookup.
    view = finder.findRequiredView(source, R.id.rv_task, "field 'mRvTask'");
    target.mRvTask = finder.castView(view, R.id.rv_task, "field 'mRvTask'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.cep_no_task, "field 'mEmptyTaskLayout'");
    target.mEmptyTaskLayout = finder.castView(view, R.id.cep_no_task, "field 'mEmptyTaskLayout'");
    view = finder.findRequiredView(source, R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'");
    target.mEmptyFilterResultLayout = finder.castView(view, R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'");
    view = finder.findRequiredView(source, R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'");
    target.mTaskFilterDropMenu = finder.castView(view, R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the fragment alive and marks it as
      // used.
      target = null;
    }

    /**
     * Clears every field that bind() set, so stale views are not reached after the fragment's view
     * is gone.
     */
    protected void unbind(T target) {
      target.mRvTask = null;
      target.mSrl = null;
      target.mEmptyTaskLayout = null;
      target.mEmptyFilterResultLayout = null;
      target.mTaskFilterDropMenu = null;
    }
  }
}
