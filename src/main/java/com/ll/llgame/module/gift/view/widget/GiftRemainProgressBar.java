/*
 * A progress bar for a gift's remaining count whose button-status handler accepts the event and
 * changes nothing.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.widget.ProgressBar;
import com.ll.llgame.module.common.event.CommonEvents;

public class GiftRemainProgressBar extends ProgressBar {
    public GiftRemainProgressBar(Context context) {
        super(context);
    }

    public void onButtonStatusChange(CommonEvents.ButtonStatusChangeEvent event) {
    }
}
