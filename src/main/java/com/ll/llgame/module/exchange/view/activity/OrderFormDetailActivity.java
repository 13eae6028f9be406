/*
 * A bare activity with an empty handler for CountDownTimeEvent.
 */
package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class OrderFormDetailActivity extends BaseActivity {
    public void onCountDownTimeEvent(CommonEvents.CountDownTimeEvent event) {
    }
}
