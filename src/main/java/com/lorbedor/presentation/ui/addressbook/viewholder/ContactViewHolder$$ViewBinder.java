/*
 * Connects ContactViewHolder's seven view fields to views found by id in a source, and later
 * clears them. bind looks up each id through the Finder, casts the view to the field's type and
 * assigns it. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same seven fields and drops the target, so the bindings can be released only
 * once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the Finder fails when the id is absent, and the quoted field
    // text names the field in that error. castView then checks the found view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
    target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each Unbinder releases its holder
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvInitial = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mTvRoleName = null;
      target.mIvSelectTick = null;
    }
  }
}
