/*
 * Binds each view field of SendAddressActivity to its layout view, and later clears those fields.
 * bind looks up eleven ids through the Finder and casts each view to the field's type. It returns
 * an InnerUnbinder, made by createUnbinder, that holds the activity. Calling unbind once nulls the
 * same eleven fields and drops the activity reference. A second call throws.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.lorbedor.R;

public class SendAddressActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.SendAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are then
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found in source, so a layout missing any of these
    // ids stops binding at that lookup. The quoted description names the field in the failure
    // message.
    view = finder.findRequiredView(source, R.id.tv_search_key, "field 'mTvSearchKey'");
    target.mTvSearchKey = finder.castView(view, R.id.tv_search_key, "field 'mTvSearchKey'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.linearlayout_search_address, "field 'mLinearlayoutSearchAddress'");
    target.mLinearlayoutSearchAddress = finder.castView(view, R.id.linearlayout_search_address, "field 'mLinearlayoutSearchAddress'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.textveiw_open_location, "field 'mTextveiwOpenLocation'");
    target.mTextveiwOpenLocation = finder.castView(view, R.id.textveiw_open_location, "field 'mTextveiwOpenLocation'");
    view = finder.findRequiredView(source, R.id.tv_waring, "field 'mTvWaring'");
    target.mTvWaring = finder.castView(view, R.id.tv_waring, "field 'mTvWaring'");
    view = finder.findRequiredView(source, R.id.linearlayout_location_null, "field 'mLinearlayoutLocationNull'");
    target.mLinearlayoutLocationNull = finder.castView(view, R.id.linearlayout_location_null, "field 'mLinearlayoutLocationNull'");
    view = finder.findRequiredView(source, R.id.tv_area_info, "field 'mTvAreaInfo'");
    target.mTvAreaInfo = finder.castView(view, R.id.tv_area_info, "field 'mTvAreaInfo'");
    view = finder.findRequiredView(source, R.id.recyclerview_send_address, "field 'mRecyclerviewSendAddress'");
    target.mRecyclerviewSendAddress = finder.castView(view, R.id.recyclerview_send_address, "field 'mRecyclerviewSendAddress'");
    view = finder.findRequiredView(source, R.id.linearlayout_location_list, "field 'mLinearlayoutLocationList'");
    target.mLinearlayoutLocationList = finder.castView(view, R.id.linearlayout_location_list, "field 'mLinearlayoutLocationList'");
    view = finder.findRequiredView(source, R.id.activity_send_address, "field 'mActivitySendAddress'");
    target.mActivitySendAddress = finder.castView(view, R.id.activity_send_address, "field 'mActivitySendAddress'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * It keeps the target only until the first unbind.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.SendAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so unbind works once and throws on
      // any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are nulled, so the per-field unbind still
      // sees the target.
      target = null;
    }

    /**
     * It nulls exactly the fields that bind assigned, so the activity holds no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvSearchKey = null;
      target.mLlSearch = null;
      target.mLinearlayoutSearchAddress = null;
      target.mapView = null;
      target.mTextveiwOpenLocation = null;
      target.mTvWaring = null;
      target.mLinearlayoutLocationNull = null;
      target.mTvAreaInfo = null;
      target.mRecyclerviewSendAddress = null;
      target.mLinearlayoutLocationList = null;
      target.mActivitySendAddress = null;
    }
  }
}
