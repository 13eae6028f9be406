/*
 * A tab item layout that makes itself visible whenever its show handler is called, whatever the
 * event holds.
 */
package com.ll.llgame.module.main.view.widget.alphatab;

import android.content.Context;
import android.widget.FrameLayout;
import com.ll.llgame.module.common.event.CommonEvents;

public class AlphaTabItem extends FrameLayout {
    public AlphaTabItem(Context context) {
        super(context);
    }

    public void onShowEvent(CommonEvents.ShowEvent event) {
        setVisibility(VISIBLE);
    }
}
