package com.dalteza.assist;

/**
 * Whether this is a debug build, read from the app's generated BuildConfig where there is one.
 */
public class BuildConfigHelper {
    public static final boolean DEBUG = readDebug();

    private BuildConfigHelper() {
    }

    private static boolean readDebug() {
        try {
            return Class.forName("com.lorbedor.BuildConfig").getField("DEBUG").getBoolean(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
