/*
 * A bare activity with an empty handler for SellAccountEvent.
 */
package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class AccountForSaleActivity extends BaseActivity {
    public void onSellAccountEvent(CommonEvents.SellAccountEvent event) {
    }
}
