/*
 * A plain data holder for the award of a passed spot, with a getter and setter per field and no
 * logic.
 */
package com.lorverix.sportstravel.entity.game;

import java.util.List;

/**
 * Award for passing a spot in the old game: detail page and share addresses, gold and tools.
 */
public class GameAwardEntity {
    private String detailUrl;
    private String shareUrl;
    private int gold;
    /**
     * Starts null and stays null if never set, so callers should check it before iterating. Gold
     * likewise starts at 0.
     */
    private List<GameToolsEntity> toolsList;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<GameToolsEntity> getToolsList() {
        return toolsList;
    }

    public void setToolsList(List<GameToolsEntity> toolsList) {
        this.toolsList = toolsList;
    }
}
