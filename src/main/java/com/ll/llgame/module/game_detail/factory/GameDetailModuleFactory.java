package com.ll.llgame.module.game_detail.factory;

import android.content.Context;

import com.ll.llgame.module.game_detail.adapter.model.GameDetailInfoData;
import com.ll.llgame.module.game_detail.widget.DetailWidgets;
import com.protocol.message.GameDetailMessage;

import java.util.List;

/** What the game detail page shows: its bottom bar, its widgets in order and its info rows. */
public interface GameDetailModuleFactory {
    DetailWidgets.BottomWidget createBottomWidget(Context context);

    List<DetailWidgets.Widget> createWidgets(Context context);

    List<GameDetailInfoData> createInfoItems(GameDetailMessage.GameDetailSoftData softData);
}
