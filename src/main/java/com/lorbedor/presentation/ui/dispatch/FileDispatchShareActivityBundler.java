/*
 * Passes the launch arguments of FileDispatchShareActivity through Intent extras: a downloaded
 * flag, a Node, a PreviewModel and a Class. Builder stores each argument that was set under its
 * Keys name and starts the activity. Parser reads the same names, and its into copies whatever is
 * present onto the activity's fields. saveState and restoreState read and write no fields.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of FileDispatchShareActivity, and saves and restores
 * its state fields.
 */
public class FileDispatchShareActivityBundler {
    /**
     * Passed to Utils.silentCast as its last argument when mClass is read back.
     */
    public static final String TAG = "FileDispatchShareActivityBundler";

    /**
     * Extra names used both by Builder.bundle and by every Parser getter; the two sides must agree
     * on each string.
     */
    public interface Keys {
        String M_IS_DOWNLOADED = "m_is_downloaded";
        String M_NODE = "m_node";
        String M_PREVIEW_MODEL = "m_preview_model";
        String M_CLASS = "m_class";
    }

    /**
     * Returns the given Bundle, or a new empty one for null; nothing from target is written into
     * it.
     */
    public static Bundle saveState(FileDispatchShareActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Returns early on null and otherwise also does nothing, so target is never changed here.
     */
    public static void restoreState(FileDispatchShareActivity target, Bundle state) {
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
        // A null Intent, or one without extras, yields a Parser with isNull true, so every has*
        // check is false and every getter returns its default or null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * A boxed Boolean, so that when mIsDownloaded is never called it stays null and bundle()
         * omits the key; the setter takes a primitive, so once it is called the value cannot be
         * null.
         */
        private Boolean mIsDownloaded;
        private Node mNode;
        private PreviewModel mPreviewModel;
        private Class mClass;
        /**
         * Starts at 0 and is ORed by each addFlag call, so 4 and then 1 give 5; intent() sets the
         * final value on the Intent.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * When non-null, start passes it to the two-argument startActivity; when null it uses the
         * plain call.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mIsDownloaded(boolean mIsDownloaded) {
            this.mIsDownloaded = mIsDownloaded;
            return this;
        }

        public Builder mNode(Node mNode) {
            this.mNode = mNode;
            return this;
        }

        public Builder mPreviewModel(PreviewModel mPreviewModel) {
            this.mPreviewModel = mPreviewModel;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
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
         * Only non-null values become extras: setting just mNode and mIsDownloaded(false) gives a
         * Bundle with m_node and m_is_downloaded=false, and Parser then reports hasMPreviewModel
         * and hasMClass as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mIsDownloaded != null) {
                // Unboxing happens only after the null check above it.
                bundle.putBoolean(Keys.M_IS_DOWNLOADED, mIsDownloaded);
            }
            if (mNode != null) {
                bundle.putParcelable(Keys.M_NODE, mNode);
            }
            if (mPreviewModel != null) {
                bundle.putParcelable(Keys.M_PREVIEW_MODEL, mPreviewModel);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FileDispatchShareActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any existing flags with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The animation override runs only when context is an Activity; from any other Context
            // the two animation ids are ignored.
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
         * Tells an explicit false apart from an absent key, which the boolean getter alone cannot
         * do.
         */
        public boolean hasMIsDownloaded() {
            return !isNull() && bundle.containsKey(Keys.M_IS_DOWNLOADED);
        }

        public boolean mIsDownloaded(boolean defaultValue) {
            // defaultValue comes back both for a null Bundle and for a missing key.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_DOWNLOADED, defaultValue);
        }

        public boolean hasMNode() {
            return !isNull() && bundle.containsKey(Keys.M_NODE);
        }

        public Node mNode() {
            return isNull() ? null : (Node) bundle.getParcelable(Keys.M_NODE);
        }

        public boolean hasMPreviewModel() {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_MODEL);
        }

        public PreviewModel mPreviewModel() {
            // Casts the stored parcelable to PreviewModel; an absent key gives null.
            return isNull() ? null : (PreviewModel) bundle.getParcelable(Keys.M_PREVIEW_MODEL);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Checks hasMClass first, then hands the stored Serializable to silentCast along with
            // the field name, the expected type name, a null default and TAG.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        /**
         * Copies only the keys that are present, so any field not sent in the Intent keeps the
         * activity's current value.
         */
        public void into(FileDispatchShareActivity target) {
            if (hasMIsDownloaded()) {
                // The activity's current value is passed as the default, so an entry of another
                // type under this key also leaves the field unchanged.
                target.mIsDownloaded = mIsDownloaded(target.mIsDownloaded);
            }
            if (hasMNode()) {
                target.mNode = mNode();
            }
            if (hasMPreviewModel()) {
                target.mPreviewModel = mPreviewModel();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
        }
    }
}
