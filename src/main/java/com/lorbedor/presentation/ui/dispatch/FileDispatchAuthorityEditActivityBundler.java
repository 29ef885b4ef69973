/*
 * Carries the launch arguments of FileDispatchAuthorityEditActivity through an Intent. A caller
 * chains setters on Builder, which writes only the non-null values into a Bundle under the Keys
 * names and then starts the activity. The activity reads those values back through Parser, whose
 * into copies them onto its fields. Builder and Parser share nothing but the Keys strings, so a
 * key renamed on one side must be renamed on the other. saveState and restoreState read and write
 * no fields.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;
import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of FileDispatchAuthorityEditActivity, and saves and
 * restores its state fields.
 */
public class FileDispatchAuthorityEditActivityBundler {
    /**
     * Passed to Utils.silentCast as its last argument when mClass is read back.
     */
    public static final String TAG = "FileDispatchAuthorityEditActivityBundler";

    /**
     * Extra names used both by Builder.bundle and by every Parser getter; a value is found only
     * under the same name it was written with.
     */
    public interface Keys {
        String M_NODE = "m_node";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    /**
     * Returns the given Bundle, or a new empty one when state is null; nothing from target is
     * stored in it.
     */
    public static Bundle saveState(FileDispatchAuthorityEditActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Returns early on null and otherwise also does nothing, so target is left unchanged either
     * way.
     */
    public static void restoreState(FileDispatchAuthorityEditActivity target, Bundle state) {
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
        // A null Intent, like an Intent whose getExtras is null, gives a Parser whose isNull is
        // true, so every has* check is false and every getter returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Node mNode;
        private Class mClass;
        private String mId;
        /**
         * Starts at 0 and is combined by addFlag, then set on the Intent in intent(); with no
         * addFlag call the Intent carries no flags.
         */
        private int flags;
        /**
         * Both animation ids start at 0, and start passes them to overridePendingTransition even
         * when they were never set.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * When non-null, start passes it as the second startActivity argument; when null it uses
         * the one-argument call.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mNode(Node mNode) {
            this.mNode = mNode;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        /**
         * Each call ORs in another bit, so calls accumulate: adding flag 4 and then flag 1 leaves
         * flags at 5.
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
         * Unset (null) fields are left out rather than stored as null, so the matching Parser.has*
         * check is false and into leaves that activity field as it was.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mNode != null) {
                bundle.putParcelable(Keys.M_NODE, mNode);
            }
            if (mClass != null) {
                // Stored as a Serializable; Parser converts it back to Class through silentCast.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            // Explicit Intent for FileDispatchAuthorityEditActivity; setFlags replaces any
            // existing flags with the accumulated value.
            Intent intent = new Intent(context, FileDispatchAuthorityEditActivity.class);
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
            // The transition override runs only when context is an Activity; from any other
            // Context, enterAnimRes and exitAnimRes are ignored.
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

        /**
         * Every has* check calls this first, so a Parser built from a null Bundle reports no keys.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMNode() {
            return !isNull() && bundle.containsKey(Keys.M_NODE);
        }

        public Node mNode() {
            // Casts the stored parcelable to Node; an absent key gives null.
            return isNull() ? null : (Node) bundle.getParcelable(Keys.M_NODE);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Checks hasMClass first, then hands the stored Serializable to silentCast along with
            // the field name, the expected type name, a null default and TAG.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // getString gives null when the key is absent.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        /**
         * Copies only the keys that are present, so a field the caller never set keeps the
         * activity's current value.
         */
        public void into(FileDispatchAuthorityEditActivity target) {
            if (hasMNode()) {
                target.mNode = mNode();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
        }
    }
}
