/*
 * Finds the five views of EditShareFolderActivity in the given source and stores them in its
 * fields, then returns an unbinder that sets the same five fields back to null. bind must run
 * before the activity uses any of these fields. The returned unbinder can be used once: a second
 * unbind call throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditShareFolderActivity$$ViewBinder<T extends EditShareFolderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built through the protected createUnbinder, so a subclass that overrides
        // it changes what bind returns; it keeps the target until unbind is called.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each pair looks the view up by id, with ButterKnife failing if the layout lacks it, then
        // casts it to the field's type; the quoted field name only feeds the error text.
        view = finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'");
        target.mTvFolderName = finder.castView(view, R.id.tv_folder_name, "field 'mTvFolderName'");
        view = finder.findRequiredView(source, R.id.btn_add_member, "field 'mBtnAddMember'");
        target.mBtnAddMember = finder.castView(view, R.id.btn_add_member, "field 'mBtnAddMember'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
        target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view = finder.findRequiredView(source, R.id.btn_quit, "field 'mBtnQuit'");
        target.mBtnQuit = finder.castView(view, R.id.btn_quit, "field 'mBtnQuit'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditShareFolderActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first unbind is what makes a repeat call throw here
            // instead of nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields bind assigns, so that no view reference outlives the
         * unbinding.
         */
        protected void unbind(T target) {
            target.mTvFolderName = null;
            target.mBtnAddMember = null;
            target.mRecyclerView = null;
            target.mBtnDelete = null;
            target.mBtnQuit = null;
        }
    }
}
