/*
 * Passes NewHomeActivity's optional tab index and push entity through Intent extras. Builder
 * stores the values that were set and starts the activity, and Parser reads them back from a
 * Bundle or Intent and writes the present ones into the activity. saveState and restoreState carry
 * no fields.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Builds and reads the launch Intent extras of NewHomeActivity, and saves and restores its state
 * fields.
 */
public class NewHomeActivityBundler {
    public static final String TAG = "NewHomeActivityBundler";

    public interface Keys {
        String M_TAB_INDEX = "m_tab_index";
        String M_PUSH_ENTITY = "m_push_entity";
    }

    public static Bundle saveState(NewHomeActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NewHomeActivity target, Bundle state) {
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
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset index can be told apart from index 0; only a set index is
         * written.
         */
        private Integer mTabIndex;
        private PushEntity mPushEntity;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mTabIndex(int mTabIndex) {
            this.mTabIndex = mTabIndex;
            return this;
        }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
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
            if (mTabIndex != null) {
                bundle.putInt(Keys.M_TAB_INDEX, mTabIndex);
            }
            if (mPushEntity != null) {
                // Stored as a Parcelable and read back with getParcelable.
                bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewHomeActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the ones gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity; other contexts start without it, and
            // resources of 0 mean no animation.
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

        public boolean hasMTabIndex() {
            return !isNull() && bundle.containsKey(Keys.M_TAB_INDEX);
        }

        public int mTabIndex(int defaultValue) {
            // Returns defaultValue for a null bundle or a missing key, e.g. mTabIndex(2) on an
            // empty bundle gives 2.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TAB_INDEX, defaultValue);
        }

        public boolean hasMPushEntity() {
            return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
        }

        public PushEntity mPushEntity() {
            // A missing key yields null; the cast assumes the stored parcel is a PushEntity.
            return isNull() ? null : (PushEntity) bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public void into(NewHomeActivity target) {
            if (hasMTabIndex()) {
                // The target's current index is passed as the fallback, but hasMTabIndex has
                // already confirmed the key, so the stored value is taken.
                target.mTabIndex = mTabIndex(target.mTabIndex);
            }
            // An absent entity leaves the target's field unchanged instead of clearing it.
            if (hasMPushEntity()) {
                target.mPushEntity = mPushEntity();
            }
        }
    }
}
