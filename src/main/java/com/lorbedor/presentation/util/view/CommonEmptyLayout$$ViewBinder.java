/*
 * Binds the three views of a CommonEmptyLayout into its fields by resource id and returns an
 * unbinder that later clears them. bind finds each view with findRequiredView, then casts it to
 * the field's type; the field label is passed so it can appear in error messages. The unbinder may
 * run once, and a second call throws.
 */
package com.lorbedor.presentation.util.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CommonEmptyLayout$$ViewBinder<T extends com.lorbedor.presentation.util.view.CommonEmptyLayout> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.layout_empty_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.layout_empty_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.layout_empty_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.layout_empty_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.layout_empty_subtitle, "field 'mTvSubtitle'");
        target.mTvSubtitle = finder.castView(view, R.id.layout_empty_subtitle, "field 'mTvSubtitle'");
        return unbinder;
    }

    /**
     * Kept as a separate protected factory so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.util.view.CommonEmptyLayout> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after its fields are cleared, so a repeated unbind hits the
         * IllegalStateException instead of touching the view again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvTitle = null;
            target.mTvSubtitle = null;
        }
    }
}
