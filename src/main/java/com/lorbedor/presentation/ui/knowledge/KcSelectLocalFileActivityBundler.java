/*
 * Carries two launch values, a Class and an id, from a caller into KcSelectLocalFileActivity
 * through Intent extras. A caller chains setters on Builder. Its bundle() writes only the values
 * that were set, and intent() or start() wrap that bundle in an explicit Intent with the collected
 * flags. On the receiving side, parse() wraps the extras in a Parser whose into() copies each
 * present extra onto the activity's fields. saveState and restoreState move no fields here, so
 * this class keeps nothing of the activity across recreation.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of KcSelectLocalFileActivity, and saves and restores
 * its state fields.
 */
public class KcSelectLocalFileActivityBundler {
    public static final String TAG = "KcSelectLocalFileActivityBundler";

    /**
     * Extra key names shared by Builder.bundle() and Parser; an Intent built under one name is
     * only readable by a Parser using the same name.
     */
    public interface Keys {
        String FROM_CLASS = "from_class";
        String FROM_ID = "from_id";
    }

    /**
     * Hands back the caller's bundle unchanged, or a new empty one when it is null, so the result
     * is never null.
     */
    public static Bundle saveState(KcSelectLocalFileActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Only the null check exists; no field is read back from the state.
     */
    public static void restoreState(KcSelectLocalFileActivity target, Bundle state) {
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
        // A null Intent, or one whose getExtras() is null, gives a Parser with isNull() true, so
        // every getter returns null and into() changes nothing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Class fromClass;
        private String fromId;
        /**
         * Built up by addFlag with bitwise OR, so adding FLAG_ACTIVITY_NEW_TASK and then
         * FLAG_ACTIVITY_CLEAR_TOP keeps both; left at 0 the Intent gets no flags.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder fromClass(Class fromClass) {
            this.fromClass = fromClass;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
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

        /**
         * Null values are left out rather than stored, so the Parser's has-checks report false for
         * them and into() keeps the activity's own defaults.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (fromClass != null) {
                bundle.putSerializable(Keys.FROM_CLASS, fromClass);
            }
            if (fromId != null) {
                bundle.putString(Keys.FROM_ID, fromId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, KcSelectLocalFileActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the Intent had with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * A non-null options bundle selects the two-argument startActivity. The transition
         * override runs only for an Activity context, so animation values are ignored from any
         * other context; with both left at 0, the call still runs and passes 0 for each.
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

        public boolean hasFromClass() {
            return !isNull() && bundle.containsKey(Keys.FROM_CLASS);
        }

        public Class fromClass() {
            // An absent key gives null. Otherwise the serialized value is passed to
            // Utils.silentCast together with the field name, the expected type name, a null
            // fallback and TAG.
            return !hasFromClass() ? null : Utils.<Class>silentCast("fromClass", bundle.getSerializable(Keys.FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasFromId() {
            return !isNull() && bundle.containsKey(Keys.FROM_ID);
        }

        /**
         * There is no presence check, unlike fromClass(): getString already returns null for a
         * missing key.
         */
        public String fromId() {
            return isNull() ? null : bundle.getString(Keys.FROM_ID);
        }

        /**
         * Only keys present in the bundle overwrite fields, and absent ones leave the activity's
         * values as they were. A null bundle writes nothing at all.
         */
        public void into(KcSelectLocalFileActivity target) {
            if (hasFromClass()) {
                target.fromClass = fromClass();
            }
            if (hasFromId()) {
                target.fromId = fromId();
            }
        }
    }
}
