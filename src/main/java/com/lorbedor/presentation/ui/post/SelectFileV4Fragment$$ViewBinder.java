/*
 * Binds the fragment's nine view fields to views found by resource id, and returns an unbinder
 * that later sets those fields back to null. bind creates the unbinder first, then looks up each
 * view through the Finder, casts it to the field's type and stores it on the target. The unbinder
 * keeps the target until unbind is called, and that call may happen only once.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileV4Fragment$$ViewBinder<T extends com.lorbedor.presentation.ui.post.SelectFileV4Fragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: findRequiredView fails when the id is not found in source, and the
    // quoted field name appears in that error. castView checks that the view matches the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'");
    target.tvCamera = (TextView) finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    view = finder.findRequiredView(source, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    target.recyclerViewCamera = (RecyclerView) finder.castView(view, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    target.tvKnowledgeFile = (TextView) finder.castView(view, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    view = finder.findRequiredView(source, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    target.recyclerViewKnowledge = (RecyclerView) finder.castView(view, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    view = finder.findRequiredView(source, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    target.layoutKnowledgeEmpty = (LinearLayout) finder.castView(view, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    view = finder.findRequiredView(source, R.id.layout_knowledge, "field 'layoutKnowledge'");
    target.layoutKnowledge = (LinearLayout) finder.castView(view, R.id.layout_knowledge, "field 'layoutKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_choose_file, "field 'tvChooseFile'");
    target.tvChooseFile = (TextView) finder.castView(view, R.id.tv_choose_file, "field 'tvChooseFile'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'");
    target.tvDone = (TextView) finder.castView(view, R.id.tv_done, "field 'tvDone'");
    view = finder.findRequiredView(source, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    target.tvChooseKnowledgeFile = (TextView) finder.castView(view, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.SelectFileV4Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind throws here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the fragment stops holding views. Keep this list in step
     * with bind.
     */
    protected void unbind(T target) {
      target.tvCamera = null;
      target.recyclerViewCamera = null;
      target.tvKnowledgeFile = null;
      target.recyclerViewKnowledge = null;
      target.layoutKnowledgeEmpty = null;
      target.layoutKnowledge = null;
      target.tvChooseFile = null;
      target.tvDone = null;
      target.tvChooseKnowledgeFile = null;
    }
  }
}
