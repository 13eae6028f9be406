/*
 * A fragment whose network-change handler accepts the event and does nothing.
 */
package com.ll.llgame.module.open.remind;

import android.support.v4.app.Fragment;
import com.ll.llgame.module.common.event.CommonEvents;

public class OpenServerRemindFragment extends Fragment {
    public void onNetworkChangeEvent(CommonEvents.NetworkChangeEvent event) {
    }
}
