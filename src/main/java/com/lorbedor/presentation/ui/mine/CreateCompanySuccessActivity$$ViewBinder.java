/*
 * Binds CreateCompanySuccessActivity's company label and its invite and enter buttons to the
 * activity's fields, and returns an Unbinder that clears them. A missing id or a wrong view type
 * makes the lookup fail, and the quoted field description names the field in the error. The
 * unbinder is single-use.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class CreateCompanySuccessActivity$$ViewBinder<T extends CreateCompanySuccessActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the lookups; it keeps the target that unbind() will release.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_create_success_company, "field 'mTvCompany'");
        // castView verifies a TextView before the assignment.
        target.mTvCompany = (TextView) finder.castView(view, R.id.tv_create_success_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.btn_create_success_invite, "field 'mBtnInvite'");
        target.mBtnInvite = (Button) finder.castView(view, R.id.btn_create_success_invite, "field 'mBtnInvite'");
        view = finder.findRequiredView(source, R.id.btn_create_success_enter, "field 'mBtnEnter'");
        target.mBtnEnter = (Button) finder.castView(view, R.id.btn_create_success_enter, "field 'mBtnEnter'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CreateCompanySuccessActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind() throws because the target reference is already gone.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Releasing the target keeps the unbinder from holding the activity.
            target = null;
        }

        /**
         * Clears all three fields set by bind().
         */
        protected void unbind(T target) {
            target.mTvCompany = null;
            target.mBtnInvite = null;
            target.mBtnEnter = null;
        }
    }
}
