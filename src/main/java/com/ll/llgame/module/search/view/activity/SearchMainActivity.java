/*
 * An activity with two handlers, for search-key clicks and for closing apply-new-game, that do
 * nothing.
 */
package com.ll.llgame.module.search.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class SearchMainActivity extends BaseActivity {
    public void onSearchKeyOnClickEvent(CommonEvents.SearchKeyOnClickEvent event) {
    }

    public void onCloseApplyNewGameEvent(CommonEvents.CloseApplyNewGameEvent event) {
    }
}
