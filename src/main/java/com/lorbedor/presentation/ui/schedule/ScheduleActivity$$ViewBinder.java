/*
 * Butter Knife binding for ScheduleActivity that extends the base module activity's binding. bind
 * first lets the base class bind its views, then stores fl_schedule_layout in mFlScheduleLayout.
 * The unbinder clears the base fields before this one.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;

public class ScheduleActivity$$ViewBinder<T extends ScheduleActivity> extends BaseModuleActivity$$ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast fails unless the base bind returns an instance of this class's InnerUnbinder.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
        target.mFlScheduleLayout = finder.castView(view, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleActivity> extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mFlScheduleLayout = null;
        }
    }
}
