/*
 * Turns each broadcast it receives into a NetworkChangeEvent carrying whether the network is
 * available now.
 */
package com.ll.llgame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gp.proto.net.NetClient;
import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app, through EventBus, that the network changed.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read. Availability comes from NetClient at the moment the
        // broadcast arrives.
        EventBus.getDefault().post(new CommonEvents.NetworkChangeEvent(NetClient.isNetworkAvailable()));
    }

    /**
     * Accepts the event and does nothing.
     */
    public void onNetworkChangeEvent(CommonEvents.NetworkChangeEvent event) {
    }
}
