/*
 * Groups a target id, a clue image URL and a list of GameNpcWordEntity items for one game target.
 */
package com.lorverix.sportstravel.entity;

import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;

import java.util.List;

public class GameForeheadEntity {
    String targetId;
    String clueImgUrl;
    List<GameNpcWordEntity> wordList;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getClueImgUrl() {
        return clueImgUrl;
    }

    public void setClueImgUrl(String clueImgUrl) {
        this.clueImgUrl = clueImgUrl;
    }

    public List<GameNpcWordEntity> getWordList() {
        return wordList;
    }

    /**
     * Stores the caller's list by reference without copying, so later changes to that list show
     * through getWordList; the field is null until set.
     */
    public void setWordList(List<GameNpcWordEntity> wordList) {
        this.wordList = wordList;
    }
}
