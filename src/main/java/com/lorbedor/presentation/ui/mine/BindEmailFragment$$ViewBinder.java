/*
 * Wires BindEmailFragment's email field and confirm button to views found under the given source,
 * and returns an Unbinder that clears both fields again.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindEmailFragment$$ViewBinder<T extends BindEmailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent and castView when the view has another
        // type, so a layout without these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mEtEmail = (MaterialEditText) finder.castView(view, R.id.et_email, "field 'mEtEmail'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
        target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BindEmailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, since target is set to null after the first one clears the
            // fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable; unbind() calls it once before dropping target.
         */
        protected void unbind(T target) {
            target.mEtEmail = null;
            target.mBtnConfirm = null;
        }
    }
}
