/*
 * Holds the game's start parameters as a lazily created singleton whose methods hand work to
 * DxLocalApiClient. updateNewDxSetting copies the team's option flags into a DxSettingFlag record
 * before saving it. Clearing local data and deleting point scores are plain delegations keyed by
 * activity id and play-mode id.
 */
package com.lorverix.sportstravel.support.game;

import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;

/**
 * 保存当前游戏需要的参数
 */
public class GameReadyStartManage {
    /**
     * Set by the first getInstance call and reused after that; the class keeps no other state.
     */
    public static GameReadyStartManage INSTANCE;

    public static GameReadyStartManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameReadyStartManage();
        }
        return INSTANCE;
    }

    /**
     * 清除新版本大型趣味本地保存的点位数据
     *
     * @param actId     活动id
     * @param idForFile 玩法模式
     */
    public void clearNewDxLocalData(String actId, String idForFile) {
        DxLocalApiClient.getInstance().clearLocalData(actId, idForFile);
    }

    //保存新版本大型趣味选项数据
    public void updateNewDxSetting(String actId, DxTeamSettingEntity settingEntity, String idForFile) {
        // A null settings entity saves nothing and does not touch any earlier saved flags.
        if (settingEntity == null) {
            return;
        }
        DxSettingFlag dxSettingFlag = new DxSettingFlag();
        dxSettingFlag.setMusicFlag(settingEntity.getMusicFlag());
        dxSettingFlag.setSoundFlag(settingEntity.getSoundFlag());
        // The word-sound flag starts from the entity's word flag, and the check below may
        // overwrite it.
        dxSettingFlag.setWordSoundFlag(settingEntity.getWordFlag());
        dxSettingFlag.setPositionFlag(settingEntity.getPositionFlag());
        dxSettingFlag.setCloudFlag(settingEntity.isCloud());
        dxSettingFlag.setOpenNext(settingEntity.isOpenNext());
        dxSettingFlag.setIsRanking(settingEntity.isOpenRanking());
        // When a capability is disabled, its flag is forced to 2 whatever the entity holds. For
        // example, a word flag of 1 with voice disabled is saved as 2, and the same applies to the
        // position flag with orientation.
        if (!settingEntity.isVoiceEnable()) {
            dxSettingFlag.setWordSoundFlag(2);
        }
        if (!settingEntity.isOrientationEnable()) {
            dxSettingFlag.setPositionFlag(2);
        }
        // The activity id is written into the record as well as passed to the save call, so the
        // stored flag carries its own activity.
        dxSettingFlag.setActId(actId);

        DxLocalApiClient.getInstance().updateDxSettingFlag(actId, dxSettingFlag, idForFile);
    }

    /**
     * Removes the saved point scores for one activity and play mode by delegating to
     * DxLocalApiClient.
     */
    public void deleteActDxPointScore(String actId, String idForFile) {
        DxLocalApiClient.getInstance().deleteActDxPointScore(actId, idForFile);
    }
}
