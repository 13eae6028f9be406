/*
 * A fragment whose exchange-list refresh handler accepts the event and does nothing.
 */
package com.ll.llgame.module.main.view.fragment;

import android.support.v4.app.Fragment;
import com.ll.llgame.module.common.event.CommonEvents;

public class MainExchangeFragment extends Fragment {
    public void onRefreshExchangeListEvent(CommonEvents.RefreshExchangeListEvent event) {
    }
}
