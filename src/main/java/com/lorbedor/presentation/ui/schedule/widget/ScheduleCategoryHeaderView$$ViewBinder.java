/*
 * Binds ScheduleCategoryHeaderView's view fields to views found by id for the work and task
 * category rows, each with an image, a selection tick, a label and a container layout. bind looks
 * up all eight views in source, writes them to the target's fields and returns an unbinder that
 * holds the target. Calling unbind on that unbinder clears the same fields, and it can do so only
 * once. createUnbinder lets a subclass supply its own unbinder.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryHeaderView$$ViewBinder<T extends ScheduleCategoryHeaderView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails with the quoted field description when the id is missing from
        // source. castView fails the same way when the view does not fit the field's type, so a
        // layout change shows up here at bind time.
        view = finder.findRequiredView(source, R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'");
        target.mImgItemScheduleCategoryWork = finder.castView(view, R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'");
        view = finder.findRequiredView(source, R.id.iv_select_tick_work, "field 'mIvSelectTickWork'");
        target.mIvSelectTickWork = finder.castView(view, R.id.iv_select_tick_work, "field 'mIvSelectTickWork'");
        view = finder.findRequiredView(source, R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'");
        target.mRlScheduleWorkLayout = finder.castView(view, R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'");
        view = finder.findRequiredView(source, R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'");
        target.mImgItemScheduleCategoryTask = finder.castView(view, R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'");
        view = finder.findRequiredView(source, R.id.iv_select_tick_task, "field 'mIvSelectTickTask'");
        target.mIvSelectTickTask = finder.castView(view, R.id.iv_select_tick_task, "field 'mIvSelectTickTask'");
        view = finder.findRequiredView(source, R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'");
        target.mRlScheduleTaskLayout = finder.castView(view, R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'");
        view = finder.findRequiredView(source, R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'");
        target.mTvItemScheduleCategoryTask = finder.castView(view, R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'");
        view = finder.findRequiredView(source, R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'");
        target.mTvItemScheduleCategoryWork = finder.castView(view, R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'");
        // The caller must keep this unbinder and call unbind when the views go away, which drops
        // the target's references to them.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleCategoryHeaderView> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind is an error, not a no-op, because the target reference is nulled
            // after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the eight fields that bind sets, so any field added to bind needs a
         * matching line here.
         */
        protected void unbind(T target) {
            target.mImgItemScheduleCategoryWork = null;
            target.mIvSelectTickWork = null;
            target.mRlScheduleWorkLayout = null;
            target.mImgItemScheduleCategoryTask = null;
            target.mIvSelectTickTask = null;
            target.mRlScheduleTaskLayout = null;
            target.mTvItemScheduleCategoryTask = null;
            target.mTvItemScheduleCategoryWork = null;
        }
    }
}
