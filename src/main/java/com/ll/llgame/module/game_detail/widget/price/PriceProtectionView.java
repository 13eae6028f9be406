/*
 * A FrameLayout built from a context alone, with empty handlers for the joined-price-protection
 * and price-animation events. Neither handler changes the view.
 */
package com.ll.llgame.module.game_detail.widget.price;

import android.content.Context;
import android.widget.FrameLayout;
import com.ll.llgame.module.common.event.CommonEvents;

public class PriceProtectionView extends FrameLayout {
    public PriceProtectionView(Context context) {
        super(context);
    }

    public void onHasJoinPriceProtectionEvent(CommonEvents.HasJoinPriceProtectionEvent event) {
    }

    public void onShowPriceAnimationViewEvent(CommonEvents.ShowPriceAnimationViewEvent event) {
    }
}
