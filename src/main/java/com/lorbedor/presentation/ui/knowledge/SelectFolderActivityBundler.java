/*
 * Carries the mFor mode into and out of SelectFolderActivity. Builder puts the mode into the
 * launch extras under Keys.M_FOR and starts the activity. Parser reads those extras back, and into
 * copies the value onto the activity only when the key is present. saveState and restoreState keep
 * the same field across recreation under the separate key "mFor".
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectFolderActivityBundler {
    public static final String TAG = SelectFolderActivityBundler.class.getSimpleName();

    public interface Keys {
        public static final String M_FOR = "m_for";
    }

    /**
     * A null state gets a fresh Bundle, so callers can use the returned bundle in every case.
     */
    public static Bundle saveState(SelectFolderActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        state.putInt("mFor", target.mFor);
        return state;
    }

    public static void restoreState(SelectFolderActivity target, Bundle state) {
        if (state != null) {
            // The current value is the fallback, so a state without the key leaves mFor as it is.
            target.mFor = state.getInt("mFor", target.mFor);
        }
    }

    public static class Builder {
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        /**
         * Boxed so an unset mode is left out of the extras and the activity keeps its default of
         * Upload.
         */
        private Integer mFor;
        private Bundle options;

        private Builder() {
        }

        public Builder mFor(int mFor) {
            this.mFor = Integer.valueOf(mFor);
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR; intent applies them with setFlags, so they replace any flags
            // already on the Intent.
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
            if (this.mFor != null) {
                bundle.putInt(Keys.M_FOR, this.mFor.intValue());
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectFolderActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * With no options the plain startActivity is used; the transition override runs only for
         * an Activity context, and unset animations pass 0 for both.
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser whose isNull is true, so every read returns its default.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMFor() {
            return (isNull() || !this.bundle.containsKey(Keys.M_FOR)) ? false : true;
        }

        public int mFor(int def) {
            return !isNull() ? this.bundle.getInt(Keys.M_FOR, def) : def;
        }

        public void into(SelectFolderActivity target) {
            // For example, extras from build().mFor(For.Move) hold m_for=1, so into sets
            // target.mFor to 1; without the key the field keeps its current value.
            if (hasMFor()) {
                target.mFor = mFor(target.mFor);
            }
        }
    }
}
