/*
 * Adds a 10dp bottom gap under each game-entry row of a RecyclerView and gives other view types no
 * offset.
 */
package com.ll.llgame.module.common.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ll.llgame.module.main.model.GameListEntry;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ScreenUtils;

public class GameListSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // A view with no adapter position, or a missing adapter, leaves outRect unchanged.
        if (position < 0) {
            return;
        }

        if (null == parent.getAdapter()) {
            return;
        }

        int viewType = parent.getAdapter().getItemViewType(position);

        // only game list entries get bottom spacing
        if (viewType != GameListEntry.ITEM_TYPE_GAME) {
            return;
        }

        // dpToPx runs on each call, using the application context's density.
        outRect.set(0, 0, 0, ScreenUtils.dpToPx(AppContext.getContext(), 10));
    }
}
