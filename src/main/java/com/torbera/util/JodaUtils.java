/*
 * Joda-Time helpers; isValid treats any non-null date-time as valid and does not check its value.
 */
package com.torbera.util;

import org.joda.time.LocalDateTime;

public final class JodaUtils {
    private JodaUtils() {
    }

    /**
     * A missing date-time is not valid.
     */
    public static boolean isValid(LocalDateTime dateTime) {
        return dateTime != null;
    }
}
