/*
 * Pairs a download URL with a boolean flag; both fields are public and are also exposed through
 * accessors.
 */
package com.lorverix.sportstravel.entity;

public class DownloadUrlEntity {
    public boolean isFullFlag;
    public String downloadUrl;

    /**
     * The field and its getter share the name isFullFlag, while the setter is named setFullFlag.
     */
    public boolean isFullFlag() {
         return isFullFlag;
     }

     public void setFullFlag(boolean fullFlag) {
         isFullFlag = fullFlag;
     }

     public String getDownloadUrl() {
         return downloadUrl;
     }

     public void setDownloadUrl(String downloadUrl) {
         this.downloadUrl = downloadUrl;
     }
}
