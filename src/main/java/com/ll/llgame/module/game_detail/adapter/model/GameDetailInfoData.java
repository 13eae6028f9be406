package com.ll.llgame.module.game_detail.adapter.model;

/** One info row of the game detail page. */
public class GameDetailInfoData {
    public final String label;
    public final String value;

    public GameDetailInfoData(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
