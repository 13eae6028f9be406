/*
 * A top-bar layout whose download-activity handler accepts the event and does nothing.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.ll.llgame.module.common.event.CommonEvents;

public class DiscoverTopBar extends FrameLayout {
    public DiscoverTopBar(Context context) {
        super(context);
    }

    public void onDownloadMainActivityEvent(CommonEvents.DownloadMainActivityEvent event) {
    }
}
