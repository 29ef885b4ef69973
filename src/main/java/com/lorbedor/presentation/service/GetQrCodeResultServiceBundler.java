/*
 * Carries the QR code text to GetQrCodeResultService. Builder puts text under Keys.TEXT only when
 * it is set, then starts the service with that Bundle. Parser reads it back, and into() overwrites
 * the service's text field only when the key exists.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the start Intent extras of GetQrCodeResultService, and saves and restores its
 * state fields.
 */
public class GetQrCodeResultServiceBundler {
    public static final String TAG = "GetQrCodeResultServiceBundler";

    public interface Keys {
        String TEXT = "text";
    }

    public static Bundle saveState(GetQrCodeResultService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(GetQrCodeResultService target, Bundle state) {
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
        // A null Intent yields a Parser over null. An Intent with no extras does too, since
        // getExtras() then returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String text;

        private Builder() {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null text is left out, so the service's text keeps whatever value it had before
            // inject.
            if (text != null) {
                bundle.putString(Keys.TEXT, text);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GetQrCodeResultService.class);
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

        public boolean hasText() {
            return !isNull() && bundle.containsKey(Keys.TEXT);
        }

        public String text() {
            // Returns null both when the Bundle is missing and when the key is missing. hasText()
            // tells whether the key is present at all.
            return isNull() ? null : bundle.getString(Keys.TEXT);
        }

        public void into(GetQrCodeResultService target) {
            if (hasText()) {
                target.text = text();
            }
        }
    }
}
