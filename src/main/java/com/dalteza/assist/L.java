/*
 * Static logging front end that forwards each message with a tag to XLog, using defaultTag when no
 * tag is given. Every XLog call is wrapped so that a failure inside the logger prints its stack
 * trace instead of reaching the caller. isPrint only decides whether the throwable overloads also
 * print the throwable's stack trace. setTag and setIsDev change shared static state for all later
 * calls.
 */
package com.dalteza.assist;

import com.elvishew.xlog.XLog;

public final class L {
    private L() {
    }

    private static boolean isPrint = BuildConfigHelper.DEBUG;

    private static String defaultTag = "Log";

    /**
     * Debug builds keep printing whatever isDev is, because the value is DEBUG or isDev.
     */
    public static void setIsDev(boolean isDev) {
        L.isPrint = BuildConfigHelper.DEBUG || isDev;
    }

    public static void setTag(String tag) {
        defaultTag = tag;
    }

    public static void v(String msg) {
        v(defaultTag, msg);
    }

    public static void d(String msg) {
        d(defaultTag, msg);
    }

    public static void i(String msg) {
        i(defaultTag, msg);
    }

    public static void w(String msg) {
        w(defaultTag, msg);
    }

    public static void e(String msg) {
        e(defaultTag, msg);
    }

    public static void e(Throwable thr) {
        e(defaultTag, "", thr);
    }

    public static void e(String msg, Throwable thr) {
        e(defaultTag, msg, thr);
    }

    /**
     * Messages longer than 1024 * 1024 characters skip JSON formatting and are logged as plain
     * debug text. A null msg throws here.
     */
    public static void json(String msg) {
        if (msg.length() > 1024 * 1024) {
            d(msg);

        } else {
            json(defaultTag, msg);
        }
    }

    public static void v(String tag, String msg) {
        try {
            XLog.tag(tag).v(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String tag, String msg) {
        try {
            XLog.tag(tag).d(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String tag, String msg) {
        try {
            XLog.tag(tag).i(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void w(String tag, String msg) {
        try {
            XLog.tag(tag).w(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(String tag, String msg) {
        try {
            XLog.tag(tag).e(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The logged text is msg, a newline, then the throwable's message, so e(Throwable) yields a
     * line that starts with a newline. A null thr throws from printStackTrace when isPrint is set,
     * since that call sits outside the try.
     */
    public static void e(String tag, String msg, Throwable thr) {

        if (isPrint) {
            thr.printStackTrace();
        }
        try {
            XLog.tag(tag).e(msg + "\n" + thr.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void json(String tag, String msg) {
        try {
            XLog.tag(tag).json(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
