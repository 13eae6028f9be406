/*
 * A sort-title layout whose popup-dismiss handler accepts the event and does nothing.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.ll.llgame.module.common.event.CommonEvents;

public class ExchangeSortTitle extends FrameLayout {
    public ExchangeSortTitle(Context context) {
        super(context);
    }

    public void onPopupWindowDismissEvent(CommonEvents.PopupWindowDismissEvent event) {
    }
}
