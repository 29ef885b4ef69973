/*
 * Binds the three views of a country list row into a CountryItemAdapterItem and clears them again.
 * bind looks up each view by id in the given source and assigns it to the target's field, casting
 * the two text views. The returned unbinder keeps the target and nulls those same fields when
 * unbind is called.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountryItemAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.login.adapteritem.CountryItemAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the row
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'");
    target.mTvCountryDistrictNumber = finder.castView(view, R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'");
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = finder.castView(view, R.id.tv_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider is stored as a plain View, so it needs no cast.
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.adapteritem.CountryItemAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one already dropped the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCountryDistrictNumber = null;
      target.mTvCountryName = null;
      target.mDivider = null;
    }
  }
}
