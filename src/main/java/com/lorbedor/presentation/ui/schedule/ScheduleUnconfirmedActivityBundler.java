/*
 * Builds the launch Intent for ScheduleUnconfirmedActivity, carrying an optional class under clazz
 * and an optional schedule id under m_schedule_id, and reads them back. Builder stores only the
 * non-null values; intent() then adds the flags, and start() launches with any options and
 * animations. Parser's into() copies each key it finds onto the activity, where
 * ScheduleUnconfirmedFragment reads them. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of ScheduleUnconfirmedActivity, and saves and
 * restores its state fields.
 */
public class ScheduleUnconfirmedActivityBundler {
    public static final String TAG = "ScheduleUnconfirmedActivityBundler";

    public interface Keys {
        String CLAZZ = "clazz";
        String M_SCHEDULE_ID = "m_schedule_id";
    }

    /**
     * With no state fields declared, the Bundle, or a new one when it is null, is returned as
     * given.
     */
    public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleUnconfirmedActivity target, Bundle state) {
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
        // Intent.getExtras() is null for an Intent without extras, so both that case and a null
        // Intent give a Parser whose getters all return null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Class clazz;
        private String mScheduleId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder mScheduleId(String mScheduleId) {
            this.mScheduleId = mScheduleId;
            return this;
        }

        public Builder addFlag(int flag) {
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
            // Unset values stay out of the Bundle, so hasClazz() and hasMScheduleId() are false
            // for them on the receiving side.
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (mScheduleId != null) {
                bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleUnconfirmedActivity.class);
            intent.putExtras(bundle());
            // These flags replace any already on the Intent; with none added they are 0.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options go to startActivity only when they are set. For an Activity caller the animation
         * override runs right after the start call, and leaving both ids at 0 turns the transition
         * animation off.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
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

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // An absent key gives null; a present value is passed through Utils.silentCast as
            // java.lang.Class.
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasMScheduleId() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
        }

        public String mScheduleId() {
            // Bundle.getString already returns null for a missing key, so no has-check is made
            // here.
            return isNull() ? null : bundle.getString(Keys.M_SCHEDULE_ID);
        }

        public void into(ScheduleUnconfirmedActivity target) {
            // Each field changes only when its key is present, so an absent extra leaves the
            // activity's current value.
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasMScheduleId()) {
                target.mScheduleId = mScheduleId();
            }
        }
    }
}
