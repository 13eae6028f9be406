/*
 * A bare activity with empty handlers for ClickVipTipsEvent and CommitCounterOfferEvent; handling
 * either changes nothing.
 */
package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class AccountDetailActivity extends BaseActivity {
    public void onClickVipTipsEvent(CommonEvents.ClickVipTipsEvent event) {
    }

    public void onCommitCounterOfferEvent(CommonEvents.CommitCounterOfferEvent event) {
    }
}
