/*
 * Connects five views of a KcSelectPicActivity layout to the activity's fields by resource id, and
 * clears them again. bind() looks up each view in the source, casts it to the field's type and
 * returns an unbinder. The unbinder holds the target until unbind() sets those same five fields
 * back to null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class KcSelectPicActivity$$ViewBinder<T extends KcSelectPicActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Every lookup is required. A layout lacking one of these ids fails here, and the quoted
        // field name describes which binding failed.
        view = finder.findRequiredView(source, R.id.grid, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.btn_folder, "field 'mFolderButton'");
        target.mFolderButton = finder.castView(view, R.id.btn_folder, "field 'mFolderButton'");
        view = finder.findRequiredView(source, R.id.timeline_area, "field 'mTimeLineText'");
        target.mTimeLineText = finder.castView(view, R.id.timeline_area, "field 'mTimeLineText'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton'");
        target.mSubmitButton = finder.castView(view, R.id.btn_submit, "field 'mSubmitButton'");
        view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
        target.mTvFolder = finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can supply its own InnerUnbinder that also
     * clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends KcSelectPicActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference is dropped after the first call, which is why a second unbind()
            // throws instead of clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mGridView = null;
            target.mFolderButton = null;
            target.mTimeLineText = null;
            target.mSubmitButton = null;
            target.mTvFolder = null;
        }
    }
}
