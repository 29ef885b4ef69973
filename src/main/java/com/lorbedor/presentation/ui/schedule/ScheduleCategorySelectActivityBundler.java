/*
 * Moves the two optional category arguments of ScheduleCategorySelectActivity between a caller and
 * the activity. Builder holds the category list and single category plus launch flags, animations
 * and options; bundle() writes each argument only when it is non-null, intent() puts that bundle
 * into an explicit Intent, and start() launches it. Parser reads the same keys back, and into()
 * copies them into the activity's @Arg fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of ScheduleCategorySelectActivity, and saves and
 * restores its state fields.
 */
public class ScheduleCategorySelectActivityBundler {
    public static final String TAG = "ScheduleCategorySelectActivityBundler";

    public interface Keys {
        /**
         * Builder.bundle() and Parser share these keys, and a value is found only under the name
         * it was written with.
         */
        String SELECT_CATEGORIES = "select_categories";
        String SELECT_CATEGORY = "select_category";
    }

    /**
     * Returns the given bundle, or a new one when it is null; no activity field is written into
     * it.
     */
    public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Returns at once on null and reads nothing otherwise.
     */
    public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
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
        private ArrayList<ScheduleCategoryVM> selectCategories;
        private ScheduleCategoryVM selectCategory;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        /**
         * Stores the reference as given; it is written to the bundle only when bundle() runs.
         */
        public Builder selectCategories(ArrayList<ScheduleCategoryVM> selectCategories) {
            this.selectCategories = selectCategories;
            return this;
        }

        public Builder selectCategory(ScheduleCategoryVM selectCategory) {
            this.selectCategory = selectCategory;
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
         * Each argument is put only when it is non-null, so a missing key later means the caller
         * never set it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (selectCategories != null) {
                // Stored as a Parcelable list and read back with getParcelableArrayList under the
                // same key.
                bundle.putParcelableArrayList(Keys.SELECT_CATEGORIES, selectCategories);
            }
            if (selectCategory != null) {
                bundle.putParcelable(Keys.SELECT_CATEGORY, selectCategory);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleCategorySelectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the OR of every addFlag call, or 0 if
            // there was none.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Without options the one-argument startActivity is used; with options, that Bundle is
         * passed along.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition can only be overridden from an Activity; for any other Context,
            // enterAnimRes and exitAnimRes go unused.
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

        public boolean hasSelectCategories() {
            // False both for a null bundle and for a bundle that lacks the key, and into() relies
            // on this to leave the field alone.
            return !isNull() && bundle.containsKey(Keys.SELECT_CATEGORIES);
        }

        public ArrayList<ScheduleCategoryVM> selectCategories() {
            // Null when the bundle is null or the key is absent, since getParcelableArrayList
            // returns null for a missing key.
            return isNull() ? null : bundle.<ScheduleCategoryVM>getParcelableArrayList(Keys.SELECT_CATEGORIES);
        }

        public ScheduleCategoryVM selectCategory() {
            // Follows the same null rules as selectCategories(): no bundle or no key gives null.
            return isNull() ? null : bundle.<ScheduleCategoryVM>getParcelable(Keys.SELECT_CATEGORY);
        }

        public void into(ScheduleCategorySelectActivity target) {
            // The list is copied only when the key is present, so otherwise the field keeps its
            // value, and initData later substitutes an empty list.
            if (hasSelectCategories()) {
                target.selectCategories = selectCategories();
            }
            // selectCategory is assigned unconditionally: with no key or no bundle the field is
            // set to null, and the activity treats it as absent.
            target.selectCategory = selectCategory();
        }
    }
}
