/*
 * Carries four LoginActivity inputs (account, encrypted password and two booleans) from a caller
 * into the activity's fields, and keeps those fields across state save and restore. Builder
 * collects values, bundle() writes only the values that were set under the snake_case names in
 * Keys, and intent or start launches the activity. On the receiving side, parse wraps the extras
 * and into copies each key that is present onto the target. saveState and restoreState use field
 * names as keys instead, so only "account" is shared between launch extras and saved state.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of LoginActivity, and saves and restores its state
 * fields.
 */
public class LoginActivityBundler {
    public static final String TAG = "LoginActivityBundler";

    public interface Keys {
        String ACCOUNT = "account";
        String ENCRYPT_PASSWORD = "encrypt_password";
        String IS_FROM_WELCOME_PAGE = "is_from_welcome_page";
        String IS_JUST_FOR_AUTHORIZE = "is_just_for_authorize";
    }

    public static Bundle saveState(LoginActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // Null strings are not written. restoreState's containsKey check then keeps the target's
        // current value for them.
        if (target.account != null) {
            state.putString("account", target.account);
        }
        if (target.encryptPassword != null) {
            state.putString("encryptPassword", target.encryptPassword);
        }
        // Both booleans are always written, because a primitive field has no unset state.
        state.putBoolean("isFromWelcomePage", target.isFromWelcomePage);
        state.putBoolean("isJustForAuthorize", target.isJustForAuthorize);
        return state;
    }

    public static void restoreState(LoginActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // This is checked with containsKey because a null default from getString would otherwise
        // overwrite the field.
        if (state.containsKey("account")) {
            target.account = state.getString("account");
        }
        if (state.containsKey("encryptPassword")) {
            target.encryptPassword = state.getString("encryptPassword");
        }
        // The field's current value is the default, so a missing key leaves it unchanged.
        target.isFromWelcomePage = state.getBoolean("isFromWelcomePage", target.isFromWelcomePage);
        target.isJustForAuthorize = state.getBoolean("isJustForAuthorize", target.isJustForAuthorize);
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
        private String account;
        private String encryptPassword;
        /**
         * Boxed Boolean, so that null means the value was never set; bundle() then omits the key
         * and the activity keeps its own default.
         */
        private Boolean isFromWelcomePage;
        private Boolean isJustForAuthorize;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder encryptPassword(String encryptPassword) {
            this.encryptPassword = encryptPassword;
            return this;
        }

        public Builder isFromWelcomePage(boolean isFromWelcomePage) {
            this.isFromWelcomePage = isFromWelcomePage;
            return this;
        }

        public Builder isJustForAuthorize(boolean isJustForAuthorize) {
            this.isJustForAuthorize = isJustForAuthorize;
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
         * Example: build().account("a").isFromWelcomePage(true).bundle() holds two keys, account
         * and is_from_welcome_page, while encrypt_password and is_just_for_authorize are absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (account != null) {
                bundle.putString(Keys.ACCOUNT, account);
            }
            if (encryptPassword != null) {
                bundle.putString(Keys.ENCRYPT_PASSWORD, encryptPassword);
            }
            if (isFromWelcomePage != null) {
                bundle.putBoolean(Keys.IS_FROM_WELCOME_PAGE, isFromWelcomePage);
            }
            if (isJustForAuthorize != null) {
                bundle.putBoolean(Keys.IS_JUST_FOR_AUTHORIZE, isJustForAuthorize);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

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

        /**
         * The has methods tell an absent key apart from a stored null or false, which the getters
         * alone cannot do.
         */
        public boolean hasAccount() {
            return !isNull() && bundle.containsKey(Keys.ACCOUNT);
        }

        public String account() {
            return isNull() ? null : bundle.getString(Keys.ACCOUNT);
        }

        public boolean hasEncryptPassword() {
            return !isNull() && bundle.containsKey(Keys.ENCRYPT_PASSWORD);
        }

        public String encryptPassword() {
            return isNull() ? null : bundle.getString(Keys.ENCRYPT_PASSWORD);
        }

        public boolean hasIsFromWelcomePage() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_WELCOME_PAGE);
        }

        /**
         * Returns defaultValue when there is no bundle or the key is missing.
         */
        public boolean isFromWelcomePage(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_WELCOME_PAGE, defaultValue);
        }

        public boolean hasIsJustForAuthorize() {
            return !isNull() && bundle.containsKey(Keys.IS_JUST_FOR_AUTHORIZE);
        }

        public boolean isJustForAuthorize(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_JUST_FOR_AUTHORIZE, defaultValue);
        }

        /**
         * Only keys that are present are copied. An Intent built elsewhere without these extras
         * therefore leaves all four fields at their current values.
         */
        public void into(LoginActivity target) {
            if (hasAccount()) {
                target.account = account();
            }
            if (hasEncryptPassword()) {
                target.encryptPassword = encryptPassword();
            }
            if (hasIsFromWelcomePage()) {
                target.isFromWelcomePage = isFromWelcomePage(target.isFromWelcomePage);
            }
            if (hasIsJustForAuthorize()) {
                target.isJustForAuthorize = isJustForAuthorize(target.isJustForAuthorize);
            }
        }
    }
}
