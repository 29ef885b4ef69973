/*
 * Finds a WebViewActivity's web view and progress view by id and stores them in mWebView and
 * mProgressBar. It returns an unbinder that sets both fields back to null once. bind throws if
 * either view is missing or has the wrong type. A second unbind throws IllegalStateException,
 * because the first call drops the unbinder's reference to the activity.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.webview_progressView_progress, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.webview_progressView_progress, "field 'mProgressBar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WebViewActivity> implements Unbinder {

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
         * Must clear the same two fields that bind assigns, or a field would outlive the
         * unbinding.
         */
        protected void unbind(T target) {
            target.mWebView = null;
            target.mProgressBar = null;
        }
    }
}
