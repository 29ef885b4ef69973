/*
 * Carries a schedule id, a recurrence time and a schedule detail from whoever creates
 * ScheduleCommentFilesFragment into the fragment. Builder stores the three values, bundle() writes
 * each one only when it is non-null, and create() sets that bundle as the new fragment's
 * arguments. Parser reads the keys back from an arguments Bundle, and into() copies each value
 * that is present into the fragment's fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Builds and reads the arguments of ScheduleCommentFilesFragment, and saves and restores its
 * state fields.
 */
public class ScheduleCommentFilesFragmentBundler {
    public static final String TAG = "ScheduleCommentFilesFragmentBundler";

    public interface Keys {
        /**
         * Both bundle() and Parser use these key strings, so arguments written under an old name
         * are not read under a new one.
         */
        String M_SCHEDULE_ID = "m_schedule_id";
        String M_RECUR_TIME = "m_recur_time";
        String M_SCHEDULE_DETAIL_V_M = "m_schedule_detail_v_m";
    }

    /**
     * Returns the given bundle, or a fresh one when it is null, with nothing added.
     */
    public static Bundle saveState(ScheduleCommentFilesFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * A null state returns at once, and no field is restored either way.
     */
    public static void restoreState(ScheduleCommentFilesFragment target, Bundle state) {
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
        private String mScheduleId;
        private String mRecurTime;
        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {
        }

        public Builder mScheduleId(String mScheduleId) {
            this.mScheduleId = mScheduleId;
            return this;
        }

        public Builder mRecurTime(String mRecurTime) {
            this.mRecurTime = mRecurTime;
            return this;
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out instead of stored, so Parser's has-checks can tell a set
            // value from an unset one.
            if (mScheduleId != null) {
                bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
            }
            if (mRecurTime != null) {
                bundle.putString(Keys.M_RECUR_TIME, mRecurTime);
            }
            if (mScheduleDetailVM != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_V_M, mScheduleDetailVM);
            }
            return bundle;
        }

        /**
         * The arguments are attached before the fragment is added, so they are in place when
         * Bundler.inject runs in initInjector.
         */
        public ScheduleCommentFilesFragment create() {
            ScheduleCommentFilesFragment fragment = new ScheduleCommentFilesFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * False for a null bundle or a missing key.
         */
        public boolean hasMScheduleId() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
        }

        public String mScheduleId() {
            // getString yields null for a missing key, and a null bundle gives null here too.
            return isNull() ? null : bundle.getString(Keys.M_SCHEDULE_ID);
        }

        public boolean hasMRecurTime() {
            return !isNull() && bundle.containsKey(Keys.M_RECUR_TIME);
        }

        public String mRecurTime() {
            return isNull() ? null : bundle.getString(Keys.M_RECUR_TIME);
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_V_M);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            // The Parcelable is cast to ScheduleDetailVM, so a value of another type under this
            // key would throw ClassCastException.
            return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_V_M);
        }

        public void into(ScheduleCommentFilesFragment target) {
            // Each field is written only when its key is present, so a missing argument leaves the
            // fragment's current value, which is null on a new fragment.
            if (hasMScheduleId()) {
                target.mScheduleId = mScheduleId();
            }
            if (hasMRecurTime()) {
                target.mRecurTime = mRecurTime();
            }
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }
    }
}
