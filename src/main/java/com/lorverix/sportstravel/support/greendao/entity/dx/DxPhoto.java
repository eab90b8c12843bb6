package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Photo taken for a photo module.
 */
@Entity
public class DxPhoto {
    @Id
    private Long id;
    private int checkPointId;
    private int moduleId;
    private int status;
    private String checkImagePath;
    private String shareImagePath;
    private String actId;
    private String lineId;
    private String passImagePath;

    @Generated(hash = 2139504913)
    public DxPhoto(Long id, int checkPointId, int moduleId, int status,
            String checkImagePath, String shareImagePath, String actId,
            String lineId, String passImagePath) {
        this.id = id;
        this.checkPointId = checkPointId;
        this.moduleId = moduleId;
        this.status = status;
        this.checkImagePath = checkImagePath;
        this.shareImagePath = shareImagePath;
        this.actId = actId;
        this.lineId = lineId;
        this.passImagePath = passImagePath;
    }

    @Generated(hash = 644493386)
    public DxPhoto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCheckPointId() {
        return this.checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCheckImagePath() {
        return this.checkImagePath;
    }

    public void setCheckImagePath(String checkImagePath) {
        this.checkImagePath = checkImagePath;
    }

    public String getShareImagePath() {
        return this.shareImagePath;
    }

    public void setShareImagePath(String shareImagePath) {
        this.shareImagePath = shareImagePath;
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

    public String getPassImagePath() {
        return this.passImagePath;
    }

    public void setPassImagePath(String passImagePath) {
        this.passImagePath = passImagePath;
    }

}
