/*
 * Packs the launch arguments of SearchActivity into a Bundle or Intent and reads them back. A
 * Builder collects optional values and leaves out any that were never set; it can then start the
 * activity with flags, launch options and a transition. A Parser wraps the received extras and
 * copies into the activity only the keys that are present, so the activity's fields keep their own
 * defaults otherwise. Both sides rely on the same key strings in Keys for the round trip to work.
 */
package com.lorbedor.presentation.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearchActivityBundler {
    public static final String TAG = "SearchActivityBundler";

    /**
     * Extra keys written by Builder.bundle and read by Parser. If the two sides ever used
     * different strings, Parser would find no key and the activity would keep its defaults.
     */
    public interface Keys {
        String M_TYPE = "m_type";
        String M_SELECTED_COMPANY_ID = "m_selected_company_id";
        String M_KEYWORDS = "m_keywords";
        String M_SHOW_TASK_INIT_VIEW = "m_show_task_init_view";
        String M_SYNC_FIRST = "m_sync_first";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without writing any activity
     * field into it. restoreState below likewise reads nothing, so no instance state passes
     * through this class.
     */
    public static Bundle saveState(SearchActivity activity, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(SearchActivity activity, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a parser over null. Its has-methods all return false and its getters
     * return the default or null, so callers need no separate null check.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Intent flags, combined by addFlag with bitwise OR and applied in intent() with setFlags,
         * which replaces any flags the intent already had.
         */
        private int flags;
        /**
         * Boxed so that null means the caller never set the value. bundle() then writes no key for
         * it, and the receiving side keeps its own default.
         */
        private Integer mType;
        private String mSelectedCompanyId;
        private String mKeywords;
        private Boolean mShowTaskInitView;
        private Boolean mSyncFirst;

        private Bundle options;
        /**
         * Transition resources passed to overridePendingTransition; both stay 0 unless set.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mSelectedCompanyId(String mSelectedCompanyId) {
            this.mSelectedCompanyId = mSelectedCompanyId;
            return this;
        }

        public Builder mKeywords(String mKeywords) {
            this.mKeywords = mKeywords;
            return this;
        }

        public Builder mShowTaskInitView(boolean mShowTaskInitView) {
            this.mShowTaskInitView = mShowTaskInitView;
            return this;
        }

        public Builder mSyncFirst(boolean mSyncFirst) {
            this.mSyncFirst = mSyncFirst;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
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
         * Builds a fresh bundle on each call and writes only the values that were set. For
         * example, after build().mKeywords("abc") the bundle holds only the m_keywords key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mSelectedCompanyId != null) {
                bundle.putString(Keys.M_SELECTED_COMPANY_ID, mSelectedCompanyId);
            }
            if (mKeywords != null) {
                bundle.putString(Keys.M_KEYWORDS, mKeywords);
            }
            if (mShowTaskInitView != null) {
                bundle.putBoolean(Keys.M_SHOW_TASK_INIT_VIEW, mShowTaskInitView);
            }
            if (mSyncFirst != null) {
                bundle.putBoolean(Keys.M_SYNC_FIRST, mSyncFirst);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Without options the one-argument startActivity is used. The transition override runs
         * right after starting and only when the context is an Activity, because a plain Context
         * has no overridePendingTransition.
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
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when the parser wraps no bundle, as after parsing a null intent or an intent whose
         * getExtras returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Returns defValue when there is no bundle or no m_type key. Bundle.getInt also falls back
         * to defValue when the key holds a value of another type.
         */
        public int mType(int defValue) {
            return !isNull() ? bundle.getInt(Keys.M_TYPE, defValue) : defValue;
        }

        public boolean hasMSelectedCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_COMPANY_ID);
        }

        public String mSelectedCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_SELECTED_COMPANY_ID);
        }

        public boolean hasMKeywords() {
            return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
        }

        public String mKeywords() {
            return isNull() ? null : bundle.getString(Keys.M_KEYWORDS);
        }

        public boolean hasMShowTaskInitView() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TASK_INIT_VIEW);
        }

        public boolean mShowTaskInitView(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_SHOW_TASK_INIT_VIEW, defValue) : defValue;
        }

        public boolean hasMSyncFirst() {
            return !isNull() && bundle.containsKey(Keys.M_SYNC_FIRST);
        }

        public boolean mSyncFirst(boolean defValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_SYNC_FIRST, defValue) : defValue;
        }

        /**
         * Overwrites only the fields whose key is present, passing the activity's current value as
         * the default, so absent keys leave the activity unchanged. A present string key that
         * holds null sets the field to null.
         */
        public void into(SearchActivity activity) {
            if (hasMType()) {
                activity.mType = mType(activity.mType);
            }
            if (hasMSelectedCompanyId()) {
                activity.mSelectedCompanyId = mSelectedCompanyId();
            }
            if (hasMKeywords()) {
                activity.mKeywords = mKeywords();
            }
            if (hasMShowTaskInitView()) {
                activity.mShowTaskInitView = mShowTaskInitView(activity.mShowTaskInitView);
            }
            if (hasMSyncFirst()) {
                activity.mSyncFirst = mSyncFirst(activity.mSyncFirst);
            }
        }
    }
}
