/*
 * Binds the five PostFilterFragment views to its fields: three labels, the group list and the
 * container for page rows. It returns an Unbinder that sets the same five fields to null. Each
 * lookup goes through the Finder, which fails on a missing required view using the quoted field
 * name, then casts the view to the field's declared type.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterFragment$$ViewBinder<T extends PostFilterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_filter_type, "field 'mTvFilterType'");
        target.mTvFilterType = finder.castView(view, R.id.tv_filter_type, "field 'mTvFilterType'");
        view = finder.findRequiredView(source, R.id.tv_filter_time, "field 'mTvFilterTime'");
        target.mTvFilterTime = finder.castView(view, R.id.tv_filter_time, "field 'mTvFilterTime'");
        view = finder.findRequiredView(source, R.id.tv_filter_group, "field 'mTvFilterGroup'");
        target.mTvFilterGroup = finder.castView(view, R.id.tv_filter_group, "field 'mTvFilterGroup'");
        view = finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'");
        target.mRvFilter = finder.castView(view, R.id.rv_filter, "field 'mRvFilter'");
        view = finder.findRequiredView(source, R.id.ll_filter_projects, "field 'mLlFilterProjects'");
        target.mLlFilterProjects = finder.castView(view, R.id.ll_filter_projects, "field 'mLlFilterProjects'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PostFilterFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind is single-use: target is nulled after unbind(T), so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear the same fields bind sets. A field left out here would keep its view after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mTvFilterType = null;
            target.mTvFilterTime = null;
            target.mTvFilterGroup = null;
            target.mRvFilter = null;
            target.mLlFilterProjects = null;
        }
    }
}
