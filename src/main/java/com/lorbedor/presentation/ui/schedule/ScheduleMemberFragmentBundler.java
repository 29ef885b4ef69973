/*
 * Puts the optional ScheduleDetailVM of ScheduleMemberFragment into a Bundle as a Parcelable under
 * m_schedule_detail_v_m, the same key string that ScheduleMemberActivityBundler uses, and reads it
 * back. Builder.create returns a new fragment with that Bundle as its arguments. Parser.into
 * copies the view model onto a fragment when it is present. saveState and restoreState change no
 * fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Builds and reads the arguments of ScheduleMemberFragment, and saves and restores its state
 * fields.
 */
public class ScheduleMemberFragmentBundler {
    public static final String TAG = "ScheduleMemberFragmentBundler";

    public interface Keys {
        String M_SCHEDULE_DETAIL_V_M = "m_schedule_detail_v_m";
    }

    public static Bundle saveState(ScheduleMemberFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleMemberFragment target, Bundle state) {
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
        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Omitting the key for a null view model keeps hasMScheduleDetailVM false when
            // reading.
            if (mScheduleDetailVM != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_V_M, mScheduleDetailVM);
            }
            return bundle;
        }

        public ScheduleMemberFragment create() {
            // The fragment is built with its no-argument constructor and receives its values only
            // through the arguments Bundle.
            ScheduleMemberFragment fragment = new ScheduleMemberFragment();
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

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_V_M);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            // Null for a null Bundle or a missing key; a present value is cast to
            // ScheduleDetailVM.
            return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_V_M);
        }

        public void into(ScheduleMemberFragment target) {
            // The field is overwritten only when the key exists.
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }
    }
}
