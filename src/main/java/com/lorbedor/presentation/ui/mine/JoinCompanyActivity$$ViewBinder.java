/*
 * Binds the five views of JoinCompanyActivity's layout into its fields and clears them again. bind
 * looks up each id in source through the Finder, casts the view to the field's type, and returns
 * an InnerUnbinder that holds the target. Calling unbind on that unbinder nulls the same five
 * fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class JoinCompanyActivity$$ViewBinder<T extends JoinCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found; the quoted field text goes into that error
    // message.
    view = (View) finder.findRequiredView(source, R.id.et_company_code, "field 'mEtCompanyCode'");
    target.mEtCompanyCode = (MaterialEditText) finder.castView(view, R.id.et_company_code, "field 'mEtCompanyCode'");
    view = (View) finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = (MaterialEditText) finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = (View) finder.findRequiredView(source, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    target.mIvVerifyCodeImg = (ImageView) finder.castView(view, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_another, "field 'mTvAnother'");
    target.mTvAnother = (TextView) finder.castView(view, R.id.tv_another, "field 'mTvAnother'");
    view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JoinCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing an
      // activity that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtCompanyCode = null;
      target.mEtVerifyCode = null;
      target.mIvVerifyCodeImg = null;
      target.mTvAnother = null;
      target.mBtnNext = null;
    }
  }
}
