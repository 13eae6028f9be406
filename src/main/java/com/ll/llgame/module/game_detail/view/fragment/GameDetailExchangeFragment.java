/*
 * A support-library Fragment with an empty handler for RefreshExchangeListEvent.
 */
package com.ll.llgame.module.game_detail.view.fragment;

import android.support.v4.app.Fragment;
import com.ll.llgame.module.common.event.CommonEvents;

public class GameDetailExchangeFragment extends Fragment {
    public void onRefreshExchangeListEvent(CommonEvents.RefreshExchangeListEvent event) {
    }
}
