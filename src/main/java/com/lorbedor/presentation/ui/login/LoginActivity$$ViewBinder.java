/*
 * Connects the login screen's views to the fields of a LoginActivity and later clears them. bind
 * looks up each layout id in source through the Finder and assigns the view to its field. Where a
 * field is declared narrower than View, the view is cast to that type first. bind returns an
 * InnerUnbinder that holds the target. Calling unbind on it nulls the same thirteen fields, and it
 * can do so only once per bind.
 */
package com.lorbedor.presentation.ui.login;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lighters.cubegridlibrary.view.CubeGridCompatImageView;
import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target. Because the step goes
    // through the overridable createUnbinder, a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required. The quoted text names the field, so that an error message can
    // point at the field whose id is missing or whose cast fails.
    view = finder.findRequiredView(source, R.id.email, "field 'mAccountView'");
    target.mAccountView = (AutoCompleteTextView) finder.castView(view, R.id.email, "field 'mAccountView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.mPasswordView = (MaterialEditText) finder.castView(view, R.id.password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'btnSignIn'");
    target.btnSignIn = (Button) finder.castView(view, R.id.btn_login_sign_in, "field 'btnSignIn'");
    view = finder.findRequiredView(source, R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
    target.mCubeGridImageView = (CubeGridCompatImageView) finder.castView(view, R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
    view = finder.findRequiredView(source, R.id.rl_login_bottom_layout, "field 'mBottomLayout'");
    // Fields declared as plain View take the found view directly, with no castView step, as the
    // fields that follow also do.
    target.mBottomLayout = view;
    view = finder.findRequiredView(source, R.id.iv_square_earth, "field 'mIvSquareEarth'");
    target.mIvSquareEarth = (ImageView) finder.castView(view, R.id.iv_square_earth, "field 'mIvSquareEarth'");
    view = finder.findRequiredView(source, R.id.prl_percent, "field 'mPercentRelativeLayout'");
    target.mPercentRelativeLayout = (PercentRelativeLayout) finder.castView(view, R.id.prl_percent, "field 'mPercentRelativeLayout'");
    view = finder.findRequiredView(source, R.id.email_login_form, "field 'mLoginFormLayout'");
    target.mLoginFormLayout = view;
    view = finder.findRequiredView(source, R.id.ll_login_third, "field 'mLoginThirdLayout'");
    target.mLoginThirdLayout = view;
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "field 'mWechatLogin'");
    target.mWechatLogin = view;
    view = finder.findRequiredView(source, R.id.login_divider, "field 'mLoginDivider'");
    target.mLoginDivider = view;
    view = finder.findRequiredView(source, R.id.iv_login_xiaomi, "field 'mXiaomiLogin'");
    target.mXiaomiLogin = view;
    view = finder.findRequiredView(source, R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
    target.mThirdLoginLabel = (TextView) finder.castView(view, R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
    return unbinder;
  }

  /**
   * This hook lets a subclass return its own InnerUnbinder, for example one whose unbind(T) also
   * clears fields that the subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * The target is non-null from construction until the first unbind. A null value marks the
     * bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the fields are never cleared twice through
      // the same unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. Any binding added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mAccountView = null;
      target.mPasswordView = null;
      target.btnSignIn = null;
      target.mCubeGridImageView = null;
      target.mBottomLayout = null;
      target.mIvSquareEarth = null;
      target.mPercentRelativeLayout = null;
      target.mLoginFormLayout = null;
      target.mLoginThirdLayout = null;
      target.mWechatLogin = null;
      target.mLoginDivider = null;
      target.mXiaomiLogin = null;
      target.mThirdLoginLabel = null;
    }
  }
}
