/*
 * Binds the five view fields of a CooperationCardAdapter.ViewHolder by resource id and clears them
 * on unbind. bind finds each required view in the source, casts it to the field's type and stores
 * it. The returned unbinder holds the holder until unbind nulls every field.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationCardAdapter$ViewHolder$$ViewBinder<T extends CooperationCardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, and
    // castView fails the same way when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.card_image, "field 'mCardImage'");
    target.mCardImage = (ImageView) finder.castView(view, R.id.card_image, "field 'mCardImage'");
    view = finder.findRequiredView(source, R.id.card_title, "field 'mCardTitle'");
    target.mCardTitle = (TextView) finder.castView(view, R.id.card_title, "field 'mCardTitle'");
    view = finder.findRequiredView(source, R.id.card_desc, "field 'mCardDescription'");
    target.mCardDescription = (DrawableBoundsTextView) finder.castView(view, R.id.card_desc, "field 'mCardDescription'");
    view = finder.findRequiredView(source, R.id.card_sub_desc, "field 'mCardSubDesc'");
    target.mCardSubDesc = (TextView) finder.castView(view, R.id.card_sub_desc, "field 'mCardSubDesc'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = (CardView) finder.castView(view, R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CooperationCardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. Nulling the target after the fields are cleared keeps the unbinder
      // from holding the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind set.
     */
    protected void unbind(T target) {
      target.mCardImage = null;
      target.mCardTitle = null;
      target.mCardDescription = null;
      target.mCardSubDesc = null;
      target.mCard = null;
    }
  }
}
