/*
 * Carries NodeListActivity's five arguments through Intent extras: an int type, a Parcelable root
 * Node and three booleans. Builder keeps each value in a nullable field, bundle() writes only the
 * values that were set, and intent() or start() wraps that bundle in an explicit Intent for
 * NodeListActivity. On the receiving side, parse() wraps the extras in a Parser, whose has/get
 * pairs accept a null bundle and whose into() copies the values that are present onto the
 * activity. Both sides take their key names from Keys, so renaming one constant breaks the round
 * trip.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Builds and reads the launch Intent extras of NodeListActivity, and saves and restores its state
 * fields.
 */
public class NodeListActivityBundler {
    public static final String TAG = "NodeListActivityBundler";

    /**
     * These are the extra names shared by Builder.bundle() and the Parser getters, and a value is
     * read back only under the same constant it was written with.
     */
    public interface Keys {
        String TYPE = "type";
        String ROOT_NODE = "root_node";
        String EDITABLE = "editable";
        String IS_FROM_SHARE_K_C_FOLDER_URL = "is_from_share_k_c_folder_url";
        String IS_SHARED_CLICK = "is_shared_click";
    }

    /**
     * Writes no fields; it returns the given state, or a new empty Bundle when state is null, so
     * the result is never null.
     */
    public static Bundle saveState(NodeListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NodeListActivity target, Bundle state) {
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
        // A null Intent, or one whose getExtras() gives null, yields a Parser whose isNull() is
        // true, so each getter returns its default, or null for rootNode().
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Each boxed field stays null until its setter runs, which lets bundle() tell "not set" apart
     * from false or 0; for example, build().editable(false).bundle() holds exactly one key,
     * editable=false.
     */
    public static class Builder {
        private Integer type;
        private Node rootNode;
        private Boolean editable;
        private Boolean isFromShareKCFolderUrl;
        private Boolean isSharedClick;
        /**
         * Holds the OR of every flag passed to addFlag and starts at 0; for example,
         * addFlag(1).addFlag(4) leaves 5.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder rootNode(Node rootNode) {
            this.rootNode = rootNode;
            return this;
        }

        public Builder editable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder isFromShareKCFolderUrl(boolean isFromShareKCFolderUrl) {
            this.isFromShareKCFolderUrl = isFromShareKCFolderUrl;
            return this;
        }

        public Builder isSharedClick(boolean isSharedClick) {
            this.isSharedClick = isSharedClick;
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
         * Unset arguments are left out instead of being written as defaults, so the reader's
         * hasX() returns false and into() keeps the activity's own field value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (rootNode != null) {
                bundle.putParcelable(Keys.ROOT_NODE, rootNode);
            }
            if (editable != null) {
                bundle.putBoolean(Keys.EDITABLE, editable);
            }
            if (isFromShareKCFolderUrl != null) {
                bundle.putBoolean(Keys.IS_FROM_SHARE_K_C_FOLDER_URL, isFromShareKCFolderUrl);
            }
            if (isSharedClick != null) {
                bundle.putBoolean(Keys.IS_SHARED_CLICK, isSharedClick);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NodeListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is applied only when the context is an Activity, right after the
            // start; if neither resource was set, both ids are 0, which means no animation.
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * getInt also falls back to defaultValue when the key holds a non-int value, so hasType()
         * is the only way to tell a stored value equal to the default from a missing one.
         */
        public int type(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasRootNode() {
            return !isNull() && bundle.containsKey(Keys.ROOT_NODE);
        }

        public Node rootNode() {
            // A missing root_node or a null bundle gives null, since this getter takes no default.
            return isNull() ? null : (Node) bundle.getParcelable(Keys.ROOT_NODE);
        }

        public boolean hasEditable() {
            return !isNull() && bundle.containsKey(Keys.EDITABLE);
        }

        public boolean editable(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.EDITABLE, defaultValue);
        }

        public boolean hasIsFromShareKCFolderUrl() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_SHARE_K_C_FOLDER_URL);
        }

        public boolean isFromShareKCFolderUrl(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_SHARE_K_C_FOLDER_URL, defaultValue);
        }

        public boolean hasIsSharedClick() {
            return !isNull() && bundle.containsKey(Keys.IS_SHARED_CLICK);
        }

        public boolean isSharedClick(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SHARED_CLICK, defaultValue);
        }

        /**
         * Copies only the keys that are present and passes the target's current field as the
         * default, so absent extras leave the activity's initial values alone; for example, extras
         * holding only editable=true change editable and nothing else.
         */
        public void into(NodeListActivity target) {
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasRootNode()) {
                target.rootNode = rootNode();
            }
            if (hasEditable()) {
                target.editable = editable(target.editable);
            }
            if (hasIsFromShareKCFolderUrl()) {
                target.isFromShareKCFolderUrl = isFromShareKCFolderUrl(target.isFromShareKCFolderUrl);
            }
            if (hasIsSharedClick()) {
                target.isSharedClick = isSharedClick(target.isSharedClick);
            }
        }
    }
}
