/*
 * Connects ScheduleDetailActivity's five TextView fields to views found in the source, and clears
 * them again. bind() looks up each id as a required view, casts it to the field's type and returns
 * an InnerUnbinder that holds the activity; unbind() later nulls the same five fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleDetailActivity$$ViewBinder<T extends ScheduleDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is not in the layout, and the quoted field name goes
        // into that error.
        view = finder.findRequiredView(source, R.id.tv_schedule_name, "field 'mTvScheduleName'");
        target.mTvScheduleName = finder.castView(view, R.id.tv_schedule_name, "field 'mTvScheduleName'");
        view = finder.findRequiredView(source, R.id.tv_schedule_time, "field 'mTvScheduleTime'");
        target.mTvScheduleTime = finder.castView(view, R.id.tv_schedule_time, "field 'mTvScheduleTime'");
        view = finder.findRequiredView(source, R.id.tv_schedule_address, "field 'mTvScheduleAddress'");
        target.mTvScheduleAddress = finder.castView(view, R.id.tv_schedule_address, "field 'mTvScheduleAddress'");
        view = finder.findRequiredView(source, R.id.tv_schedule_description, "field 'mTvScheduleDescription'");
        target.mTvScheduleDescription = finder.castView(view, R.id.tv_schedule_description, "field 'mTvScheduleDescription'");
        view = finder.findRequiredView(source, R.id.tv_schedule_members, "field 'mTvScheduleMembers'");
        target.mTvScheduleMembers = finder.castView(view, R.id.tv_schedule_members, "field 'mTvScheduleMembers'");
        return unbinder;
    }

    /**
     * Protected so that a binder for a subclass can return its own unbinder that also clears its
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleDetailActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvScheduleName = null;
            target.mTvScheduleTime = null;
            target.mTvScheduleAddress = null;
            target.mTvScheduleDescription = null;
            target.mTvScheduleMembers = null;
        }
    }
}
