/*
 * Assigns GroupOnlyAvatarViewHolder's single rounded avatar view, found by the riv_avatar id and
 * cast to the field's type, and returns an Unbinder that nulls it again. The lookup is required,
 * so a layout without that id fails during bind rather than later on use.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GroupOnlyAvatarViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.GroupOnlyAvatarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.GroupOnlyAvatarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops target after clearing the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
    }
  }
}
