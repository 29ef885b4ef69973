/*
 * Sets each form view field of ScheduleCreateOrEditActivity to the view with its layout id when
 * bind runs, and returns an unbinder that sets those same fields back to null. bind must run after
 * a layout holding all these ids is in place. findRequiredView fails if an id is missing, and
 * castView fails if the view found is not of the field's type. The unbinder keeps the target until
 * unbind, which then drops it, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCreateOrEditActivity$$ViewBinder<T extends ScheduleCreateOrEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and returned only after every field is set. A subclass can
        // override createUnbinder to return an InnerUnbinder subclass that clears more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // One View local is reused for every lookup. The quoted field name passed with each id
        // goes into the error text if that lookup or cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.et_schedule_name, "field 'mEtScheduleName'");
        target.mEtScheduleName = finder.castView(view, R.id.et_schedule_name, "field 'mEtScheduleName'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.cb_all_day, "field 'mCbAllDay'");
        target.mCbAllDay = finder.castView(view, R.id.cb_all_day, "field 'mCbAllDay'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
        target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
        view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
        target.mEtDescription = finder.castView(view, R.id.et_description, "field 'mEtDescription'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
        target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
        view = finder.findRequiredView(source, R.id.tv_members, "field 'mTvMembers'");
        target.mTvMembers = finder.castView(view, R.id.tv_members, "field 'mTvMembers'");
        view = finder.findRequiredView(source, R.id.tv_remind, "field 'mTvRemind'");
        target.mTvRemind = finder.castView(view, R.id.tv_remind, "field 'mTvRemind'");
        view = finder.findRequiredView(source, R.id.sw_share, "field 'mSwShare'");
        target.mSwShare = finder.castView(view, R.id.sw_share, "field 'mSwShare'");
        view = finder.findRequiredView(source, R.id.sw_private, "field 'mSwPrivate'");
        target.mSwPrivate = finder.castView(view, R.id.sw_private, "field 'mSwPrivate'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleCreateOrEditActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled right after the fields are cleared, so only the first call gets
            // through and every later call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears all eleven fields that bind sets, so the views are no longer reachable from the
         * activity after unbinding. The order differs from bind, but every bound field is listed.
         */
        protected void unbind(T target) {
            target.mEtScheduleName = null;
            target.mTvStartTime = null;
            target.mTvEndTime = null;
            target.mCbAllDay = null;
            target.mEtAddress = null;
            target.mEtDescription = null;
            target.mTvCategory = null;
            target.mTvMembers = null;
            target.mSwPrivate = null;
            target.mTvRemind = null;
            target.mSwShare = null;
        }
    }
}
