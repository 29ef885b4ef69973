/*
 * Looks up the four views a DepartmentContactListActivity needs and stores them in its fields,
 * starting with the refresh layout, then returns an unbinder that nulls them again. Each id is
 * resolved against source by the Finder and cast to the field's type. The InnerUnbinder keeps the
 * activity until its unbind clears the references.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class DepartmentContactListActivity$$ViewBinder<T extends DepartmentContactListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing under source, and castView fails on a view
        // of another type; the quoted field name goes into the error.
        view = finder.findRequiredView(source, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
        target.mRflDepartmentContact = (RefreshLayout) finder.castView(view, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
        view = finder.findRequiredView(source, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
        target.mRvDepartmentContact = (RecyclerView) finder.castView(view, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
        view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
        target.mFastScroller = (RecyclerViewFastScroller) finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DepartmentContactListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same four fields that bind sets, in the same order; keep both lists in step.
         */
        protected void unbind(T target) {
            target.mRflDepartmentContact = null;
            target.mRvDepartmentContact = null;
            target.mFastScroller = null;
            target.mLayoutEmpty = null;
        }
    }
}
