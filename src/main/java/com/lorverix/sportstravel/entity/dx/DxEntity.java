/*
 * Gathers everything one check-in route needs into one object: map and icon styling, the ids of
 * the opening and closing pop-ups, the check-in points, pop-up groups, tools, font styling and
 * scene markers. It is a plain holder whose getters and setters pass references through unchanged.
 * Nested lists and objects are therefore shared with callers, and anything never set reads as null
 * or 0.
 */
package com.lorverix.sportstravel.entity.dx;

import java.util.List;

/**
 * 打卡线路的实体类
 */
public class DxEntity{
     DxMapEntity dxMapEntity;//地图修饰
     DxIconEntity dxIconEntity;//icon的url
     int headerModuleId;//头部弹窗模块id
     /**
      * This route-level closing pop-up id is separate from the footerModuleId on each
      * DxCheckPointEntity, and nothing here links the two.
      */
     int footerModuleId;//尾部弹窗模块id
     List<DxCheckPointEntity> checkPointList;//打卡点列表
     List<DxModuleGroupEntity> dxModuleGroupList;//弹窗列表
     List<DxToolsEntity> dxToolsList;//工具列表
     DxFontEntity dxFontEntity;//字体
     List<DxGameMarkEntity> gameMarkList;//场景标记物

    public DxMapEntity getDxMapEntity() {
        return dxMapEntity;
    }

    public void setDxMapEntity(DxMapEntity dxMapEntity) {
        this.dxMapEntity = dxMapEntity;
    }

    public DxIconEntity getDxIconEntity() {
        return dxIconEntity;
    }

    public void setDxIconEntity(DxIconEntity dxIconEntity) {
        this.dxIconEntity = dxIconEntity;
    }

    public int getHeaderModuleId() {
        return headerModuleId;
    }

    public void setHeaderModuleId(int headerModuleId) {
        this.headerModuleId = headerModuleId;
    }

    public int getFooterModuleId() {
        return footerModuleId;
    }

    public void setFooterModuleId(int footerModuleId) {
        this.footerModuleId = footerModuleId;
    }

    /**
     * Returns the list in whatever order it was set; nothing here sorts it by each point's order
     * field.
     */
    public List<DxCheckPointEntity> getCheckPointList() {
        return checkPointList;
    }

    public void setCheckPointList(List<DxCheckPointEntity> checkPointList) {
        this.checkPointList = checkPointList;
    }

    public List<DxModuleGroupEntity> getDxModuleGroupList() {
        return dxModuleGroupList;
    }

    public void setDxModuleGroupList(List<DxModuleGroupEntity> dxModuleGroupList) {
        this.dxModuleGroupList = dxModuleGroupList;
    }

    public List<DxToolsEntity> getDxToolsList() {
        return dxToolsList;
    }

    public void setDxToolsList(List<DxToolsEntity> dxToolsList) {
        this.dxToolsList = dxToolsList;
    }

    public DxFontEntity getDxFontEntity() {
        return dxFontEntity;
    }

    public void setDxFontEntity(DxFontEntity dxFontEntity) {
        this.dxFontEntity = dxFontEntity;
    }

    public List<DxGameMarkEntity> getGameMarkList() {
        return gameMarkList;
    }

    public void setGameMarkList(List<DxGameMarkEntity> gameMarkList) {
        this.gameMarkList = gameMarkList;
    }
}
