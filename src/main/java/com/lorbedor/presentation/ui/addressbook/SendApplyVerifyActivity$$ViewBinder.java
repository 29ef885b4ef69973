/*
 * Wires SendApplyVerifyActivity's input views from the source view tree into the activity's
 * fields. These are the apply-message EditText with its clear icon, the company and job EditTexts,
 * and the LinearLayout around the work fields. bind looks up each ID as required, casts it to the
 * field's type and returns an InnerUnbinder. unbind() later nulls all five fields and refuses a
 * second call.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class SendApplyVerifyActivity$$ViewBinder<T extends SendApplyVerifyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The type parameter T lets the same binder serve subclasses of SendApplyVerifyActivity,
        // whose fields are reached through the bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_apply_msg, "field 'mEtApplyMsg'");
        target.mEtApplyMsg = (EditText) finder.castView(view, R.id.et_apply_msg, "field 'mEtApplyMsg'");
        view = finder.findRequiredView(source, R.id.iv_delete_all_text, "field 'mIvDeleteAllText'");
        target.mIvDeleteAllText = (ImageView) finder.castView(view, R.id.iv_delete_all_text, "field 'mIvDeleteAllText'");
        view = finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
        target.mEtCompany = (EditText) finder.castView(view, R.id.et_company, "field 'mEtCompany'");
        view = finder.findRequiredView(source, R.id.et_job, "field 'mEtJob'");
        target.mEtJob = (EditText) finder.castView(view, R.id.et_job, "field 'mEtJob'");
        view = finder.findRequiredView(source, R.id.ll_work_info, "field 'mLlWorkInfo'");
        target.mLlWorkInfo = (LinearLayout) finder.castView(view, R.id.ll_work_info, "field 'mLlWorkInfo'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SendApplyVerifyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Kept separate from the final unbind() so that a subclass can clear extra fields by
         * overriding this method and calling super, while the once-only check stays fixed.
         */
        protected void unbind(T target) {
            target.mEtApplyMsg = null;
            target.mIvDeleteAllText = null;
            target.mEtCompany = null;
            target.mEtJob = null;
            target.mLlWorkInfo = null;
        }
    }
}
