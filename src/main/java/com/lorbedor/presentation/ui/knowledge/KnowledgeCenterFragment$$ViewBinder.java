/*
 * Connects the five views of KnowledgeCenterFragment's layout, four text entries and the
 * expandable folder list, to the fragment's fields. bind() returns an unbinder that keeps the
 * fragment until unbind() nulls those fields. Calling unbind() a second time throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class KnowledgeCenterFragment$$ViewBinder<T extends KnowledgeCenterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Every lookup is required. A missing id fails here, and the quoted field name says which
        // binding was absent.
        view = finder.findRequiredView(source, R.id.tv_my_file, "field 'mTvMyFile'");
        target.mTvMyFile = finder.castView(view, R.id.tv_my_file, "field 'mTvMyFile'");
        view = finder.findRequiredView(source, R.id.tv_star_file, "field 'mTvStarFile'");
        target.mTvStarFile = finder.castView(view, R.id.tv_star_file, "field 'mTvStarFile'");
        view = finder.findRequiredView(source, R.id.tv_transmission, "field 'mTvTransmission'");
        target.mTvTransmission = finder.castView(view, R.id.tv_transmission, "field 'mTvTransmission'");
        view = finder.findRequiredView(source, R.id.tv_create_share_folder, "field 'mTvCreateShareFolder'");
        target.mTvCreateShareFolder = finder.castView(view, R.id.tv_create_share_folder, "field 'mTvCreateShareFolder'");
        view = finder.findRequiredView(source, R.id.expandable_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.expandable_list_view, "field 'mListView'");
        return unbinder;
    }

    /**
     * This protected factory lets a subclass binder return its own InnerUnbinder that clears
     * additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends KnowledgeCenterFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference marks the bindings as cleared; the check above relies on it
            // to reject a repeat call.
            target = null;
        }

        protected void unbind(T target) {
            target.mTvMyFile = null;
            target.mTvStarFile = null;
            target.mTvTransmission = null;
            target.mTvCreateShareFolder = null;
            target.mListView = null;
        }
    }
}
