/*
 * Binds the views of a SelectDepartItemViewholder to its fields and clears them again. bind looks
 * up each required view by id in the source, casts the two text views, stores the divider as a
 * plain View, and returns an unbinder holding the target. unbind nulls the same three fields and
 * works only once.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class SelectDepartItemViewholder$$ViewBinder<T extends SelectDepartItemViewholder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_first_char, "field 'mTvFirstChar'");
        // The description string names the target field, so a failed lookup or cast can point at
        // it.
        target.mTvFirstChar = (TextView) finder.castView(view, R.id.tv_first_char, "field 'mTvFirstChar'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
        target.mTvDepartment = (TextView) finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mVDivider = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectDepartItemViewholder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind is an error, because target was set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * An override must clear at least the fields bind set.
         */
        protected void unbind(T target) {
            target.mTvFirstChar = null;
            target.mTvDepartment = null;
            target.mVDivider = null;
        }
    }
}
