/*
 * Tells whether a package currently has an activity task, using the system activity service.
 */
package com.dalteza.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class AppUtil {
    private AppUtil() {
    }

    /**
     * True when the package has a task with screens open (on older systems: a running task whose
     * base activity is in the package).
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // getAppTasks only lists the calling app's own tasks, so this branch is taken only when
        // asking about this app's package; a task counts only while it still holds at least one
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context.getPackageName().equals(packageName)) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                if (info != null && info.numActivities > 0) {
                    return true;
                }
            }
            return false;
        }
        // Other packages, and systems before Lollipop, scan up to 100 running tasks and match the
        // package of each task's root activity.
        List<ActivityManager.RunningTaskInfo> running = am.getRunningTasks(100);
        if (running != null) {
            for (ActivityManager.RunningTaskInfo info : running) {
                if (info.baseActivity != null && packageName.equals(info.baseActivity.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
