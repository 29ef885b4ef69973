/*
 * Extends the base message binder with the filter RadioGroup of MessageExamineActivity. bind
 * reuses the base lookups and then binds mRgFilter, and unbinding clears the base fields before
 * mRgFilter.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.lorbedor.R;

public class MessageExamineActivity$$ViewBinder<T extends MessageExamineActivity> extends MessageBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds because createUnbinder is overridden below, so super.bind builds this
        // class's InnerUnbinder.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
        target.mRgFilter = (RadioGroup) finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageExamineActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mRgFilter = null;
        }
    }
}
