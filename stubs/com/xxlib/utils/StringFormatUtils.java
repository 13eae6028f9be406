// Stand-in for the xxlib utility library (outside code): string formatting.
package com.xxlib.utils;

public class StringFormatUtils {

    public static String format(String format, Object[] args) {
        return String.format(format, args);
    }
}
