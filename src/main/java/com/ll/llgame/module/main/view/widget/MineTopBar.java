/*
 * A top-bar layout whose update-check handler accepts the event and does nothing.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.ll.llgame.module.common.event.CommonEvents;

public class MineTopBar extends FrameLayout {
    public MineTopBar(Context context) {
        super(context);
    }

    public void onUpdateCheckEvent(CommonEvents.UpdateCheckEvent event) {
    }
}
