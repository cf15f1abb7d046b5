package com.qualedex.component.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatetimeUtils {

    public static final String PATTERN_DATETIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Re-formats a date string, e.g. ("2024-05-01 08:30:00", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
     * gives "2024-05-01". A null or unparsable date gives "".
     */
    public static String format(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            // A new format is made on each call because SimpleDateFormat is not thread-safe.
            // Parsing is lenient: "2024-13-01" rolls into the next year, and trailing text is
            // ignored.
            Date d = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(d);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * @param timestamp time in milliseconds, as text (the browse history stores System.currentTimeMillis())
     */
    public static String formatTimestampToSdate(String timestamp, String pattern) {
        // Unlike format, this has no "" fallback: null or non-numeric text throws.
        long millis = Long.parseLong(timestamp.trim());
        // Uses the device's time zone and locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentSdate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentSdateLong() {
        return getCurrentSdate(PATTERN_DATETIME);
    }

    /**
     * Now in milliseconds.
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }
}
