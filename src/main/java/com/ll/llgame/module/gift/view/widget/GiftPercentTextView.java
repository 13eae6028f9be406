/*
 * A text view for a gift percentage whose button-status handler accepts the event and changes
 * nothing.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.widget.TextView;
import com.ll.llgame.module.common.event.CommonEvents;

public class GiftPercentTextView extends TextView {
    public GiftPercentTextView(Context context) {
        super(context);
    }

    public void onButtonStatusChange(CommonEvents.ButtonStatusChangeEvent event) {
    }
}
