/*
 * Looks up the three row views of a FileViewHolder by id, stores them in its fields, and returns
 * an unbinder that clears those fields. The fields can be read only after bind has run, and the
 * unbinder can be used once.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileViewHolder$$ViewBinder<T extends FileViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when source has no img_icon view, so binding stops here instead
        // of leaving mIcon null.
        view = finder.findRequiredView(source, R.id.img_icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.img_icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_name, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.iv_action, "field 'mAction'");
        target.mAction = finder.castView(view, R.id.iv_action, "field 'mAction'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FileViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIcon = null;
            target.mTitle = null;
            target.mAction = null;
        }
    }
}
