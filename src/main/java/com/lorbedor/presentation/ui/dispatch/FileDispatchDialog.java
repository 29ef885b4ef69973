/*
 * Builds a MaterialDialog that asks for confirmation before sending. Its content lists the
 * receiving sessions' names joined by commas, then puts the dispatched file's name on a new line,
 * and it offers an optional text input that is passed to the send action. Builder only collects
 * the sessions, the action and the entity; build reads them when it is called, so setter calls
 * made after build do not change a dialog already built.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Confirms sending a dispatched file to chats: shows the receivers and the file, takes an optional
 * message and hands it to the send action.
 */
public class FileDispatchDialog {

    public static class Builder {
        /**
         * Starts as an empty list, so build works when sessions() is never called; passing null to
         * sessions() makes the loop in build throw.
         */
        private List<Session> mSessions = new ArrayList<>();
        private Action1<String> mSendAction;
        private FileDispatchEntity mDispatchEntity;

        public Builder sessions(List<Session> sessions) {
            mSessions = sessions;
            return this;
        }

        public Builder sendAction(Action1<String> sendAction) {
            mSendAction = sendAction;
            return this;
        }

        public Builder dispatchEntity(FileDispatchEntity dispatchEntity) {
            mDispatchEntity = dispatchEntity;
            return this;
        }

        public MaterialDialog build(Context context) {
            List<String> names = new ArrayList<>();
            for (Session session : mSessions) {
                names.add(session.name);
            }
            // With sessions named A and B and a file named f.pdf, the content is "A, B", a line
            // break, then "f.pdf"; with no sessions the first line is empty.
            String content = TextUtils.join(", ", names);
            if (mDispatchEntity != null) {
                content += "\n" + mDispatchEntity.getName();
            }
            return new MaterialDialog.Builder(context)
                    .title(R.string.send_to)
                    .content(content)
                    .input(context.getString(R.string.leave_message), null, true, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // With no send action set, the entered text is dropped.
                            if (mSendAction != null) {
                                mSendAction.call(input.toString());
                            }
                        }
                    })
                    .positiveText(R.string.send)
                    .negativeText(R.string.cancel)
                    .build();
        }
    }
}
