/*
 * Moves the ScheduleDetailVM of ScheduleMemberActivity through Intent extras as a Parcelable under
 * m_schedule_detail_v_m. Builder collects the view model, flags, animation resources and launch
 * options, then returns a Bundle or an Intent, or starts the activity. Parser reads the extras
 * back, and into assigns the view model only when the key is present. saveState and restoreState
 * handle no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Builds and reads the launch Intent extras of ScheduleMemberActivity, and saves and restores its
 * state fields.
 */
public class ScheduleMemberActivityBundler {
    public static final String TAG = "ScheduleMemberActivityBundler";

    public interface Keys {
        String M_SCHEDULE_DETAIL_V_M = "m_schedule_detail_v_m";
    }

    public static Bundle saveState(ScheduleMemberActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleMemberActivity target, Bundle state) {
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

    public static Parser parse(Intent intent) {
        // A null Intent, or one without extras, leads to a Parser over null, whose
        // mScheduleDetailVM returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private ScheduleDetailVM mScheduleDetailVM;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together; addFlag(A).addFlag(B) yields A | B for setFlags in intent.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null view model writes no key, so hasMScheduleDetailVM is false on the receiving
            // side and into leaves the field alone.
            if (mScheduleDetailVM != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_V_M, mScheduleDetailVM);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Overriding the transition needs an Activity; left unset, both resources are 0 and
            // the platform shows no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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
            // Null for a null Bundle or an absent key; the cast expects a ScheduleDetailVM under
            // that key.
            return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_V_M);
        }

        public void into(ScheduleMemberActivity target) {
            // Assigning only when the key is present keeps the activity's existing view model
            // otherwise.
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }
    }
}
