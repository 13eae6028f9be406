// Stand-in for the xxlib utility library (outside code): decimal arithmetic.
package com.xxlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ArithUtils {

    /** Divides a by b, rounding HALF_UP, and returns a plain string with exactly scale decimals. */
    public static String div(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
