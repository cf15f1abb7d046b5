package com.qualedex.component.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * The number in the text, or 0 when it is empty or not a number (e.g. "电询").
     */
    public static double parseDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Also accepts forms such as "1e3" and "NaN"; trim drops surrounding spaces.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two decimals, e.g. "10" gives "10.00".
     */
    public static String formatMoney(String value) {
        return formatMoney(parseDouble(value));
    }

    public static String formatMoney(double value) {
        // Locale.US keeps the decimal point a '.', whatever the device locale.
        return String.format(Locale.US, "%.2f", value);
    }
}
