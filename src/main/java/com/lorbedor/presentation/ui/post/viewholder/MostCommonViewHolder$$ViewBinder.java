/*
 * ButterKnife binding for MostCommonViewHolder. bind looks up the btn_most_common view in source,
 * casts it into mBtnMostCommon, and returns an unbinder that later clears that field.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MostCommonViewHolder$$ViewBinder<T extends MostCommonViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails if the view is absent, so the layout must contain
        // btn_most_common.
        view = finder.findRequiredView(source, R.id.btn_most_common, "field 'mBtnMostCommon'");
        target.mBtnMostCommon = finder.castView(view, R.id.btn_most_common, "field 'mBtnMostCommon'");
        return unbinder;
    }

    /**
     * This is overridable, so a subclass binder can return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MostCommonViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mBtnMostCommon = null;
        }
    }
}
