/*
 * Shows toasts through VdsAgent.showToast, all gated by the shared isShow flag, so
 * setIsShow(false) silences every method. The singleton variant keeps one static Toast and
 * rewrites its text and duration on each call, so a new message replaces the visible one instead
 * of queuing. The other methods build a fresh Toast each time.
 */
package com.dalteza.assist;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class Toastor {
    private static boolean isShow = true;
    private static Toast mToast;

    public static boolean isShow() {
        return isShow;
    }

    public static void setIsShow(boolean isShow) {
        Toastor.isShow = isShow;
    }


    public static void showSingletonToast(Context context, int msgId) {
        // The string is resolved from the caller's resources before switching to the application
        // context.
        showSingletonToast(context.getApplicationContext(), context.getResources().getString(msgId));
    }

    public static void showSingletonToast(Context context, String message) {
        if (isShow) {
            // The cached Toast is built from the application context, so the static field does not
            // hold on to the caller's Activity.
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), message,
                        Toast.LENGTH_SHORT);
            } else {
                mToast.setText(message);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            // mToast is non-null here, so this test holds and the else branch runs; the same
            // applies to the checks below.
            if (!(mToast instanceof Toast)) {
                mToast.show();
            } else {
                VdsAgent.showToast(mToast);
            }
        }
    }

    public static void showToast(Context context, int msgId) {
        showToast(context, context.getResources().getString(msgId));
    }

    public static void showToast(Context context, String message) {
        if (isShow) {
            Toast mToast = Toast.makeText(context.getApplicationContext(), message,
                    Toast.LENGTH_SHORT);
            if (!(mToast instanceof Toast)) {
                mToast.show();
            } else {
                VdsAgent.showToast(mToast);
            }
        }
    }

    public static void showLongToast(Context context, int msgId) {
        showLongToast(context.getApplicationContext(), context.getResources().getString(msgId));
    }

    public static void showLongToast(Context context, String message) {
        if (isShow) {
            Toast mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            if (!(mToast instanceof Toast)) {
                mToast.show();
            } else {
                VdsAgent.showToast(mToast);
            }
        }
    }
}
