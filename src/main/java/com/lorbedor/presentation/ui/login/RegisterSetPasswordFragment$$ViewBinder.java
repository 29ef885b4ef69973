/*
 * Binds the full-name field, the password field and the finish button of
 * RegisterSetPasswordFragment by id from the given source. Binding fails, naming the quoted field,
 * when a view is missing or has the wrong type. The returned Unbinder nulls those three fields and
 * can be used once.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class RegisterSetPasswordFragment$$ViewBinder<T extends RegisterSetPasswordFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups; the target it keeps is what unbind() later clears.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_register_full_name, "field 'mEtFullName'");
        target.mEtFullName = (EditText) finder.castView(view, R.id.et_register_full_name, "field 'mEtFullName'");
        view = finder.findRequiredView(source, R.id.et_register_password, "field 'mEtPassword'");
        target.mEtPassword = (EditText) finder.castView(view, R.id.et_register_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.btn_register_finish, "field 'mBtnFinish'");
        target.mBtnFinish = (Button) finder.castView(view, R.id.btn_register_finish, "field 'mBtnFinish'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RegisterSetPasswordFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same three fields that bind set. A new binding must be added both here and in
         * bind.
         */
        protected void unbind(T target) {
            target.mEtFullName = null;
            target.mEtPassword = null;
            target.mBtnFinish = null;
        }
    }
}
