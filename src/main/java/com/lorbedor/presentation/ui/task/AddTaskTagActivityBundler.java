/*
 * Carries AddTaskTagActivity's two launch arguments through a Bundle. Builder collects the task id
 * and the selected tags, writes only the non-null ones under the Keys names, and starts the
 * activity with optional flags, options and transition animations. Parser reads a Bundle or an
 * Intent back, and its into copies each value that is present onto the activity's fields. The key
 * strings are used by both sides and must stay the same for one to read what the other wrote.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of AddTaskTagActivity, and saves and restores its
 * state fields.
 */
public class AddTaskTagActivityBundler {
    public static final String TAG = "AddTaskTagActivityBundler";

    public interface Keys {
        String M_TASK_ID = "m_task_id";
        String M_SELECTED_TAG_LIST = "m_selected_tag_list";
    }

    /**
     * Keeps no fields: returns the given Bundle, or a new empty one when it is null.
     */
    public static Bundle saveState(AddTaskTagActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddTaskTagActivity target, Bundle state) {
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
        // A null Intent, or one with no extras, gives a Parser whose isNull is true, so every
        // getter returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mTaskId;
        private ArrayList<TaskTagVM> mSelectedTagList;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
            this.mSelectedTagList = mSelectedTagList;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so addFlag(FLAG_ACTIVITY_NEW_TASK) followed by
            // addFlag(FLAG_ACTIVITY_CLEAR_TOP) sets both.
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
            // Null values are left out instead of stored, so hasMTaskId on the reading side
            // reports false for them.
            if (mTaskId != null) {
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            }
            if (mSelectedTagList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddTaskTagActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with the accumulated value, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the transition; if neither animation was set, both ids
            // are 0, which asks for no animation.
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

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMSelectedTagList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_TAG_LIST);
        }

        public ArrayList<TaskTagVM> mSelectedTagList() {
            return isNull() ? null : bundle.<TaskTagVM>getParcelableArrayList(Keys.M_SELECTED_TAG_LIST);
        }

        /**
         * An absent key leaves the target's field untouched, so it keeps its earlier value, null
         * by default.
         */
        public void into(AddTaskTagActivity target) {
            if (hasMTaskId()) {
                target.pTaskId = mTaskId();
            }
            if (hasMSelectedTagList()) {
                target.pSelectedTagList = mSelectedTagList();
            }
        }
    }
}
