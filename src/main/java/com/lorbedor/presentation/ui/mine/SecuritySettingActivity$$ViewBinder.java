/*
 * Binds twelve views of a SecuritySettingActivity to its fields and returns an Unbinder that
 * clears them all. bind() looks up each view by ID in source, then casts it to TextView,
 * RelativeLayout or LinearLayout, except the email verify notice, which is kept as a plain View.
 * Any missing or wrongly typed view stops binding with an error, and the fields already set keep
 * their values. The InnerUnbinder nulls all twelve fields, and unbind() may be called only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class SecuritySettingActivity$$ViewBinder<T extends SecuritySettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Unbinder is created before any lookup and holds the target, but it is returned only
        // if every view binds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the ID is absent from source. The quoted field name is the
        // label used in the error message.
        view = finder.findRequiredView(source, R.id.tv_security_password, "field 'mTvPassword'");
        // castView checks the found view against the field type and reports the same ID and field
        // name if the type is wrong.
        target.mTvPassword = (TextView) finder.castView(view, R.id.tv_security_password, "field 'mTvPassword'");
        view = finder.findRequiredView(source, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
        target.mTvMobileBind = (TextView) finder.castView(view, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
        view = finder.findRequiredView(source, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
        target.mTvSecurityMobileLabel = (TextView) finder.castView(view, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
        view = finder.findRequiredView(source, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
        target.mTvSecurityEmailLabel = (TextView) finder.castView(view, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
        view = finder.findRequiredView(source, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
        target.mTvMobileContent = (TextView) finder.castView(view, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
        view = finder.findRequiredView(source, R.id.tv_security_email_content, "field 'mTvEmailContent'");
        target.mTvEmailContent = (TextView) finder.castView(view, R.id.tv_security_email_content, "field 'mTvEmailContent'");
        view = finder.findRequiredView(source, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
        target.mTvEmailBind = (TextView) finder.castView(view, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
        // The mobile number and email rows are RelativeLayouts, so their IDs must resolve to
        // RelativeLayout views, unlike the TextView fields above.
        view = finder.findRequiredView(source, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
        target.mRlMobileNumber = (RelativeLayout) finder.castView(view, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
        view = finder.findRequiredView(source, R.id.rl_security_email, "field 'mRlEmail'");
        target.mRlEmail = (RelativeLayout) finder.castView(view, R.id.rl_security_email, "field 'mRlEmail'");
        view = finder.findRequiredView(source, R.id.iv_email_verify_notify, "field 'mIvEmailVerifyNotify'");
        // This view is assigned directly without castView, so any View type with this ID is
        // accepted.
        target.mIvEmailVerifyNotify = view;
        view = finder.findRequiredView(source, R.id.ll_verify, "field 'mLlVerify'");
        // The verify section must be a LinearLayout, and mTvSendVerifyMsg is bound right after it.
        target.mLlVerify = (LinearLayout) finder.castView(view, R.id.ll_verify, "field 'mLlVerify'");
        view = finder.findRequiredView(source, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
        target.mTvSendVerifyMsg = (TextView) finder.castView(view, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
        // Reaching this line means all twelve lookups and casts succeeded.
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own InnerUnbinder that
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SecuritySettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind() twice throws, because the first call has already nulled the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The field-clearing step runs before the target reference is dropped.
            unbind(target);
            // Clearing the reference lets the activity be released and marks the bindings as
            // cleared.
            target = null;
        }

        /**
         * Nulls every field set in bind(), including mIvEmailVerifyNotify. A field added to bind()
         * also needs a line here.
         */
        protected void unbind(T target) {
            target.mTvPassword = null;
            target.mTvMobileBind = null;
            target.mTvSecurityMobileLabel = null;
            target.mTvSecurityEmailLabel = null;
            target.mTvMobileContent = null;
            target.mTvEmailContent = null;
            target.mTvEmailBind = null;
            target.mRlMobileNumber = null;
            target.mRlEmail = null;
            target.mIvEmailVerifyNotify = null;
            target.mLlVerify = null;
            target.mTvSendVerifyMsg = null;
        }
    }
}
