/*
 * Looks up six views of CreateShareFolderActivity by id and stores them on its fields: the
 * folder-name field and its label, the member layout and member row, the company row and the
 * company name. The unbinder it returns nulls the same six fields, once.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CreateShareFolderActivity$$ViewBinder<T extends CreateShareFolderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and holds the target for the later unbind.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each lookup throws if the layout lacks the id, and the quoted text names the field.
        // Fields are set one by one, so a missing view stops binding part way, with the earlier
        // fields already assigned.
        view = finder.findRequiredView(source, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
        target.mEtFolderCreateName = finder.castView(view, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
        view = finder.findRequiredView(source, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
        target.mTvFolderCreateNameLabel = finder.castView(view, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
        view = finder.findRequiredView(source, R.id.cml_members, "field 'mCommonMemberLayout'");
        target.mCommonMemberLayout = finder.castView(view, R.id.cml_members, "field 'mCommonMemberLayout'");
        view = finder.findRequiredView(source, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
        target.mRlFolderCreateMember = finder.castView(view, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
        view = finder.findRequiredView(source, R.id.rl_select_company, "field 'mRlSelectCompany'");
        target.mRlSelectCompany = finder.castView(view, R.id.rl_select_company, "field 'mRlSelectCompany'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
        target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CreateShareFolderActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because target is cleared after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The fields cleared here must match those assigned in bind, or a view reference stays on
         * the activity.
         */
        protected void unbind(T target) {
            target.mEtFolderCreateName = null;
            target.mTvFolderCreateNameLabel = null;
            target.mCommonMemberLayout = null;
            target.mRlFolderCreateMember = null;
            target.mRlSelectCompany = null;
            target.mCompanyName = null;
        }
    }
}
