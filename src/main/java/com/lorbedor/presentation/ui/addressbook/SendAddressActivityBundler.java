/*
 * Builds, launches and reads the arguments of SendAddressActivity: a unique id String, a Location
 * stored as a Parcelable, and an int type. Builder setters fill its fields, bundle copies only the
 * non-null ones under the Keys names, and intent or start wrap that bundle for the activity. On
 * the receiving side, parse gives a Parser whose into copies each key that is present into the
 * activity's fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.map.Location;

public class SendAddressActivityBundler {
    public static final String TAG = "SendAddressActivityBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null; no fields are saved.
     */
    public static Bundle saveState(SendAddressActivity target, Bundle savedState) {
        Bundle state = savedState == null ? new Bundle() : savedState;
        return state;
    }

    public static void restoreState(SendAddressActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * getExtras may also return null. Either way the Parser sees a null bundle and reports every
     * key as absent.
     */
    public static Parser parse(Intent intent) {
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    public static interface Keys {
        String UNIQUE_ID = "unique_id";
        String ADDRESS_MODEL = "address_model";
        String M_TYPE = "m_type";
    }

    public static class Builder {
        private String uniqueId;
        private Location addressModel;
        /**
         * Kept boxed so that an unset type stays null and bundle leaves the key out. A primitive
         * field would always write 0.
         */
        private Integer mType;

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

        public Builder addressModel(Location addressModel) {

            this.addressModel = addressModel;

            return this;
        }

        /**
         * The int is autoboxed into mType, so once this is called the type is always written, even
         * when it is 0.
         */
        public Builder mType(int mType) {

            this.mType = mType;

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

            if (uniqueId != null) bundle.putString(Keys.UNIQUE_ID, uniqueId);

            if (addressModel != null) bundle.putParcelable(Keys.ADDRESS_MODEL, addressModel);

            // Unboxed by putInt; this is reached only for a non-null mType, so it cannot throw a
            // NullPointerException.
            if (mType != null) bundle.putInt(Keys.M_TYPE, mType);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SendAddressActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }


        /**
         * Starts with options only when they were set, then overrides the transition only for an
         * Activity context. With no animation ids set, both are 0, which the platform treats as no
         * animation.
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

        public boolean hasAddressModel() {
            return !isNull() && bundle.containsKey(Keys.ADDRESS_MODEL);
        }

        public Location addressModel() {
            return isNull() ? null : (Location) bundle.getParcelable(Keys.ADDRESS_MODEL);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * getInt returns defaultValue when the key is missing or holds a non-int value. For
         * example, with no M_TYPE key, mType(3) gives 3.
         */
        public int mType(int defaultValue) {
            return (isNull()) ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }


        public void into(SendAddressActivity target) {

            if (hasUniqueId()) target.uniqueId = uniqueId();

            if (hasAddressModel()) target.addressModel = addressModel();

            // Passing the target's current value as the default keeps that value when the stored
            // entry cannot be read as an int.
            if (hasMType()) target.mType = mType(target.mType);

        }

    }
}
