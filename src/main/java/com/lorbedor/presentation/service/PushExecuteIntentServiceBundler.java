/*
 * Carries mCommand and mPushEntity between the caller and PushExecuteIntentService. Builder stores
 * the command with putInt and the entity with putParcelable, each only if it was set, and then
 * starts the service. Parser reads both back under the same Keys, and into() copies onto the
 * service only the keys that are present.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Builds and reads the start Intent extras of PushExecuteIntentService, and saves and restores
 * its state fields.
 */
public class PushExecuteIntentServiceBundler {
    public static final String TAG = "PushExecuteIntentServiceBundler";

    public interface Keys {
        String M_COMMAND = "m_command";
        String M_PUSH_ENTITY = "m_push_entity";
    }

    /**
     * Hands back state, making a new Bundle if it is null; target is not read.
     */
    public static Bundle saveState(PushExecuteIntentService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(PushExecuteIntentService target, Bundle state) {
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
        // A null Intent becomes a Parser over null, so every getter returns its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset command is left out of the Bundle instead of being sent as 0.
         */
        private Integer mCommand;
        private PushEntity mPushEntity;

        private Builder() {
        }

        public Builder mCommand(int mCommand) {
            this.mCommand = mCommand;
            return this;
        }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCommand != null) {
                bundle.putInt(Keys.M_COMMAND, mCommand);
            }
            if (mPushEntity != null) {
                // The entity is stored as a Parcelable, and mPushEntity() casts it back to
                // PushEntity.
                bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PushExecuteIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startService(intent(context));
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

        public boolean hasMCommand() {
            return !isNull() && bundle.containsKey(Keys.M_COMMAND);
        }

        public int mCommand(int defaultValue) {
            // getInt returns defaultValue when the key is missing. For example, mCommand(0) on an
            // empty Bundle gives 0.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_COMMAND, defaultValue);
        }

        public boolean hasMPushEntity() {
            return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
        }

        public PushEntity mPushEntity() {
            // The cast throws ClassCastException if a Parcelable of another type was stored under
            // this key.
            return isNull() ? null : (PushEntity) bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public void into(PushExecuteIntentService target) {
            if (hasMCommand()) {
                // Uses the current field as the fallback, so only a key that is present changes
                // it.
                target.mCommand = mCommand(target.mCommand);
            }
            if (hasMPushEntity()) {
                target.mPushEntity = mPushEntity();
            }
        }
    }
}
