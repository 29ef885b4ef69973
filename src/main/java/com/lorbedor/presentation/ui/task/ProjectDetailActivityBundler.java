/*
 * Carries ProjectDetailActivity's launch arguments between an Intent and its fields, and keeps
 * three of its String fields across state saves. Builder collects project id, company id, name and
 * page, and intent() or start() write only the set ones under the Keys names; Parser.into() copies
 * back only keys that are present. saveState and restoreState use a separate set of names taken
 * from the field names, so a saved-state Bundle and a launch-extras Bundle cannot stand in for
 * each other.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of ProjectDetailActivity, and saves and restores its
 * state fields.
 */
public class ProjectDetailActivityBundler {
    public static final String TAG = "ProjectDetailActivityBundler";

    /**
     * Launch extras names; saved state uses camel-case field names such as "projectId" instead.
     */
    public interface Keys {
        String PROJECT_ID = "project_id";
        String COMPANY_ID = "company_id";
        String NAME = "name";
        String CURRENT_PAGE = "current_page";
    }

    /**
     * Null fields are skipped, so after restoreState such a field keeps whatever value it already
     * held.
     */
    public static Bundle saveState(ProjectDetailActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.projectId != null) {
            state.putString("projectId", target.projectId);
        }
        if (target.companyId != null) {
            state.putString("companyId", target.companyId);
        }
        if (target.name != null) {
            state.putString("name", target.name);
        }
        return state;
    }

    /**
     * Must read the exact literals saveState wrote; an absent key leaves the field unchanged.
     */
    public static void restoreState(ProjectDetailActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("projectId")) {
            target.projectId = state.getString("projectId");
        }
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
        if (state.containsKey("name")) {
            target.name = state.getString("name");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one without extras, yields a Parser over null whose has-checks all return
     * false.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String projectId;
        private String companyId;
        private String name;
        /**
         * Boxed so an unset page is left out of the extras; currentPage(0) still writes 0, since
         * only null is skipped.
         */
        private Integer currentPage;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder currentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder addFlag(int flag) {
            // OR-combined, so repeated calls add bits and none can be removed.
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
            if (projectId != null) {
                bundle.putString(Keys.PROJECT_ID, projectId);
            }
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (name != null) {
                bundle.putString(Keys.NAME, name);
            }
            if (currentPage != null) {
                bundle.putInt(Keys.CURRENT_PAGE, currentPage);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectDetailActivity.class);
            intent.putExtras(bundle());
            // Any flags on the new Intent are replaced by the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // options is handed to startActivity as the activity options Bundle.
                context.startActivity(intent(context), options);
            }
            // The transition override only happens when context is an Activity; a Service or
            // Application context starts without it.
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

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            return isNull() ? null : bundle.getString(Keys.PROJECT_ID);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasName() {
            return !isNull() && bundle.containsKey(Keys.NAME);
        }

        public String name() {
            return isNull() ? null : bundle.getString(Keys.NAME);
        }

        public boolean hasCurrentPage() {
            return !isNull() && bundle.containsKey(Keys.CURRENT_PAGE);
        }

        public int currentPage(int defaultValue) {
            // Both a null bundle and a missing key give defaultValue.
            return isNull() ? defaultValue : bundle.getInt(Keys.CURRENT_PAGE, defaultValue);
        }

        public void into(ProjectDetailActivity target) {
            if (hasProjectId()) {
                // Each field is overwritten only when its key is present, even if the stored value
                // is null.
                target.projectId = projectId();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasName()) {
                target.name = name();
            }
            if (hasCurrentPage()) {
                // For extras holding current_page 2, the field becomes 2; with no such key, into()
                // keeps the field's current value.
                target.currentPage = currentPage(target.currentPage);
            }
        }
    }
}
