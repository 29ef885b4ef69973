/*
 * Passes a Post, stored as a Parcelable under "m_post", and a String id under "m_post_id" into
 * PostDetailActivity's extras. Builder collects those values plus flags, animations and options,
 * and bundle(), intent() or start() turn them into extras. On the receiving side, parse(...) wraps
 * the extras, and Parser.into copies each present key onto the activity's fields.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.post.Post;

/**
 * Builds and reads the launch Intent extras of PostDetailActivity, and saves and restores its
 * state fields.
 */
public class PostDetailActivityBundler {
    public static final String TAG = "PostDetailActivityBundler";

    public interface Keys {
        String M_POST = "m_post";
        String M_POST_ID = "m_post_id";
    }

    /**
     * Returns state, or a new empty Bundle when it is null. No field of the target is written.
     */
    public static Bundle saveState(PostDetailActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(PostDetailActivity target, Bundle state) {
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
        // With a null Intent or no extras, every has-method returns false and both getters return
        // null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Both are references, so null means unset. No key is written for either until its setter
         * gets a non-null value.
         */
        private Post mPost;
        private String mPostId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mPost(Post mPost) {
            this.mPost = mPost;
            return this;
        }

        public Builder mPostId(String mPostId) {
            this.mPostId = mPostId;
            return this;
        }

        public Builder addFlag(int flag) {
            // OR-ed in, e.g. 0x1 then 0x4 gives 0x5.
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
            if (mPost != null) {
                bundle.putParcelable(Keys.M_POST, mPost);
            }
            if (mPostId != null) {
                bundle.putString(Keys.M_POST_ID, mPostId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtras(bundle());
            // Replaces the Intent's flags with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Uses the single-argument startActivity when no options were given. The Intent is
            // built fresh by intent(context) either way.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The animation override needs an Activity context. Both resources are 0 unless set.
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

        public boolean hasMPost() {
            return !isNull() && bundle.containsKey(Keys.M_POST);
        }

        public Post mPost() {
            // Null when the bundle is null or has no "m_post". The cast assumes whatever is stored
            // under that key is a Post.
            return isNull() ? null : (Post) bundle.getParcelable(Keys.M_POST);
        }

        public boolean hasMPostId() {
            return !isNull() && bundle.containsKey(Keys.M_POST_ID);
        }

        public String mPostId() {
            return isNull() ? null : bundle.getString(Keys.M_POST_ID);
        }

        public void into(PostDetailActivity target) {
            // A field is left untouched when its key is absent, so values the activity already
            // holds survive.
            if (hasMPost()) {
                target.mPost = mPost();
            }
            if (hasMPostId()) {
                target.mPostId = mPostId();
            }
        }
    }
}
