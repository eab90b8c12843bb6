/*
 * Carries the outcome of a share action as two ints, a result code and a golden count, alongside
 * the share type codes 2 to 5.
 */
package com.lorverix.sportstravel.entity;

public class ShareResultEntity {
    public static final int TYPE_SHARE_APP_TO_QQ_ZONE_OR_CIRCLE = 2; //App分享到QQZone或分享到微信朋友圈
    public static final int TYPE_SHARE_APP_TO_QQ_OR_WX = 3;//App分享到QQ或分享到微信好友
    public static final int TYPE_SHARE_RECORD_TO_ZONE_OR_CIRCLE = 4;//分享战绩到QQZone或分享战绩到微信朋友圈
    public static final int TYPE_SHARE_RECORD_TO_QQ_OR_WX = 5;//分享战绩到QQ或分享战绩到微信好友

    private int result;//1第一次分享2第二次分享

    /**
     * Plain int passed through unchanged; it reads 0 until set.
     */
    private int goldenCount;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getGoldenCount() {
        return goldenCount;
    }

    public void setGoldenCount(int goldenCount) {
        this.goldenCount = goldenCount;
    }
}
