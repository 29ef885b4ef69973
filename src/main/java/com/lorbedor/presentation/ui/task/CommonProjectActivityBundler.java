/*
 * Packs the arguments of CommonProjectActivity into Bundles and reads them back, using two
 * separate schemes. Builder collects optional values, writes only the ones that were set under the
 * Keys names, and start launches the activity with that Intent. On the receiving side, Parser
 * wraps the extras and into copies each present key onto the activity's fields, leaving the rest
 * at their current values. saveState and restoreState handle saved instance state under their own
 * camelCase key names, so a bundle from one scheme cannot be read by the other.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CommonProjectActivityBundler {
    public static final String TAG = "CommonProjectActivityBundler";

    /**
     * Reuses the caller's bundle when one is given and otherwise creates one, so the result is
     * never null. pageType is always written, but each string is written only when non-null, since
     * restoreState treats a missing key as "keep the current value".
     */
    public static Bundle saveState(CommonProjectActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }
        state.putInt("pageType", target.pageType);
        if(target.title != null) {
            state.putString("title", target.title);
        }
        if(target.companyId != null) {
            state.putString("companyId", target.companyId);
        }
        if(target.folderId != null) {
            state.putString("folderId", target.folderId);
        }
        return state;
    }

    /**
     * A null state, as on a first launch, leaves the target untouched. The target's current
     * pageType serves as the fallback, so a bundle without that key does not reset it to 0.
     */
    public static void restoreState(CommonProjectActivity target, Bundle state) {
        if(state == null) {
            return;
        }
        target.pageType = state.getInt("pageType", target.pageType);
        if(state.containsKey("title")) {
            target.title = state.getString("title");
        }
        if(state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
        if(state.containsKey("folderId")) {
            target.folderId = state.getString("folderId");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static Parser parse(Intent intent) {
        // Both a null intent and an intent without extras give a Parser over no bundle. In either
        // case every has-check is false and the getters return their defaults or null.
        return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
    }

    public interface Keys {
        String PAGE_TYPE = "page_type";
        String TITLE = "title";
        String COMPANY_ID = "company_id";
        String FOLDER_ID = "folder_id";
        String IS_FROM_PROJECT_DRIVE = "is_from_project_drive";
    }

    /**
     * Wraps a possibly null bundle, and each accessor tests isNull first so that no method
     * dereferences a missing bundle.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasPageType() {
            return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
        }

        public int pageType(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.PAGE_TYPE, defaultValue) : defaultValue;
        }

        public boolean hasTitle() {
            return !isNull() && bundle.containsKey(Keys.TITLE);
        }

        public String title() {
            return isNull() ? null : bundle.getString(Keys.TITLE);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasFolderId() {
            return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
        }

        public String folderId() {
            return isNull() ? null : bundle.getString(Keys.FOLDER_ID);
        }

        public boolean hasIsFromProjectDrive() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_PROJECT_DRIVE);
        }

        public boolean isFromProjectDrive(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_FROM_PROJECT_DRIVE, defaultValue) : defaultValue;
        }

        /**
         * Only keys that are actually present are copied, so any field the caller omitted keeps
         * the value the activity initialised it with. For pageType and isFromProjectDrive, the
         * field's own value is passed as the default, which applies only if the stored value has
         * another type.
         */
        public void into(CommonProjectActivity target) {
            if(hasPageType()) {
                target.pageType = pageType(target.pageType);
            }
            if(hasTitle()) {
                target.title = title();
            }
            if(hasCompanyId()) {
                target.companyId = companyId();
            }
            if(hasFolderId()) {
                target.folderId = folderId();
            }
            if(hasIsFromProjectDrive()) {
                target.isFromProjectDrive = isFromProjectDrive(target.isFromProjectDrive);
            }
        }
    }

    public static class Builder {
        /**
         * The boxed types let null mean "not set", so bundle() can leave the key out entirely
         * instead of writing 0 or false.
         */
        private Integer pageType;
        private String title;
        private String companyId;
        private String folderId;
        private Boolean isFromProjectDrive;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder folderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        public Builder isFromProjectDrive(boolean isFromProjectDrive) {
            this.isFromProjectDrive = isFromProjectDrive;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed, so calls accumulate: FLAG_ACTIVITY_NEW_TASK (0x10000000) followed
            // by FLAG_ACTIVITY_CLEAR_TOP (0x04000000) gives 0x14000000.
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
            if(pageType != null) {
                bundle.putInt(Keys.PAGE_TYPE, pageType);
            }
            if(title != null) {
                bundle.putString(Keys.TITLE, title);
            }
            if(companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if(folderId != null) {
                bundle.putString(Keys.FOLDER_ID, folderId);
            }
            if(isFromProjectDrive != null) {
                bundle.putBoolean(Keys.IS_FROM_PROJECT_DRIVE, isFromProjectDrive);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CommonProjectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces rather than adds, so the intent carries exactly the bits collected
            // by addFlag, and none at all if addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options, when set, are passed along as the activity options bundle. The transition
         * override runs only when the context is an Activity, and with no animation resources set
         * both ids stay 0, which means no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context)); // 开始 Activity
            } else {
                context.startActivity(intent(context), options); // 开始 Activity
            }
            if (context instanceof Activity) {
                ((Activity) context) // 添加动画
                        .overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
