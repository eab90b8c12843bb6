package com.lorverix.sportstravel.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the image upload reply (Public/upload): the address of the stored file, under "1" as
 * ApiClient.uploadImageFile reads the same reply.
 */
public class UploadImageEntity {
    @SerializedName("1")
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
