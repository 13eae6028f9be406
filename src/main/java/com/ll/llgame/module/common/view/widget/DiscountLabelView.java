/*
 * A TextView whose setDiscount formats the number with NumberUtils.formatFloat and appends 折.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.xxlib.utils.NumberUtils;

/**
 * A game's discount, e.g. "3.5折".
 */
public class DiscountLabelView extends TextView {
    /**
     * Only the two-argument constructor is declared, so it can't be created from a context alone.
     */
    public DiscountLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDiscount(float discount) {
        setText(NumberUtils.formatFloat(discount) + "折");
    }
}
