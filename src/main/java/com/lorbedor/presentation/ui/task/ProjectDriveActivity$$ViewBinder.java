/*
 * Binds the activity's container frame and toolbar views by resource id, and clears them again on
 * unbind. bind looks up each view as required, casts it to the field's type and assigns it to the
 * target. It then returns an unbinder that holds the target until its one allowed unbind call.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectDriveActivity$$ViewBinder<T extends ProjectDriveActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = (FrameLayout) finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = (Toolbar) finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectDriveActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls the target, so any second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mContainer = null;
      target.mToolbarBase = null;
    }
  }
}
