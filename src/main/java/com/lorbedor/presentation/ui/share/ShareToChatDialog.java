/*
 * Builds a confirmation dialog for sharing to chat sessions. The title joins the session names,
 * the body lists the share text, the URL and the file names one per line, and an input field takes
 * an optional message. When the user presses send, the typed message goes to the SendAction.
 * Setters are chained before build, and the sessions list must be non-null because build iterates
 * it.
 */
package com.lorbedor.presentation.ui.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;

import java.io.File;
import java.util.ArrayList;

/**
 * Confirms sharing text, a link or files to the chosen chats, with an optional message of the
 * user's own.
 */
public class ShareToChatDialog {

    /**
     * Told when the user confirms; attachMessage is the typed message (may be empty).
     */
    public interface SendAction {
        /**
         * Receives "" rather than null when there is no input text.
         */
        void onSend(String attachMessage);
    }

    public static class Builder {
        private final Context mContext;
        private final ArrayList<Session> mSessions;
        private final int mFromSourceType;
        private String mShareText;
        private String mShareURL;
        private ArrayList<File> mShareFiles;
        private SendAction mSendAction;

        public Builder(Context context, ArrayList<Session> sessions, int fromSourceType) {
            mContext = context;
            mSessions = sessions;
            mFromSourceType = fromSourceType;
        }

        public Builder setShareText(String shareText) {
            mShareText = shareText;
            return this;
        }

        public Builder setShareURL(String shareURL) {
            mShareURL = shareURL;
            return this;
        }

        public Builder setShareFiles(ArrayList<File> shareFiles) {
            mShareFiles = shareFiles;
            return this;
        }

        public Builder setSendAction(SendAction sendAction) {
            mSendAction = sendAction;
            return this;
        }

        public MaterialDialog build() {
            // Names are joined with ", " and no trailing separator: sessions A and B give the
            // title "A, B", and an empty list gives an empty title.
            StringBuilder names = new StringBuilder();
            for (Session session : mSessions) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(session.name);
            }
            StringBuilder content = new StringBuilder();
            if (!TextUtils.isEmpty(mShareText)) {
                content.append(mShareText);
            }
            if (!TextUtils.isEmpty(mShareURL)) {
                // A newline goes before a part only when something precedes it. For example, text
                // "hi", URL u and file x.pdf give "hi\nu\nx.pdf". Null or empty text and URL are
                // skipped.
                content.append(content.length() > 0 ? "\n" : "").append(mShareURL);
            }
            if (mShareFiles != null) {
                for (File file : mShareFiles) {
                    content.append(content.length() > 0 ? "\n" : "").append(file.getName());
                }
            }
            return new MaterialDialog.Builder(mContext)
                    .title(names.toString())
                    .content(content.toString())
                    .input(mContext.getString(R.string.share_attach_message_hint), "", true, new MaterialDialog.InputCallback() {
                        // Left empty because the message is read from the input field when send is
                        // pressed. allowEmpty true in input(...) keeps send usable with no
                        // message.
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        }
                    })
                    .positiveText(R.string.send)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Without a SendAction, send just closes the dialog.
                            if (mSendAction != null) {
                                // Handles a dialog with no input field; a missing field or missing
                                // text becomes an empty message.
                                CharSequence input = dialog.getInputEditText() == null ? null : dialog.getInputEditText().getText();
                                mSendAction.onSend(input == null ? "" : input.toString());
                            }
                        }
                    })
                    .build();
        }
    }
}
