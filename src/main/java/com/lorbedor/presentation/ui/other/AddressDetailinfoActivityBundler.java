/*
 * Carries four launch arguments between screens: a title, an address, a latitude and a longitude.
 * A Builder writes them into a Bundle or Intent, and a Parser reads them back and copies them into
 * the activity. Both sides use the strings in Keys, so they must agree on those constants.
 * saveState only makes sure a Bundle exists and returns it, and restoreState does nothing. Unset
 * values are never written, and the Parser copies only keys that are present, so the activity
 * keeps its own defaults otherwise.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of AddressDetailinfoActivity, and saves and restores
 * its state fields.
 */
public class AddressDetailinfoActivityBundler {
    public static final String TAG = "AddressDetailinfoActivityBundler";

    public interface Keys {
        String M_TITLE = "m_title";
        String M_ADDRESS = "m_address";
        String M_LAT = "m_lat";
        String M_LNG = "m_lng";
    }

    public static Bundle saveState(AddressDetailinfoActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddressDetailinfoActivity target, Bundle state) {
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
        // A null Intent yields a Parser over null, for which every has-check is false and every
        // getter returns null or its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mTitle;
        private String mAddress;
        /**
         * Boxed so that null can mean not set. The setters take a primitive double, so once set a
         * value cannot be cleared.
         */
        private Double mLat;
        private Double mLng;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder mAddress(String mAddress) {
            this.mAddress = mAddress;
            return this;
        }

        public Builder mLat(double mLat) {
            this.mLat = mLat;
            return this;
        }

        public Builder mLng(double mLng) {
            this.mLng = mLng;
            return this;
        }

        /**
         * Flags are ORed together, so calls accumulate: adding 1 then 4 gives 5, and adding 4
         * again still gives 5.
         */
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
         * Only non-null values are written. A latitude set to 0.0 is still written, since the
         * check is on the Double reference, not its value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }
            if (mAddress != null) {
                bundle.putString(Keys.M_ADDRESS, mAddress);
            }
            if (mLat != null) {
                bundle.putDouble(Keys.M_LAT, mLat);
            }
            if (mLng != null) {
                bundle.putDouble(Keys.M_LNG, mLng);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddressDetailinfoActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the new Intent's flags with the accumulated ones, which are 0 if
            // none were added.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options reach startActivity only when set. The transition is overridden only for an
         * Activity context; with both resources left at 0, Android plays no animation.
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

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMAddress() {
            return !isNull() && bundle.containsKey(Keys.M_ADDRESS);
        }

        public String mAddress() {
            return isNull() ? null : bundle.getString(Keys.M_ADDRESS);
        }

        public boolean hasMLat() {
            return !isNull() && bundle.containsKey(Keys.M_LAT);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is missing; for example, with no
         * M_LAT and a default of 0.0 the result is 0.0.
         */
        public double mLat(double defaultValue) {
            return isNull() ? defaultValue : bundle.getDouble(Keys.M_LAT, defaultValue);
        }

        public boolean hasMLng() {
            return !isNull() && bundle.containsKey(Keys.M_LNG);
        }

        public double mLng(double defaultValue) {
            return isNull() ? defaultValue : bundle.getDouble(Keys.M_LNG, defaultValue);
        }

        /**
         * Each value is copied only when its key is present. The doubles pass the current field as
         * the default, so a missing or unreadable value leaves the field unchanged.
         */
        public void into(AddressDetailinfoActivity target) {
            if (hasMTitle()) {
                target.mTitle = mTitle();
            }
            if (hasMAddress()) {
                target.mAddress = mAddress();
            }
            if (hasMLat()) {
                target.mLat = mLat(target.mLat);
            }
            if (hasMLng()) {
                target.mLng = mLng(target.mLng);
            }
        }
    }
}
