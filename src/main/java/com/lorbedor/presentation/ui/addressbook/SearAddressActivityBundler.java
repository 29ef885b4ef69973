/*
 * Builds, launches and reads the arguments of SearAddressActivity: a unique id and a keyword
 * string, each stored as a String extra under the names in Keys. A caller chains Builder setters,
 * then calls bundle, intent or start. The launched activity wraps its intent or bundle in a
 * Parser, and into copies the values that are present into its fields. Builder leaves out null
 * values, so Parser reports them as absent and into keeps the target's current values.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearAddressActivityBundler {
    public static final String TAG = "SearAddressActivityBundler";


    /**
     * Adds no fields. Returns the given bundle unchanged, or a new empty one when it is null, so
     * callers always get a non-null Bundle.
     */
    public static Bundle saveState(SearAddressActivity target, Bundle savedState) {
        Bundle state = savedState == null ? new Bundle() : savedState;
        return state;
    }

    public static void restoreState(SearAddressActivity target, Bundle savedState) {
    }


    public static Builder build() {
        return new Builder();
    }


    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * A null intent, or one with no extras, gives a Parser over a null bundle. Its has methods
     * then return false and its getters return null.
     */
    public static Parser parse(Intent intent) {
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }


    public static interface Keys {
        String UNIQUE_ID = "unique_id";
        String M_KEY_WORDS = "m_key_words";
    }


    public static class Builder {
        private String uniqueId;
        private String mKeyWords;

        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;

        private Builder() {
        }


        public Builder uniqueId(String uniqueId) {

            this.uniqueId = uniqueId;

            return this;
        }

        public Builder mKeyWords(String mKeyWords) {

            this.mKeyWords = mKeyWords;

            return this;
        }


        /**
         * Flags accumulate with bitwise OR, so two calls with different bits keep both. intent
         * then replaces the Intent's flags with this combined value.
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


        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (uniqueId != null) bundle.putString(Keys.UNIQUE_ID, uniqueId);

            if (mKeyWords != null) bundle.putString(Keys.M_KEY_WORDS, mKeyWords);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SearAddressActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }


        /**
         * Passes options to startActivity only when they were set. The transition override runs
         * right after the start, as the platform requires, and is skipped for a non-Activity
         * context.
         */
        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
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


        public boolean hasUniqueId() {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }

        public String uniqueId() {
            return isNull() ? null : bundle.getString(Keys.UNIQUE_ID);
        }

        public boolean hasMKeyWords() {
            return !isNull() && bundle.containsKey(Keys.M_KEY_WORDS);
        }

        public String mKeyWords() {
            return isNull() ? null : bundle.getString(Keys.M_KEY_WORDS);
        }


        /**
         * Writes straight into the activity's fields, so they must be visible within this package.
         * A key absent from the bundle leaves that field unchanged.
         */
        public void into(SearAddressActivity target) {

            if (hasUniqueId()) target.uniqueId = uniqueId();

            if (hasMKeyWords()) target.mKeyWords = mKeyWords();

        }

    }
}
