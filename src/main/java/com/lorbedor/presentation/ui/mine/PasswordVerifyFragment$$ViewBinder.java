/*
 * Binds the password input and the next button of PasswordVerifyFragment's layout to its fields
 * through Butter Knife. It returns an InnerUnbinder that later sets both fields to null.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class PasswordVerifyFragment$$ViewBinder<T extends PasswordVerifyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id or a view of the wrong type makes the lookup or the cast fail, and the
        // error names the quoted field.
        view = finder.findRequiredView(source, R.id.et_verify_password, "field 'mEtPassword'");
        target.mEtPassword = (EditText) finder.castView(view, R.id.et_verify_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.btn_verify_password_next, "field 'mBtnNext'");
        target.mBtnNext = (Button) finder.castView(view, R.id.btn_verify_password_next, "field 'mBtnNext'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PasswordVerifyFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind clears target, so a second call throws instead of repeating the
            // work.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind assigned, both of them, so the fragment drops its
         * view references.
         */
        protected void unbind(T target) {
            target.mEtPassword = null;
            target.mBtnNext = null;
        }
    }
}
