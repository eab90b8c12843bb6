/*
 * Stores a reward's name and details plus one display flag, with no logic.
 */
package com.lorverix.sportstravel.entity.team;

/**
 * 团建奖励（名称、内容），showDelete 为编辑列表中是否显示删除
 */
public class TeamRewardEntity {

    String name;
    String details;
    /**
     * showDelete defaults to false and is package-private, so code in this package can read it
     * directly.
     */
    boolean showDelete;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
