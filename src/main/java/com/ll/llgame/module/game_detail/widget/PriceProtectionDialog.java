/*
 * A plain Dialog that calls show when its ShowPriceProtectionDialogEvent handler runs; the shown
 * code sets no content for it.
 */
package com.ll.llgame.module.game_detail.widget;

import android.app.Dialog;
import android.content.Context;
import com.ll.llgame.module.common.event.CommonEvents;

public class PriceProtectionDialog extends Dialog {
    public PriceProtectionDialog(Context context) {
        super(context);
    }

    public void onShowPriceProtectionDialogEvent(CommonEvents.ShowPriceProtectionDialogEvent event) {
        show();
    }
}
