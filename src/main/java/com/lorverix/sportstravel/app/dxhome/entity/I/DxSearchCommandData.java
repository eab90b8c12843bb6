/*
 * Holds one search result in the form the search screen shows and caches: what it opens, by type
 * and target, its card text and picture, its share texts and a fetch time. The ten-argument
 * constructor is the class's only one, so there is no empty instance. Every field can be changed
 * afterwards through plain setters.
 */
package com.lorverix.sportstravel.app.dxhome.entity.I;

/**
 * A search result as the search screen shows and caches it (DxSearchCache): the activity or
 * page it opens (type 1 activity, 2 web page; target), its card text and picture, share texts and
 * the time it was fetched, which the cache uses to drop entries older than a week.
 */
public class DxSearchCommandData {
    private String name;
    private String describe;
    private String min_picture;
    private int type;
    private String target;
    private String targetid;
    /**
     * The fetch time the cache compares against its one-week limit; the caller sets it once, and
     * nothing here refreshes it.
     */
    private long currentTime;
    private String shareTitle;
    private String shareDes;
    private String sharePic;

    /**
     * Arguments are stored in their declared order. Two adjacent Strings swapped at a call site,
     * such as target and targetid, still compile but store the wrong values, so callers must
     * follow this exact order.
     */
    public DxSearchCommandData(String name, String describe, String min_picture, int type, String target,
                               String targetid, long currentTime, String shareTitle, String shareDes, String sharePic) {
        this.name = name;
        this.describe = describe;
        this.min_picture = min_picture;
        this.type = type;
        this.target = target;
        this.targetid = targetid;
        this.currentTime = currentTime;
        this.shareTitle = shareTitle;
        this.shareDes = shareDes;
        this.sharePic = sharePic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMin_picture() {
        return min_picture;
    }

    public void setMin_picture(String min_picture) {
        this.min_picture = min_picture;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }
}
