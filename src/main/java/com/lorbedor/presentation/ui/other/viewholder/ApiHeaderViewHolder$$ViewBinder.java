/*
 * Looks up the title text and add image of an ApiHeaderViewHolder by id and stores them in
 * mTvTitle and mIvAdd. It returns an unbinder that sets both fields back to null once. bind throws
 * when either view is missing or has the wrong type. A repeated unbind throws
 * IllegalStateException, because the first call drops the holder reference.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApiHeaderViewHolder$$ViewBinder<T extends ApiHeaderViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
        target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ApiHeaderViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields that bind sets, so neither field keeps its view after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mIvAdd = null;
        }
    }
}
