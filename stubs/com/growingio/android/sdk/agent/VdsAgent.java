// Stand-in for the GrowingIO analytics agent (not served here): the auto-track hooks that lorbedor's
// instrumented code calls. Tracking is a no-op; the hooks that take the place of a show() call show.
package com.growingio.android.sdk.agent;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Toast;

public class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onMenuItemClick(Object listener, MenuItem item) {
    }

    public static void onOptionsItemSelected(Object host, MenuItem item) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void onNewIntent(Object host, Intent intent) {
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialogFragment(android.app.DialogFragment fragment, android.app.FragmentManager manager, String tag) {
        fragment.show(manager, tag);
    }

    public static void showDialogFragment(android.support.v4.app.DialogFragment fragment, android.support.v4.app.FragmentManager manager, String tag) {
        fragment.show(manager, tag);
    }

    public static void showAtLocation(PopupWindow window, View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }
}
