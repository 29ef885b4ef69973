/*
 * Binds ten TextView fields of SystemSettingActivity to views looked up by resource id, as Butter
 * Knife's bind step, and returns an Unbinder that clears the same fields later. bind finds each
 * view with findRequiredView and converts it with castView, passing a description of the field
 * that appears in the error if the view is missing or is not a TextView. The unbinder holds the
 * target until unbind, which nulls every bound field and then drops its own reference, so a second
 * call fails.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so it already holds the target; it is returned only after every field has
        // been assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair looks up a required view and then casts it. A missing id, or a view that is
        // not a TextView, stops binding with an exception that names the field, and fields
        // assigned before it stay set.
        view = finder.findRequiredView(source, R.id.tv_setting_language_zh, "field 'mTvLanguageZh'");
        target.mTvLanguageZh = (TextView) finder.castView(view, R.id.tv_setting_language_zh, "field 'mTvLanguageZh'");
        view = finder.findRequiredView(source, R.id.tv_setting_language_en, "field 'mTvLanguageEn'");
        target.mTvLanguageEn = (TextView) finder.castView(view, R.id.tv_setting_language_en, "field 'mTvLanguageEn'");
        view = finder.findRequiredView(source, R.id.tv_setting_clear_cache, "field 'mTvClearCache'");
        target.mTvClearCache = (TextView) finder.castView(view, R.id.tv_setting_clear_cache, "field 'mTvClearCache'");
        view = finder.findRequiredView(source, R.id.tv_setting_cache_size, "field 'mTvCacheSize'");
        target.mTvCacheSize = (TextView) finder.castView(view, R.id.tv_setting_cache_size, "field 'mTvCacheSize'");
        view = finder.findRequiredView(source, R.id.tv_setting_check_update, "field 'mTvCheckUpdate'");
        target.mTvCheckUpdate = (TextView) finder.castView(view, R.id.tv_setting_check_update, "field 'mTvCheckUpdate'");
        view = finder.findRequiredView(source, R.id.tv_setting_reset_address_book, "field 'mTvResetAddressBook'");
        target.mTvResetAddressBook = (TextView) finder.castView(view, R.id.tv_setting_reset_address_book, "field 'mTvResetAddressBook'");
        view = finder.findRequiredView(source, R.id.tv_setting_notification, "field 'mTvNotification'");
        target.mTvNotification = (TextView) finder.castView(view, R.id.tv_setting_notification, "field 'mTvNotification'");
        view = finder.findRequiredView(source, R.id.tv_setting_push, "field 'mTvPush'");
        target.mTvPush = (TextView) finder.castView(view, R.id.tv_setting_push, "field 'mTvPush'");
        view = finder.findRequiredView(source, R.id.tv_setting_debug_info, "field 'mTvDebugInfo'");
        target.mTvDebugInfo = (TextView) finder.castView(view, R.id.tv_setting_debug_info, "field 'mTvDebugInfo'");
        view = finder.findRequiredView(source, R.id.tv_setting_push_info, "field 'mTvPushInfo'");
        target.mTvPushInfo = (TextView) finder.castView(view, R.id.tv_setting_push_info, "field 'mTvPushInfo'");
        return unbinder;
    }

    /**
     * Protected so that a subclass of this binder can return its own InnerUnbinder, one that also
     * clears any extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled at the end of unbind, a second call fails here with
            // IllegalStateException instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the ten fields that bind assigned, so the activity keeps no references to
         * its views after unbinding.
         */
        protected void unbind(T target) {
            target.mTvLanguageZh = null;
            target.mTvLanguageEn = null;
            target.mTvClearCache = null;
            target.mTvCacheSize = null;
            target.mTvCheckUpdate = null;
            target.mTvResetAddressBook = null;
            target.mTvNotification = null;
            target.mTvPush = null;
            target.mTvDebugInfo = null;
            target.mTvPushInfo = null;
        }
    }
}
