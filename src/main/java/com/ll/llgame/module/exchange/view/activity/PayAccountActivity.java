/*
 * A bare activity with empty handlers for the payment-check-method and countdown events.
 */
package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class PayAccountActivity extends BaseActivity {
    public void onAccountPaymentCheckMethodEvent(CommonEvents.AccountPaymentCheckMethodEvent event) {
    }

    public void onCountDownTimeEvent(CommonEvents.CountDownTimeEvent event) {
    }
}
