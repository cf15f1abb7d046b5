package com.qualedex.component.utils;

import java.util.Random;

public class ArithmeticUtils {

    private static final Random RANDOM = new Random();

    /**
     * A string of the given number of random decimal digits, e.g. "0427" for 4.
     */
    public static String getRandom(int length) {
        // Length 0 gives ""; a negative length throws from the StringBuilder constructor.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
