/*
 * Dialog shown after shared content was sent. The positive button keeps the user in the app, and
 * the negative posts GoBackSharePageEvent on the app event bus for a subscriber to act on.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.eventbus.MDEventBus;

/**
 * Told after content shared from another app was sent: stay in the app or go back to the app that
 * shared it.
 */
public class ShareSuccessDialog {

    /**
     * The class is used only through its static method, never as an instance.
     */
    private ShareSuccessDialog() {
    }

    public static void show(ShareSuccessEvent event, Activity activity) {
        new MaterialDialog.Builder(activity)
                .content(R.string.share_success)
                .positiveText(R.string.stay_in_app)
                .negativeText(R.string.go_back)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog does not navigate by itself; navigation is left to a
                        // subscriber of this event.
                        MDEventBus.getBus().post(new GoBackSharePageEvent());
                    }
                })
                .show();
    }
}
