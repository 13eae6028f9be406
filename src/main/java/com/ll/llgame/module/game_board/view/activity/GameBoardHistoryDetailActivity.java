/*
 * A bare activity with one empty handler for clicks on the history detail holder.
 */
package com.ll.llgame.module.game_board.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class GameBoardHistoryDetailActivity extends BaseActivity {
    public void onClickGameBoardHistoryDetailHolder(CommonEvents.ClickGameBoardHistoryDetailHolderEvent event) {
    }
}
