/*
 * A TextView built only from code. It exposes handlers that take the comment-like-success event
 * and the my-like-list-ready event.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.widget.TextView;
import com.ll.llgame.module.common.event.CommonEvents;

public class LikeButton extends TextView {
    public LikeButton(Context context) {
        super(context);
    }

    public void onCommentLikeSuccessEvent(CommonEvents.CommentLikeSuccessEvent event) {
    }

    public void onMyLikeListReadyEvent(CommonEvents.MyLikeListReadyEvent event) {
    }
}
