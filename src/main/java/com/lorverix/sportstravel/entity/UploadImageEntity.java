package com.lorverix.sportstravel.entity;

/**
 * Data of the image upload reply: the address of the stored file.
 */
public class UploadImageEntity {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
