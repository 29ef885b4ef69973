/*
 * Wires the two views of SelectPostAddressActivity: bind() looks up et_address and tv_no_address
 * in the given source, casts them into mEtAddress and mTvNoAddress, and returns an unbinder that
 * later sets both fields back to null.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostAddressActivity$$ViewBinder<T extends SelectPostAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // A required lookup, so a layout without this id makes bind() fail instead of leaving the
        // field null; the quoted field name appears in that error.
        view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
        target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
        view = finder.findRequiredView(source, R.id.tv_no_address, "field 'mTvNoAddress'");
        target.mTvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'mTvNoAddress'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectPostAddressActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() finds target already null and throws, so each unbinder can be used
            // once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEtAddress = null;
            target.mTvNoAddress = null;
        }
    }
}
