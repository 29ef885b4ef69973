/*
 * Binds SendWifiActivity's network-name and MAC TextViews and its upload Button by ID, then
 * returns an Unbinder that nulls them. Every view is required: findRequiredView fails for a
 * missing ID and castView fails for a view not of the field's class, each with a message naming
 * the field.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class SendWifiActivity$$ViewBinder<T extends SendWifiActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // SendWifiActivity's setView uses mBtnUpload and its initData uses both TextViews, so
        // binding must run before those methods.
        view = finder.findRequiredView(source, R.id.tv_wifi_name, "field 'mTvWifiName'");
        target.mTvWifiName = (TextView) finder.castView(view, R.id.tv_wifi_name, "field 'mTvWifiName'");
        view = finder.findRequiredView(source, R.id.tv_wifi_mac, "field 'mTvWifiMac'");
        target.mTvWifiMac = (TextView) finder.castView(view, R.id.tv_wifi_mac, "field 'mTvWifiMac'");
        view = finder.findRequiredView(source, R.id.btn_upload_wifi, "field 'mBtnUpload'");
        target.mBtnUpload = (Button) finder.castView(view, R.id.btn_upload_wifi, "field 'mBtnUpload'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SendWifiActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, after which target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the references so the unbound activity's fields no longer point at its views.
         */
        protected void unbind(T target) {
            target.mTvWifiName = null;
            target.mTvWifiMac = null;
            target.mBtnUpload = null;
        }
    }
}
