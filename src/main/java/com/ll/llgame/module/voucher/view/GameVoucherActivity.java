/*
 * An activity whose data-change handler accepts the event and does nothing.
 */
package com.ll.llgame.module.voucher.view;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class GameVoucherActivity extends BaseActivity {
    public void notifyDataChange(CommonEvents.DataChangeEvent event) {
    }
}
