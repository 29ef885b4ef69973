/*
 * Binds nine views from a MultipleFileSelectFragment's layout to its fields by resource id, and
 * clears them again. bind looks up each view in source, casts it to the field's type and stores it
 * on the target. It returns an InnerUnbinder tied to that target, whose unbind nulls the same nine
 * fields and may be called only once.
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

public class MultipleFileSelectFragment$$ViewBinder<T extends MultipleFileSelectFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call passes the field description for its error message if the id is
   * missing from source, so a layout lacking any of these ids fails here instead of leaving a null
   * field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all nine fields are
    // set.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The single view local is reused: castView converts each lookup to the target field's type
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    view = finder.findRequiredView(source, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    target.recyclerViewCamera = finder.castView(view, R.id.recyclerView_camera, "field 'recyclerViewCamera'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    target.tvKnowledgeFile = finder.castView(view, R.id.tv_knowledge_file, "field 'tvKnowledgeFile'");
    view = finder.findRequiredView(source, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    target.recyclerViewKnowledge = finder.castView(view, R.id.recyclerView_knowledge, "field 'recyclerViewKnowledge'");
    view = finder.findRequiredView(source, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    target.layoutKnowledgeEmpty = finder.castView(view, R.id.layout_knowledge_empty, "field 'layoutKnowledgeEmpty'");
    view = finder.findRequiredView(source, R.id.layout_knowledge, "field 'layoutKnowledge'");
    target.layoutKnowledge = finder.castView(view, R.id.layout_knowledge, "field 'layoutKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_choose_file, "field 'tvChooseFile'");
    target.tvChooseFile = finder.castView(view, R.id.tv_choose_file, "field 'tvChooseFile'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'");
    target.tvDone = finder.castView(view, R.id.tv_done, "field 'tvDone'");
    view = finder.findRequiredView(source, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    target.tvChooseKnowledgeFile = finder.castView(view, R.id.tv_choose_knowledge_file, "field 'tvChooseKnowledgeFile'");
    return viewBinding;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MultipleFileSelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second call lands here and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind sets, so that the fragment holds no view
     * references after unbinding.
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
