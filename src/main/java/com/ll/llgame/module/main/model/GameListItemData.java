/*
 * Copies the fields a game row shows out of one soft-data message. setSoftData fills everything,
 * and the getters only return what it stored.
 */
package com.ll.llgame.module.main.model;

import android.view.View;

import com.ll.llgame.common.helper.GameJumper;
import com.protocol.message.GameDetailMessage;

/**
 * What a game row shows, taken from the game's soft data.
 */
public class GameListItemData {
    private GameDetailMessage.GameDetailSoftData softData;
    private String iconUrl;
    private String name;
    private float discount;
    private String info;
    private String serverName;
    private String serverTime;
    private String description;
    private View.OnClickListener h5ClickListener;

    /**
     * Returns this, so a row can be built as new GameListItemData().setSoftData(data) in one
     * expression.
     */
    public GameListItemData setSoftData(final GameDetailMessage.GameDetailSoftData softData) {
        this.softData = softData;
        iconUrl = softData.getBase().getIcon().getUrl();
        name = softData.getBase().getAppName();
        discount = softData.getDiscount();
        info = softData.getBase().getCategory();
        // Server name and time are read even when the game has no open server, so they hold
        // whatever the message gives for an absent entry.
        serverName = softData.getOpenServer().getServerName();
        serverTime = softData.getOpenServer().getOpenTime();
        description = softData.getBase().getDescription();
        // Only game type 103 gets a click listener. On a first call with any other type,
        // getH5ClickListener returns null.
        if (softData.getBase().getGameType() == 103) {
            // name is read from the field when the row is clicked, while the URL comes from the
            // captured soft data.
            h5ClickListener = v -> GameJumper.jumpToWebPage(v.getContext(), name, softData.getBase().getWebInfo().getUrl());
        }
        return this;
    }

    public GameDetailMessage.GameDetailSoftData getSoftData() {
        return softData;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public float getDiscount() {
        return discount;
    }

    public String getInfo() {
        return info;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getDescription() {
        return description;
    }

    public View.OnClickListener getH5ClickListener() {
        return h5ClickListener;
    }
}
