/*
 * Connects the header row's views to AddressBookHeaderViewHolder fields and clears them again.
 * bind looks up each view id in the source, casts it to the field's type and stores it. The
 * returned Unbinder nulls the same six fields, and can do so only once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookHeaderViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder>
implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted field name is
    // used in that error message. castView fails in the same way when the view type does not
    // match.
    view = finder.findRequiredView(source, R.id.ll_new_contact, "field 'mLlNewContact'");
    target.mLlNewContact = finder.castView(view, R.id.ll_new_contact, "field 'mLlNewContact'");
    view = finder.findRequiredView(source, R.id.ll_my_contact, "field 'mLlMyContact'");
    target.mLlMyContact = finder.castView(view, R.id.ll_my_contact, "field 'mLlMyContact'");
    view = finder.findRequiredView(source, R.id.ll_my_group, "field 'mLlMyGroup'");
    target.mLlMyGroup = finder.castView(view, R.id.ll_my_group, "field 'mLlMyGroup'");
    view = finder.findRequiredView(source, R.id.ll_app, "field 'mLlApp'");
    target.mLlApp = finder.castView(view, R.id.ll_app, "field 'mLlApp'");
    view = finder.findRequiredView(source, R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'");
    target.mIvNewContactRedPoint = finder.castView(view, R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'");
    view = finder.findRequiredView(source, R.id.tv_my_contact, "field 'mTvMyContact'");
    target.mTvMyContact = finder.castView(view, R.id.tv_my_contact, "field 'mTvMyContact'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields bind set, so the holder no longer refers to the layout's views.
     */
    protected void unbind(T target) {
      target.mLlNewContact = null;
      target.mLlMyContact = null;
      target.mLlMyGroup = null;
      target.mLlApp = null;
      target.mIvNewContactRedPoint = null;
      target.mTvMyContact = null;
    }
  }
}
