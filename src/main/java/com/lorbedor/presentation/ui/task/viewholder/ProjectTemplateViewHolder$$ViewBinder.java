/*
 * Binds the five views of a project template card, including the card itself, to the holder's
 * fields by id, and returns an unbinder that clears them. Each lookup uses ButterKnife's
 * findRequiredView and then castView. These throw, with the field name in the message, when the id
 * is absent or the view type does not match the field.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class ProjectTemplateViewHolder$$ViewBinder<T extends ProjectTemplateViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind can null the same five fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
    target.mIvShadow = finder.castView(view, R.id.iv_shadow, "field 'mIvShadow'");
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
    target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
    view = finder.findRequiredView(source, R.id.iv_add_project, "field 'mIvAddProject'");
    target.mIvAddProject = finder.castView(view, R.id.iv_add_project, "field 'mIvAddProject'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTemplateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Runs once: afterwards target is null, and a repeat call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields drops the holder's references to its views; any use of them after this
     * sees null.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mIvShadow = null;
      target.mTvTemplateName = null;
      target.mIvAddProject = null;
      target.mCardView = null;
    }
  }
}
