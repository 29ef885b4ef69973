/*
 * Binds the registration form's seven views into RegisterAccountFragment fields by id: the country
 * row and its two labels, the phone field, the next button, the agreement text and the agreement
 * container. It returns an unbinder that sets every one of those fields back to null. Each lookup
 * uses findRequiredView, so a layout missing any of these ids fails at bind time instead of
 * leaving a null field. The unbinder rejects a second unbind call.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterAccountFragment$$ViewBinder<T extends RegisterAccountFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rl_register_country, "field 'mRlRegisterCountry'");
        // The cast narrows the found View to the field's declared type. The field description
        // string goes along so that an error can name the field.
        target.mRlRegisterCountry = (RelativeLayout) finder.castView(view, R.id.rl_register_country, "field 'mRlRegisterCountry'");
        view = finder.findRequiredView(source, R.id.tv_register_country, "field 'mTvRegisterCountry'");
        target.mTvRegisterCountry = (TextView) finder.castView(view, R.id.tv_register_country, "field 'mTvRegisterCountry'");
        view = finder.findRequiredView(source, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
        target.mTvRegisterCountryCode = (TextView) finder.castView(view, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
        view = finder.findRequiredView(source, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
        // The phone field is a MaterialEditText, so the layout must use that widget under
        // et_register_phone_num.
        target.mEtRegisterPhoneNum = (MaterialEditText) finder.castView(view, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
        view = finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
        target.mBtnRegisterNextStep = (Button) finder.castView(view, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
        view = finder.findRequiredView(source, R.id.tv_using_agreement, "field 'mTvUsingAgreement'");
        target.mTvUsingAgreement = (TextView) finder.castView(view, R.id.tv_using_agreement, "field 'mTvUsingAgreement'");
        view = finder.findRequiredView(source, R.id.ll_agreement_layout, "field 'mAgreementLayout'");
        // mAgreementLayout is held as a plain View, so no cast is needed.
        target.mAgreementLayout = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RegisterAccountFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind twice throws, since target is cleared after the first pass.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * After this the fragment holds no view references, and reading any of the seven fields
         * gives null.
         */
        protected void unbind(T target) {
            target.mRlRegisterCountry = null;
            target.mTvRegisterCountry = null;
            target.mTvRegisterCountryCode = null;
            target.mEtRegisterPhoneNum = null;
            target.mBtnRegisterNextStep = null;
            target.mTvUsingAgreement = null;
            target.mAgreementLayout = null;
        }
    }
}
