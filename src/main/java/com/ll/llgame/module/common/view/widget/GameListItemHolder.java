/*
 * RecyclerView row holder that shows a game entry in CommonGameListItemView and handles taps on
 * the whole row. Binding stores the entry's soft data in gameInfo, which onClick reads to choose
 * between opening a web page and the game detail screen; the click is then passed on to the
 * listener from getItemClickListener when that is non-null.
 */
package com.ll.llgame.module.common.view.widget;

import android.view.View;

import com.protocol.message.GameDetailMessage;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.common.helper.GameJumper;
import com.ll.llgame.module.main.model.GameListEntry;
import com.ll.llgame.module.main.model.GameListItemData;

public class GameListItemHolder<T extends GameListEntry> extends d_2<T> implements View.OnClickListener {
    private CommonGameListItemView listItemView;
    private GameDetailMessage.GameDetailSoftData gameInfo;

    public GameListItemHolder(View itemView) {
        super(itemView);
        // The row view is found by id inside the item layout, but the click listener goes on the
        // whole item view.
        listItemView = itemView.findViewById(R.id.holder_common_game_list_item);
        itemView.setOnClickListener(this);
    }

    /**
     * When the entry has no soft data, the view is hidden and a tap opens no game.
     */
    @Override
    public void a(T data) {
        super.a(data);

        gameInfo = data.getSoftData();
        listItemView.setVisibility(null == gameInfo ? View.GONE : View.VISIBLE);
        if (null == gameInfo) {
            return;
        }

        // The view is given a new GameListItemData filled from the soft data.
        listItemView.setData(new GameListItemData().setSoftData(gameInfo));
        listItemView.setDownloadClickCallback(data.getDownloadClickCallback());
    }

    @Override
    public void onClick(View v) {
        if (null != gameInfo) {
            // Type 103 opens the web info URL with an empty string as the second argument; other
            // types open game detail with the icon view, package name, app name and game id.
            if (gameInfo.getBase().getGameType() == 103) {
                GameJumper.jumpToWebPage(b_4, "", gameInfo.getBase().getWebInfo().getUrl());
            } else {
                GameJumper.jumpToGameDetail(v.getContext(), listItemView.mItemIcon, gameInfo.getBase().getPackageName(),
                        gameInfo.getBase().getAppName(), gameInfo.getGameId(), -1);
            }
        }

        // Runs on every click, whether or not gameInfo was set.
        if (null != c.getItemClickListener()) {
            c.getItemClickListener().onClick(v);
        }
    }
}
