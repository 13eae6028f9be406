/*
 * Turns a row type and the game's base data into one labelled info row; any type other than 1 to 3
 * yields the developer row.
 */
package com.ll.llgame.module.game_detail.factory;

import com.ll.llgame.module.game_detail.adapter.model.GameDetailInfoData;
import com.protocol.message.AppDetailMessage;
import com.protocol.message.GameDetailMessage;

import java.util.Locale;

/** Info rows: 1 version, 2 size, 3 update time, 4 developer. */
public class GameDetailInfoFactory {
    public static GameDetailInfoData create(int type, GameDetailMessage.GameDetailSoftData softData) {
        AppDetailMessage.AppBase base = softData.getBase();
        switch (type) {
            case 1:
                return new GameDetailInfoData("版本", base.getVersionName());
            case 2:
                // The size is divided twice by 1024 and printed with one decimal in the US locale,
                // so the separator is always a dot: 5,242,880 gives 5.0MB.
                return new GameDetailInfoData("大小", String.format(Locale.US, "%.1fMB", base.getSize() / 1024f / 1024f));
            case 3:
                return new GameDetailInfoData("更新时间", base.getUpdateTime());
            default:
                return new GameDetailInfoData("开发商", base.getDeveloper());
        }
    }
}
