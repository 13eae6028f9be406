// Stand-in for the xxlib utility library (outside code): view measuring helpers.
package com.xxlib.utils;

import android.view.View;

public class ViewUtils {

    public static int measureWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
