/*
 * Turns the four optional extras of ScheduleDetailActivity into an Intent and back. Builder
 * collects the extras plus launch flags, animations and options; bundle() writes the non-null
 * extras, intent() puts them on an explicit Intent along with the flags, and start() launches it.
 * Parser reads the extras from a Bundle or an Intent, and into() copies each present key into the
 * activity's @Arg fields. The state methods carry nothing, because the activity declares no state
 * fields here.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of ScheduleDetailActivity, and saves and restores its
 * state fields.
 */
public class ScheduleDetailActivityBundler {
    public static final String TAG = "ScheduleDetailActivityBundler";

    public interface Keys {
        String SCHEDULE_ID = "schedule_id";
        String RECUR_TIME = "recur_time";
        String CLAZZ = "clazz";
        String ID = "id";
    }

    /**
     * Returns a Bundle even for null input, with nothing added to it.
     */
    public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleDetailActivity target, Bundle state) {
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
        // A null Intent becomes a Parser over null, so every hasX() is false and every getter
        // returns null. An Intent without extras ends up the same way, because getExtras() returns
        // null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String scheduleId;
        private String recurTime;
        private Class clazz;
        private String id;
        /**
         * Starts at 0; addFlag ORs into it, and intent() replaces the Intent's flags with the
         * combined value.
         */
        private int flags;
        /**
         * Both animation ids start at 0 and are passed on by start() even if they were never set.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder scheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        public Builder recurTime(String recurTime) {
            this.recurTime = recurTime;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder addFlag(int flag) {
            // Example: adding FLAG_ACTIVITY_NEW_TASK (0x10000000) and then FLAG_ACTIVITY_CLEAR_TOP
            // (0x04000000) gives 0x14000000; adding the same flag twice changes nothing.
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
            if (scheduleId != null) {
                bundle.putString(Keys.SCHEDULE_ID, scheduleId);
            }
            if (recurTime != null) {
                bundle.putString(Keys.RECUR_TIME, recurTime);
            }
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            return bundle;
        }

        /**
         * Each call builds a new Intent, so later changes to the Builder do not affect Intents
         * made earlier.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when options were given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition; from any other Context the animation
            // ids are ignored.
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

        public boolean hasScheduleId() {
            return !isNull() && bundle.containsKey(Keys.SCHEDULE_ID);
        }

        public String scheduleId() {
            return isNull() ? null : bundle.getString(Keys.SCHEDULE_ID);
        }

        public boolean hasRecurTime() {
            return !isNull() && bundle.containsKey(Keys.RECUR_TIME);
        }

        public String recurTime() {
            return isNull() ? null : bundle.getString(Keys.RECUR_TIME);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // Checks hasClazz() first, so a missing key returns null before any cast.
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            // Null both for a null bundle and for a missing key.
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        /**
         * A field whose key is missing keeps its current value, which for a newly created activity
         * is null.
         */
        public void into(ScheduleDetailActivity target) {
            if (hasScheduleId()) {
                target.scheduleId = scheduleId();
            }
            if (hasRecurTime()) {
                target.recurTime = recurTime();
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
        }
    }
}
