/*
 * Timber tree that sends error-level messages to Crashlytics as log lines and their throwables as
 * non-fatal exceptions. Every other level keeps HollowTree's behaviour of doing nothing.
 */
package com.torbera.util;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Hands error logs, with their throwables, to crash reporting. Other levels are dropped.
 */
public class CrashlyticsReportingTree extends Timber.HollowTree {
    @Override
    public void e(String message, Object... args) {
        // Formats only when arguments are given, so a message with a stray % and no arguments is
        // logged as it is instead of throwing.
        Crashlytics.log(args.length > 0 ? String.format(message, args) : message);
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        // Logs the message before the exception, so the message comes first in the report's log.
        e(message, args);
        Crashlytics.logException(t);
    }
}
