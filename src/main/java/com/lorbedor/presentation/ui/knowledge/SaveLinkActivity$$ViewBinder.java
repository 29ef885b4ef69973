/*
 * Connects SaveLinkActivity's URL field, title field and folder label to the views found by id in
 * source, and returns an unbinder that later clears those three references. Each lookup goes
 * through findRequiredView, which fails when the id is missing, and then through castView, which
 * checks the field's declared type. The quoted field names are used only in the resulting error
 * messages.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SaveLinkActivity$$ViewBinder<T extends SaveLinkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.et_link_url, "field 'mEtLinkUrl'");
        target.mEtLinkUrl = finder.castView(view, R.id.et_link_url, "field 'mEtLinkUrl'");
        view = finder.findRequiredView(source, R.id.et_link_title, "field 'mEtLinkTitle'");
        target.mEtLinkTitle = finder.castView(view, R.id.et_link_title, "field 'mEtLinkTitle'");
        view = finder.findRequiredView(source, R.id.tv_link_folder, "field 'mTvLinkFolder'");
        target.mTvLinkFolder = finder.castView(view, R.id.tv_link_folder, "field 'mTvLinkFolder'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SaveLinkActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call sets target to null after clearing the
            // fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This overridable step runs inside unbind() before target is dropped.
         */
        protected void unbind(T target) {
            target.mEtLinkUrl = null;
            target.mEtLinkTitle = null;
            target.mTvLinkFolder = null;
        }
    }
}
