/*
 * Builder collects the three values and writes each non-null one into a Bundle under its key from
 * Keys, and create attaches that bundle to a new fragment as its arguments. Parser reads the same
 * keys back. Its into method copies only the keys that are present, so a missing key leaves the
 * target's field as it was. saveState and restoreState handle no fields: saveState returns the
 * given bundle, or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the arguments of WorkingWithListFragment, and saves and restores its state
 * fields.
 */
public class WorkingWithListFragmentBundler {
    public static final String TAG = "WorkingWithListFragmentBundler";

    /**
     * Builder.bundle and Parser share these keys, so renaming one stops bundles written under the
     * old key from being read.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String M_TASK_WORKING_MEMBERS = "m_task_working_members";
        String M_FROM_CLASS = "m_from_class";
    }

    /**
     * The target is not read; the only effect is turning a null state into an empty Bundle.
     */
    public static Bundle saveState(WorkingWithListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkingWithListFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Company mCompany;
        private TeamWorkMemberCollection mTaskWorkingMembers;
        private Class mFromClass;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mTaskWorkingMembers(TeamWorkMemberCollection mTaskWorkingMembers) {
            this.mTaskWorkingMembers = mTaskWorkingMembers;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value is skipped rather than stored, so the matching has... method reports
            // false and into leaves that field untouched.
            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mTaskWorkingMembers != null) {
                bundle.putParcelable(Keys.M_TASK_WORKING_MEMBERS, mTaskWorkingMembers);
            }
            if (mFromClass != null) {
                // java.lang.Class implements Serializable, so it goes in with putSerializable
                // rather than as a Parcelable.
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            return bundle;
        }

        public WorkingWithListFragment create() {
            WorkingWithListFragment fragment = new WorkingWithListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A Parser may wrap a null bundle, and then every getter returns null and every has...
         * method returns false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMTaskWorkingMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_WORKING_MEMBERS);
        }

        public TeamWorkMemberCollection mTaskWorkingMembers() {
            return isNull() ? null : (TeamWorkMemberCollection) bundle.getParcelable(Keys.M_TASK_WORKING_MEMBERS);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Unlike the two Parcelable getters, this returns null unless the key is present, and
            // it passes the stored value through Utils.silentCast together with the field name,
            // the expected type name and TAG.
            return !hasMFromClass() ? null : Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        /**
         * The target must be non-null; only the fields whose keys exist in the bundle are
         * overwritten.
         */
        public void into(WorkingWithListFragment target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMTaskWorkingMembers()) {
                target.mTaskWorkingMembers = mTaskWorkingMembers();
            }
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
        }
    }
}
