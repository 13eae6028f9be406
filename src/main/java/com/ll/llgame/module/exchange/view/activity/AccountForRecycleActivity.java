/*
 * A bare activity whose handlers for the two recycle-account events both have empty bodies.
 */
package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class AccountForRecycleActivity extends BaseActivity {
    public void onRecycleAccountNoticeEvent(CommonEvents.RecycleAccountNoticeEvent event) {
    }

    public void onRecycleAccountEvent(CommonEvents.RecycleAccountEvent event) {
    }
}
