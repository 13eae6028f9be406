// Stand-in for the basic_lib image library (outside code): image display options.
package com.veltevio.basic_lib.image;

public class DisplayOptions {

    public static DisplayOptions defaultOptions() {
        return new DisplayOptions();
    }

    public static int getPlaceholderResId() {
        return android.R.color.darker_gray;
    }
}
