// Stand-in for the xxlib utility library (outside code): number formatting.
package com.xxlib.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /** Formats a float without trailing zeros, e.g. 50f -> "50", 12.5f -> "12.5". */
    public static String formatFloat(float f) {
        if (Float.isNaN(f) || Float.isInfinite(f)) {
            return String.valueOf(f);
        }
        BigDecimal value = new BigDecimal(Float.toString(f)).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }
}
