/*
 * Binds the company name view and the accept and refuse buttons of CompanyInvitationActivity from
 * the given source, returning an Unbinder that sets the three fields back to null.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class CompanyInvitationActivity$$ViewBinder<T extends CompanyInvitationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails at bind time if the id is missing or the view is not of the field's
        // type, so the layout must provide all three.
        view = finder.findRequiredView(source, R.id.tv_invitation_company, "field 'mTvCompany'");
        target.mTvCompany = (TextView) finder.castView(view, R.id.tv_invitation_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.btn_invitation_accept, "field 'mBtnAccept'");
        target.mBtnAccept = (Button) finder.castView(view, R.id.btn_invitation_accept, "field 'mBtnAccept'");
        view = finder.findRequiredView(source, R.id.btn_invitation_refuse, "field 'mBtnRefuse'");
        target.mBtnRefuse = (Button) finder.castView(view, R.id.btn_invitation_refuse, "field 'mBtnRefuse'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CompanyInvitationActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because target is dropped after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same three fields bind set; a field added to bind needs its counterpart here.
         */
        protected void unbind(T target) {
            target.mTvCompany = null;
            target.mBtnAccept = null;
            target.mBtnRefuse = null;
        }
    }
}
