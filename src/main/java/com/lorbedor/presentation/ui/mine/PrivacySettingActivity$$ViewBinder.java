/*
 * Binds the two privacy Switch fields of a PrivacySettingActivity to views found in source, and
 * returns an Unbinder that clears them. bind() looks each view up by ID and casts it to Switch.
 * The returned InnerUnbinder later sets both fields back to null, and it can do so only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Switch;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the ID is absent from source. The quoted field name is the
        // label used in that failure message.
        view = finder.findRequiredView(source, R.id.sw_private_mobile, "field 'mSwPrivateMobile'");
        // castView checks that the found view really is a Switch before it is assigned.
        target.mSwPrivateMobile = (Switch) finder.castView(view, R.id.sw_private_mobile, "field 'mSwPrivateMobile'");
        view = finder.findRequiredView(source, R.id.sw_private_email, "field 'mSwPrivateEmail'");
        target.mSwPrivateEmail = (Switch) finder.castView(view, R.id.sw_private_email, "field 'mSwPrivateEmail'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PrivacySettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() hits the cleared target and throws rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference marks the bindings as cleared and releases the activity.
            target = null;
        }

        protected void unbind(T target) {
            target.mSwPrivateMobile = null;
            target.mSwPrivateEmail = null;
        }
    }
}
