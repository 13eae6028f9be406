/*
 * A bare activity whose FinishEvent handler closes it with finish.
 */
package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class GPPhoneBindActivity extends BaseActivity {
    public void onFinish(CommonEvents.FinishEvent event) {
        finish();
    }
}
