/*
 * Binds five required views into the mVCover, mRvProject, mRefreshLayout, mFamTask and
 * mFabAddTaskProject fields of a ProjectOfCompanyFragment with Butter Knife's Finder. Each view is
 * found by id in the source object and cast to the type of its field. The returned unbinder holds
 * the fragment until unbind nulls all five fields. The source layout must contain every id,
 * because each lookup is required.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectOfCompanyFragment$$ViewBinder<T extends ProjectOfCompanyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that it can be returned once all five fields are assigned. If
    // a lookup fails partway, the earlier fields stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = finder.castView(view, R.id.v_cover, "field 'mVCover'");
    view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
    target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fam_task, "field 'mFamTask'");
    target.mFamTask = finder.castView(view, R.id.fam_task, "field 'mFamTask'");
    view = finder.findRequiredView(source, R.id.fab_add_task_project, "field 'mFabAddTaskProject'");
    target.mFabAddTaskProject = finder.castView(view, R.id.fab_add_task_project, "field 'mFabAddTaskProject'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOfCompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a double unbind. The target is cleared after the first call, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned. A field added to bind must also be nulled
     * here, or the fragment keeps a reference to its view after unbind.
     */
    protected void unbind(T target) {
      target.mVCover = null;
      target.mRvProject = null;
      target.mRefreshLayout = null;
      target.mFamTask = null;
      target.mFabAddTaskProject = null;
    }
  }
}
