/*
 * A light gray half-dp divider for lists, drawn under the last row as well as under every other
 * row.
 */
package com.ll.llgame.view.widget.divider;

import android.content.Context;
import android.graphics.Color;

import com.ll.llgame.view.widget.decoration.LinearDividerDecoration;

public class ListDivider extends LinearDividerDecoration {

    public ListDivider(Context context) {
        super(context, Color.parseColor("#e5e5e5"), 0.5f, true);
    }
}
