/*
 * Looks up the five views of RegisterIdentifyCodeFragment by id in the given source and stores
 * them in the fragment's fields. It returns an Unbinder that later sets the same fields back to
 * null. findRequiredView fails when an id is missing and castView fails on a type mismatch; both
 * name the quoted field in the error.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class RegisterIdentifyCodeFragment$$ViewBinder<T extends RegisterIdentifyCodeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. It keeps the target so that unbind() can
        // clear exactly the fields assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_identify_code_account, "field 'mTvAccount'");
        target.mTvAccount = (TextView) finder.castView(view, R.id.tv_identify_code_account, "field 'mTvAccount'");
        view = finder.findRequiredView(source, R.id.et_identify_code, "field 'mEtIdentifyCode'");
        target.mEtIdentifyCode = (EditText) finder.castView(view, R.id.et_identify_code, "field 'mEtIdentifyCode'");
        view = finder.findRequiredView(source, R.id.btn_identify_code_next, "field 'mBtnNext'");
        target.mBtnNext = (Button) finder.castView(view, R.id.btn_identify_code_next, "field 'mBtnNext'");
        view = finder.findRequiredView(source, R.id.btn_identify_code_resend, "field 'mBtnResend'");
        target.mBtnResend = (Button) finder.castView(view, R.id.btn_identify_code_resend, "field 'mBtnResend'");
        view = finder.findRequiredView(source, R.id.btn_identify_code_voice, "field 'mBtnVoice'");
        target.mBtnVoice = (Button) finder.castView(view, R.id.btn_identify_code_voice, "field 'mBtnVoice'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind() runs. Subclasses can override the protected unbind(T)
     * to clear more fields.
     */
    protected static class InnerUnbinder<T extends RegisterIdentifyCodeFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() throws, because the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means the unbinder no longer keeps the fragment alive.
            target = null;
        }

        /**
         * Clears the same five fields that bind assigned. A view added to bind must also be nulled
         * here.
         */
        protected void unbind(T target) {
            target.mTvAccount = null;
            target.mEtIdentifyCode = null;
            target.mBtnNext = null;
            target.mBtnResend = null;
            target.mBtnVoice = null;
        }
    }
}
