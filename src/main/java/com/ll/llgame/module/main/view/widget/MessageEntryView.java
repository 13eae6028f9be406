/*
 * A message-entry layout with two handlers, for unread and clicked messages, that accept their
 * events and do nothing.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.ll.llgame.module.common.event.CommonEvents;

public class MessageEntryView extends FrameLayout {
    public MessageEntryView(Context context) {
        super(context);
    }

    public void onUnReadMessageEvent(CommonEvents.UnReadMessageEvent event) {
    }

    public void onClickMessageEvent(CommonEvents.ClickMessageEvent event) {
    }
}
