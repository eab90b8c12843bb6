package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * AR model stored per scan target (one row per targetId).
 */
@Entity
public class ArModel {
    @Id
    private Long id;
    private String modelId;
    private String modelName;
    private String modelUrl;
    private String actId;
    private String lineId;
    private String skipUrl;
    private String targetId;
    private int pattern;
    private int scanType;
    private int targetType;
    private String modifyTime;
    private String gameName;

    @Generated(hash = -1749196359)
    public ArModel(Long id, String modelId, String modelName, String modelUrl,
            String actId, String lineId, String skipUrl, String targetId,
            int pattern, int scanType, int targetType, String modifyTime,
            String gameName) {
        this.id = id;
        this.modelId = modelId;
        this.modelName = modelName;
        this.modelUrl = modelUrl;
        this.actId = actId;
        this.lineId = lineId;
        this.skipUrl = skipUrl;
        this.targetId = targetId;
        this.pattern = pattern;
        this.scanType = scanType;
        this.targetType = targetType;
        this.modifyTime = modifyTime;
        this.gameName = gameName;
    }

    @Generated(hash = 643477936)
    public ArModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModelId() {
        return this.modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return this.modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelUrl() {
        return this.modelUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getSkipUrl() {
        return this.skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getPattern() {
        return this.pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getScanType() {
        return this.scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

}
