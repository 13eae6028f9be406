/*
 * A text view whose button-status handler accepts the event and leaves the view as it is.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.widget.TextView;
import com.ll.llgame.module.common.event.CommonEvents;

public class GameGiftButton extends TextView {
    public GameGiftButton(Context context) {
        super(context);
    }

    public void onButtonStatusChange(CommonEvents.ButtonStatusChangeEvent event) {
    }
}
