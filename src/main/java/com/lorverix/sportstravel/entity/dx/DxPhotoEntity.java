/*
 * Records one photo submission for a module and check point: its review status, the image paths
 * for checking and sharing, and a posture image name, held as plain fields with accessors.
 */
package com.lorverix.sportstravel.entity.dx;

/**
 * 拍照模块数据实体
 */

public class DxPhotoEntity {
    /**
     * The status values are not contiguous: -1, 1 and 2, with no constant for 0. Since 0 is also
     * the default status of a new instance, a fresh entity matches none of TYPE_UNPASS,
     * TYPE_CHECKING or TYPE_PASS.
     */
    public static final int TYPE_UNPASS = -1;
    public static final int TYPE_CHECKING = 1; //审核中
    public static final int TYPE_PASS = 2;

    int checkPointId;
    int moduleId;
    int status; // -1 不通过
    String checkImgPath;
    String shareImgPath;
    String postureImage; //姿态图片

    public int getCheckPointId() {
        return checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCheckImgPath() {
        return checkImgPath;
    }

    public void setCheckImgPath(String checkImgPath) {
        this.checkImgPath = checkImgPath;
    }

    public String getShareImgPath() {
        return shareImgPath;
    }

    public void setShareImgPath(String shareImgPath) {
        this.shareImgPath = shareImgPath;
    }

    public String getPostureImage() {
        return postureImage;
    }

    public void setPostureImage(String postureImage) {
        this.postureImage = postureImage;
    }
}
