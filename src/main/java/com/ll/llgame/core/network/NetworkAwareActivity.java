/*
 * An activity base whose NetworkChangeEvent handler has an empty body.
 */
package com.ll.llgame.core.network;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class NetworkAwareActivity extends BaseActivity {
    public void onNetworkChangeEvent(CommonEvents.NetworkChangeEvent event) {
    }
}
