/*
 * Builds launch intents for DepartmentContactListActivity and reads its two string arguments back
 * out. Builder stores the department and project id, together with intent flags, transition
 * animations and activity options. bundle() and intent() package these values, and start()
 * launches the activity. Parser accepts a Bundle or an Intent, tolerates null, and into() copies
 * onto the activity only the keys that are present.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DepartmentContactListActivityBundler {

    public static final String TAG = "DepartmentContactListActivityBundler";

    public static Bundle saveState(DepartmentContactListActivity input, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(DepartmentContactListActivity target, Bundle savedState) {
    }

    /**
     * Keys shared by Builder.bundle and Parser; changing one stops Parser from finding values
     * written under the old name.
     */
    public interface Keys {
        String M_DEPARTMENT = "m_department";
        String M_PROJECT_ID = "m_project_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, so its getters return null instead of
     * throwing; a non-null intent uses its extras, which may themselves be null.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mDepartment;
        private String mProjectId;
        /**
         * Bit set built up by addFlag; intent() applies it with setFlags, which replaces any flags
         * the Intent already had.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mDepartment(String mDepartment) {
            this.mDepartment = mDepartment;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with OR; for example, adding 0x1 and then 0x4 gives 0x5.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int anim) {
            this.enterAnimRes = anim;
            return this;
        }

        public Builder exitAnimRes(int anim) {
            this.exitAnimRes = anim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are omitted, so Parser reports their keys as absent.
            if (mDepartment != null) bundle.putString(Keys.M_DEPARTMENT, mDepartment);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DepartmentContactListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Activity options go to the two-argument startActivity only when they have been set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition; if neither animation was set, both
            // values are 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_DEPARTMENT);
        }

        public String mDepartment() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_DEPARTMENT);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys present in the bundle overwrite the activity's fields; absent keys leave the
         * fields as they were.
         */
        public void into(DepartmentContactListActivity target) {
            if (hasMDepartment()) target.mDepartment = mDepartment();
            if (hasMProjectId()) target.mProjectId = mProjectId();
        }
    }
}
