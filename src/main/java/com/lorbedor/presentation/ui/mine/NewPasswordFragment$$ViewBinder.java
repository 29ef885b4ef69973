/*
 * Connects the three views of NewPasswordFragment's layout to its fields through Butter Knife and
 * later clears them again. bind looks up each view by id in the source, casts it to the field's
 * type and assigns it. It then returns an InnerUnbinder that sets all three fields back to null.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class NewPasswordFragment$$ViewBinder<T extends NewPasswordFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not of the cast type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
        target.mEtNewPassword = (EditText) finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
        view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
        target.mEtConfirmPassword = (EditText) finder.castView(view, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
        view = finder.findRequiredView(source, R.id.btn_new_password_finish, "field 'mBtnFinish'");
        target.mBtnFinish = (Button) finder.castView(view, R.id.btn_new_password_finish, "field 'mBtnFinish'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NewPasswordFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because target was set to null after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEtNewPassword = null;
            target.mEtConfirmPassword = null;
            target.mBtnFinish = null;
        }
    }
}
