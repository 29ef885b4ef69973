/*
 * Butter Knife binding for ScheduleCalendarFragment: bind finds calendar_view and recycler_view in
 * source and stores them in mCalendarView and mRecyclerView. The unbinder it returns sets both
 * fields back to null once; a second unbind throws.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCalendarFragment$$ViewBinder<T extends ScheduleCalendarFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.calendar_view, "field 'mCalendarView'");
        // castView takes its type from the field, so if the layout's view is of another class,
        // this assignment fails at once rather than later.
        target.mCalendarView = finder.castView(view, R.id.calendar_view, "field 'mCalendarView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleCalendarFragment> implements Unbinder {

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
         * Must clear every field that bind sets.
         */
        protected void unbind(T target) {
            target.mCalendarView = null;
            target.mRecyclerView = null;
        }
    }
}
