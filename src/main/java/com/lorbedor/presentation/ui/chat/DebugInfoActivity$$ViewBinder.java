/*
 * Binds eleven views of DebugInfoActivity by resource id into its fields and clears them again on
 * unbind. bind looks up each view with findRequiredView, so a layout lacking any of these ids
 * fails binding. The descriptive string is used in the error message. The returned unbinder keeps
 * the target until unbind nulls the same eleven fields.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DebugInfoActivity$$ViewBinder<T extends DebugInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned only once all eleven fields are
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup before it is cast into its typed field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_local_token, "field 'mTvLocalToken'");
    target.mTvLocalToken = finder.castView(view, R.id.tv_local_token, "field 'mTvLocalToken'");
    view = finder.findRequiredView(source, R.id.tv_net_token, "field 'mTvNetToken'");
    target.mTvNetToken = finder.castView(view, R.id.tv_net_token, "field 'mTvNetToken'");
    view = finder.findRequiredView(source, R.id.tv_local_account_id, "field 'mTvLocalAccountId'");
    target.mTvLocalAccountId = finder.castView(view, R.id.tv_local_account_id, "field 'mTvLocalAccountId'");
    view = finder.findRequiredView(source, R.id.tv_net_account_id, "field 'mTvNetAccountId'");
    target.mTvNetAccountId = finder.castView(view, R.id.tv_net_account_id, "field 'mTvNetAccountId'");
    view = finder.findRequiredView(source, R.id.tv_local_name, "field 'mTvLocalName'");
    target.mTvLocalName = finder.castView(view, R.id.tv_local_name, "field 'mTvLocalName'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'mTvNetName'");
    target.mTvNetName = finder.castView(view, R.id.tv_net_name, "field 'mTvNetName'");
    view = finder.findRequiredView(source, R.id.tv_local_device, "field 'mTvLocalDevice'");
    target.mTvLocalDevice = finder.castView(view, R.id.tv_local_device, "field 'mTvLocalDevice'");
    view = finder.findRequiredView(source, R.id.tv_net_device, "field 'mTvNetDevice'");
    target.mTvNetDevice = finder.castView(view, R.id.tv_net_device, "field 'mTvNetDevice'");
    view = finder.findRequiredView(source, R.id.ll_notification_test, "field 'mLlNotificationTest'");
    target.mLlNotificationTest = finder.castView(view, R.id.ll_notification_test, "field 'mLlNotificationTest'");
    view = finder.findRequiredView(source, R.id.ll_register_push, "field 'mLlRegisterPush'");
    target.mLlRegisterPush = finder.castView(view, R.id.ll_register_push, "field 'mLlRegisterPush'");
    view = finder.findRequiredView(source, R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'");
    target.mBtnRegisterUmengPush = finder.castView(view, R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DebugInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is nulled afterward, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, so adding a binding in bind requires a matching
     * line here.
     */
    protected void unbind(T target) {
      target.mTvLocalToken = null;
      target.mTvNetToken = null;
      target.mTvLocalAccountId = null;
      target.mTvNetAccountId = null;
      target.mTvLocalName = null;
      target.mTvNetName = null;
      target.mTvLocalDevice = null;
      target.mTvNetDevice = null;
      target.mLlNotificationTest = null;
      target.mLlRegisterPush = null;
      target.mBtnRegisterUmengPush = null;
    }
  }
}
