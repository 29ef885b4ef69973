/*
 * Finds the six views of a BimTechnologyFileAdapterItem by resource id inside a source object,
 * casts each one and stores it in the item's matching field, then returns an unbinder that nulls
 * those same fields. The Finder does the lookup and the cast. bind must run before the item reads
 * any of its view fields, and the returned unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.other.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BimTechnologyFileAdapterItem$$ViewBinder<T extends BimTechnologyFileAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with an error naming the field given in the quoted string when
    // the id is absent from the source, so a layout missing any of these ids fails at bind time
    // rather than later through a null field.
    view = finder.findRequiredView(source, R.id.iv_file_image, "field 'mIvFileImage'");
    target.mIvFileImage = finder.castView(view, R.id.iv_file_image, "field 'mIvFileImage'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_create_user, "field 'mTvCreateUser'");
    target.mTvCreateUser = finder.castView(view, R.id.tv_create_user, "field 'mTvCreateUser'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_type_from, "field 'mTvTypeFrom'");
    target.mTvTypeFrom = finder.castView(view, R.id.tv_type_from, "field 'mTvTypeFrom'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'mTvTypeName'");
    target.mTvTypeName = finder.castView(view, R.id.tv_type_name, "field 'mTvTypeName'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can supply its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BimTechnologyFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: after the first call it is null, so a second
      // call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind, so a newly bound field must be added in both
     * places.
     */
    protected void unbind(T target) {
      target.mIvFileImage = null;
      target.mTvFileName = null;
      target.mTvCreateUser = null;
      target.mTvCreateTime = null;
      target.mTvTypeFrom = null;
      target.mTvTypeName = null;
    }
  }
}
