/*
 * Looks up the five views of a ScheduleUnconfirmedAdapterItem in the given source by resource id,
 * casts each to its field's type and stores it on the target. It then returns an unbinder that
 * later nulls those same five fields. bind must run before the item touches any of its views, and
 * the returned unbinder works only once.
 */
package com.lorbedor.presentation.ui.schedule.adapteritem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleUnconfirmedAdapterItem$$ViewBinder<T extends ScheduleUnconfirmedAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails with the description string when the id is absent from source.
        // castView then converts the View to the field's declared type, so a layout widget of
        // another class fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.tv_schedule_name, "field 'mTvScheduleName'");
        target.mTvScheduleName = finder.castView(view, R.id.tv_schedule_name, "field 'mTvScheduleName'");
        view = finder.findRequiredView(source, R.id.tv_schedule_time, "field 'mTvScheduleTime'");
        target.mTvScheduleTime = finder.castView(view, R.id.tv_schedule_time, "field 'mTvScheduleTime'");
        view = finder.findRequiredView(source, R.id.tv_schedule_state, "field 'mTvScheduleState'");
        target.mTvScheduleState = finder.castView(view, R.id.tv_schedule_state, "field 'mTvScheduleState'");
        view = finder.findRequiredView(source, R.id.btn_accept, "field 'mBtnAccept'");
        target.mBtnAccept = finder.castView(view, R.id.btn_accept, "field 'mBtnAccept'");
        view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'");
        target.mBtnRefuse = finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleUnconfirmedAdapterItem> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws instead of
            // silently clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind assigned, so the item cannot keep views after unbinding.
         */
        protected void unbind(T target) {
            target.mTvScheduleName = null;
            target.mTvScheduleTime = null;
            target.mTvScheduleState = null;
            target.mBtnAccept = null;
            target.mBtnRefuse = null;
        }
    }
}
