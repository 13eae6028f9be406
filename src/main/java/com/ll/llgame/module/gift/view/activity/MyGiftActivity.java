/*
 * An activity whose expired-gift handler accepts the event and does nothing with it.
 */
package com.ll.llgame.module.gift.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class MyGiftActivity extends BaseActivity {
    public void onExpiredGiftLoadSuccessEvent(CommonEvents.ExpiredGiftLoadSuccessEvent event) {
    }
}
