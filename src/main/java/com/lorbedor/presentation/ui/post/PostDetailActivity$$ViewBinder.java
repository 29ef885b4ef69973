/*
 * Binds three PostDetailActivity views to its fields and returns an Unbinder that sets them back
 * to null. Each view is looked up by id in source through the Finder, which fails on a missing
 * required view and uses the quoted field text in its message. The view is then cast to the
 * field's type.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostDetailActivity$$ViewBinder<T extends PostDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_post_detail, "field 'mRvPostDetail'");
        target.mRvPostDetail = finder.castView(view, R.id.rv_post_detail, "field 'mRvPostDetail'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
        target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PostDetailActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared right after unbind(T), so a second unbind throws instead of
            // running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRefreshLayout = null;
            target.mRvPostDetail = null;
            target.mLlComment = null;
        }
    }
}
