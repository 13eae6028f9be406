/*
 * A text view for a gift code whose button-status handler accepts the event and changes nothing.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.widget.TextView;
import com.ll.llgame.module.common.event.CommonEvents;

public class GiftCodeTextView extends TextView {
    public GiftCodeTextView(Context context) {
        super(context);
    }

    public void onButtonStatusChange(CommonEvents.ButtonStatusChangeEvent event) {
    }
}
