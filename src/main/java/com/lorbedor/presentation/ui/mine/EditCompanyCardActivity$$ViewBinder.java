/*
 * Binds EditCompanyCardActivity's nine views (one company-name label, six EditText inputs for
 * name, department, job, job number, work site and phone, and the submit and refuse buttons) to
 * the activity's fields. It returns an Unbinder that nulls the same nine fields. Each
 * findRequiredView fails when its id is absent from source, and castView fails when the view has
 * another type; the quoted field description names the field in either error. The unbinder keeps
 * the target only until its single unbind() call.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class EditCompanyCardActivity$$ViewBinder<T extends EditCompanyCardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups, so it holds the target for clearing even as fields are being
        // set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_card_company_name, "field 'mTvCompanyName'");
        // castView checks that the found view is a TextView; a layout that uses another view type
        // fails here.
        target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_card_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.et_card_name, "field 'mEtName'");
        // Each input is typed as EditText, so a layout id that points to another widget type fails
        // at this cast.
        target.mEtName = (EditText) finder.castView(view, R.id.et_card_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_card_department, "field 'mEtDepartment'");
        target.mEtDepartment = (EditText) finder.castView(view, R.id.et_card_department, "field 'mEtDepartment'");
        view = finder.findRequiredView(source, R.id.et_card_job, "field 'mEtJob'");
        target.mEtJob = (EditText) finder.castView(view, R.id.et_card_job, "field 'mEtJob'");
        view = finder.findRequiredView(source, R.id.et_card_job_number, "field 'mEtJobNumber'");
        target.mEtJobNumber = (EditText) finder.castView(view, R.id.et_card_job_number, "field 'mEtJobNumber'");
        view = finder.findRequiredView(source, R.id.et_card_work_site, "field 'mEtWorkSite'");
        target.mEtWorkSite = (EditText) finder.castView(view, R.id.et_card_work_site, "field 'mEtWorkSite'");
        view = finder.findRequiredView(source, R.id.et_card_phone, "field 'mEtPhone'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.et_card_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.btn_card_submit, "field 'mBtnSubmit'");
        // The two buttons are bound last; a missing id for either one fails bind() before the
        // unbinder is returned.
        target.mBtnSubmit = (Button) finder.castView(view, R.id.btn_card_submit, "field 'mBtnSubmit'");
        view = finder.findRequiredView(source, R.id.btn_card_refuse, "field 'mBtnRefuse'");
        target.mBtnRefuse = (Button) finder.castView(view, R.id.btn_card_refuse, "field 'mBtnRefuse'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own
     * additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditCompanyCardActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() throws instead of nulling fields that a later bind may have set
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The field clearing runs before the target reference is dropped, because it needs the
            // target.
            unbind(target);
            // Without this, the unbinder would keep the activity reachable after unbinding.
            target = null;
        }

        /**
         * Must null all nine fields set in bind(); a field left out here keeps its view referenced
         * after unbind.
         */
        protected void unbind(T target) {
            target.mTvCompanyName = null;
            target.mEtName = null;
            target.mEtDepartment = null;
            target.mEtJob = null;
            target.mEtJobNumber = null;
            target.mEtWorkSite = null;
            target.mEtPhone = null;
            target.mBtnSubmit = null;
            target.mBtnRefuse = null;
        }
    }
}
