/*
 * Connects the three view fields of RelevanceListViewHolder to views in its inflated row, and can
 * clear them again. bind looks up each id through the Finder as a required view, casts it to the
 * field's type, and returns an unbinder. The unbinder nulls the fields and allows only one unbind.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class RelevanceListViewHolder$$ViewBinder<T extends RelevanceListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not the
    // field's type; the string names the field for those errors.
    view = (View) finder.findRequiredView(source, R.id.iv_relevance_type, "field 'mIvRelevanceType'");
    target.mIvRelevanceType = (ImageView) finder.castView(view, R.id.iv_relevance_type, "field 'mIvRelevanceType'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_create_user, "field 'mIvCreateUser'");
    target.mIvCreateUser = (RoundedImageView) finder.castView(view, R.id.iv_create_user, "field 'mIvCreateUser'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RelevanceListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvRelevanceType = null;
      target.mTvName = null;
      target.mIvCreateUser = null;
    }
  }
}
