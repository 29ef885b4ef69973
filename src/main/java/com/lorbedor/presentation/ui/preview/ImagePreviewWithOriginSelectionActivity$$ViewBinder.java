/*
 * Binds the six views that the preview activity's layout must contain into that activity's fields,
 * and returns an unbinder that clears them again. bind finds each view by id through the Finder
 * and then casts it to the field's type. The quoted field name appears in the error if a view is
 * missing or has the wrong type. The unbinder holds the activity until unbind is called, and a
 * second call throws.
 */
package com.lorbedor.presentation.ui.preview;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ImagePreviewWithOriginSelectionActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
        target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
        view = finder.findRequiredView(source, R.id.vp_pic, "field 'mVpPic'");
        target.mVpPic = finder.castView(view, R.id.vp_pic, "field 'mVpPic'");
        view = finder.findRequiredView(source, R.id.rl_bottom_bar, "field 'mBottomBar'");
        target.mBottomBar = finder.castView(view, R.id.rl_bottom_bar, "field 'mBottomBar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.cb_origin, "field 'mCbOrigin'");
        target.mCbOrigin = finder.castView(view, R.id.cb_origin, "field 'mCbOrigin'");
        view = finder.findRequiredView(source, R.id.cb_selection, "field 'mCbSelection'");
        target.mCbSelection = finder.castView(view, R.id.cb_selection, "field 'mCbSelection'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is set to null after the first call, a repeated unbind fails here
            // instead of running the work again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Drops every bound view reference so the activity no longer holds those views after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mMyToolbar = null;
            target.mVpPic = null;
            target.mBottomBar = null;
            target.mToolbarTitle = null;
            target.mCbOrigin = null;
            target.mCbSelection = null;
        }
    }
}
