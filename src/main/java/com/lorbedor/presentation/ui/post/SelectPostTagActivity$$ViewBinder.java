/*
 * Binds two views of SelectPostTagActivity: bind() finds et_keyword and list_view in the source,
 * casts them into mEtKeyword and mListView, and returns an unbinder that nulls both fields.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostTagActivity$$ViewBinder<T extends SelectPostTagActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each lookup is required, so a missing id stops bind() with an error naming the field,
        // and castView fits the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.et_keyword, "field 'mEtKeyword'");
        target.mEtKeyword = finder.castView(view, R.id.et_keyword, "field 'mEtKeyword'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectPostTagActivity> implements Unbinder {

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

        protected void unbind(T target) {
            target.mEtKeyword = null;
            target.mListView = null;
        }
    }
}
