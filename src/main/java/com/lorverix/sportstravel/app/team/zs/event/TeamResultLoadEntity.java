/*
 * Holds one loading flag, true once progress is finished; the constructor requires the first value
 * and the setter can change it later.
 */
package com.lorverix.sportstravel.app.team.zs.event;

/**
 * @description : 进度事件
 */
public class TeamResultLoadEntity {

    private boolean isLoadingFinish;//true代表进度已完成，false代表进度未完成

    public TeamResultLoadEntity(boolean isLoadingFinish) {
        this.isLoadingFinish = isLoadingFinish;
    }

    public boolean isLoadingFinish() {
        return isLoadingFinish;
    }

    public void setLoadingFinish(boolean loadingFinish) {
        isLoadingFinish = loadingFinish;
    }
}
