/*
 * Binds the two SwitchButton views of NotificationConfigActivity's layout to its fields through
 * Butter Knife. It returns an InnerUnbinder that sets both fields back to null.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class NotificationConfigActivity$$ViewBinder<T extends NotificationConfigActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails when the id is missing from the layout, and each cast fails when the
        // view is not a SwitchButton; the quoted field name appears in that error.
        view = finder.findRequiredView(source, R.id.sw_sound, "field 'mSwSound'");
        target.mSwSound = (SwitchButton) finder.castView(view, R.id.sw_sound, "field 'mSwSound'");
        view = finder.findRequiredView(source, R.id.sw_shake, "field 'mSwShake'");
        target.mSwShake = (SwitchButton) finder.castView(view, R.id.sw_shake, "field 'mSwShake'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NotificationConfigActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because the first call clears target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears both switch fields so the activity keeps no view references after unbinding.
         */
        protected void unbind(T target) {
            target.mSwSound = null;
            target.mSwShake = null;
        }
    }
}
