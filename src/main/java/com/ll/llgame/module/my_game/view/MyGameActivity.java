/*
 * An activity whose recycle-success popup handler accepts the event and shows nothing.
 */
package com.ll.llgame.module.my_game.view;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class MyGameActivity extends BaseActivity {
    public void showRecycleSuccessPopupView(CommonEvents.RecycleSuccessPopupViewEvent event) {
    }
}
