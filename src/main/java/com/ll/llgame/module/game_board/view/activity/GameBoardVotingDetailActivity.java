/*
 * A bare activity with four empty handlers: the comment vote, the two comment-share events and the
 * voting detail holder click. None of them changes any state.
 */
package com.ll.llgame.module.game_board.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class GameBoardVotingDetailActivity extends BaseActivity {
    public void onClickToCommentVoteEvent(CommonEvents.ClickToCommentVoteEvent event) {
    }

    public void onClickToCommentShareWhenAfterResumeEvent(CommonEvents.ClickToCommentShareWhenAfterResumeEvent event) {
    }

    public void onClickToCommentShareEvent(CommonEvents.ClickToCommentShareEvent event) {
    }

    public void onClickGameBoardVotingDetailHolder(CommonEvents.ClickGameBoardVotingDetailHolderEvent event) {
    }
}
