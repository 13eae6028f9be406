/*
 * Pairs one game's soft data with the download-click callback its row uses, and reports a fixed
 * item type to the list adapter.
 */
package com.ll.llgame.module.main.model;

import com.chad.library.a.a.c_2;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.protocol.message.GameDetailMessage;

/**
 * A game in a list.
 */
public class GameListEntry implements c_2 {
    /**
     * The same value is returned for every entry, so every row is built by one holder type.
     */
    public static final int ITEM_TYPE_GAME = 20002;

    private final GameDetailMessage.GameDetailSoftData softData;
    /**
     * Shared by every entry built in one load. LLMainActivity passes its single callback to each
     * one.
     */
    private final DownloadProgressBar.DownloadClickCallback downloadClickCallback;

    public GameListEntry(GameDetailMessage.GameDetailSoftData softData, DownloadProgressBar.DownloadClickCallback downloadClickCallback) {
        this.softData = softData;
        this.downloadClickCallback = downloadClickCallback;
    }

    public GameDetailMessage.GameDetailSoftData getSoftData() {
        return softData;
    }

    public DownloadProgressBar.DownloadClickCallback getDownloadClickCallback() {
        return downloadClickCallback;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_GAME;
    }
}
