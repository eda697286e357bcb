/*
 * Calls only print; the real SDK's logException records a non-fatal report instead.
 */
package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for the Crashlytics crash reporting SDK, which no registry serves: it reports nothing
 * and prints what it is given to standard error.
 */
public final class Crashlytics {
    private Crashlytics() {
    }

    public static void start(Context context) {
        System.err.println("Crashlytics: started for " + context.getPackageName());
    }

    public static void log(String message) {
        System.err.println("Crashlytics: " + message);
    }

    public static void logException(Throwable throwable) {
        System.err.println("Crashlytics: exception " + throwable);
    }
}
