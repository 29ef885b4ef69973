/*
 * Builds the start Intent of UnReadCountIntentService, which takes no arguments. Keys is empty,
 * Builder always produces an empty Bundle, and Parser.into changes nothing on the service.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the start Intent extras of UnReadCountIntentService, and saves and restores
 * its state fields.
 */
public class UnReadCountIntentServiceBundler {
    public static final String TAG = "UnReadCountIntentServiceBundler";

    public interface Keys {
    }

    /**
     * Returns state, or a fresh empty Bundle when state is null, without reading target.
     */
    public static Bundle saveState(UnReadCountIntentService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(UnReadCountIntentService target, Bundle state) {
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
        // A null Intent, or one without extras, gives a Parser whose isNull() is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, UnReadCountIntentService.class);
            // putExtras with an empty Bundle adds no extras, so the Intent only names the service
            // class.
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            // Each call queues another run, and the IntentService handles queued starts one at a
            // time.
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

        public void into(UnReadCountIntentService target) {
        }
    }
}
