/*
 * Carries one optional argument, a list of FolderMember, into ShareFolderMemberForCreateActivity
 * under the m_members key. Builder keeps the list plus the launch settings; bundle() writes the
 * list as a parcelable array list only when it is non-null, and intent() and start() wrap that
 * bundle in an Intent for the activity. On the receiving side, Parser.into assigns mMembers only
 * when the key is present, so an absent key leaves the field as it was. saveState and restoreState
 * move no values.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.FolderMember;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of ShareFolderMemberForCreateActivity, and saves and
 * restores its state fields.
 */
public class ShareFolderMemberForCreateActivityBundler {
    public static final String TAG = "ShareFolderMemberForCreateActivityBundler";

    public interface Keys {
        String M_MEMBERS = "m_members";
    }

    public static Bundle saveState(ShareFolderMemberForCreateActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ShareFolderMemberForCreateActivity target, Bundle state) {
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
        /**
         * Holds the caller's list reference until bundle() writes it; null means the key is
         * omitted.
         */
        private ArrayList<FolderMember> mMembers;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mMembers(ArrayList<FolderMember> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR; setFlags in intent() then replaces any flags already on the
            // Intent.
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
            if (mMembers != null) {
                bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ShareFolderMemberForCreateActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options is forwarded only when set; the transition override needs an Activity context,
         * and its animation ids default to 0, meaning no animation.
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
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMMembers() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
        }

        public ArrayList<FolderMember> mMembers() {
            // Null both for a null bundle and for a missing key.
            return isNull() ? null : bundle.<FolderMember>getParcelableArrayList(Keys.M_MEMBERS);
        }

        public void into(ShareFolderMemberForCreateActivity target) {
            if (hasMMembers()) {
                target.mMembers = mMembers();
            }
        }
    }
}
