/*
 * Butter Knife binding for AttachmentUploadAdapter.AddViewHolder: bind looks up root_view in
 * source, casts it to SquareLayout and stores it in mRoot. The unbinder it returns clears that
 * field once.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import com.lorbedor.app.views.SquareLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AttachmentUploadAdapter$AddViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AddViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
    target.mRoot = finder.<SquareLayout>castView(view, R.id.root_view, "field 'mRoot'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends AttachmentUploadAdapter.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRoot = null;
    }
  }
}
