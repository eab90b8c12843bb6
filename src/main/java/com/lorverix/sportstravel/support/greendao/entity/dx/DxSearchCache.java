package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Cached search result, kept for a week.
 */
@Entity
public class DxSearchCache {
    @Id
    private Long id;
    private String name;
    private String describe;
    private String img;
    private int type;
    private String target;
    private String targetId;
    private Long currentTime;
    private String shareTitle;
    private String shareDes;
    private String sharePic;

    @Generated(hash = 776403245)
    public DxSearchCache(Long id, String name, String describe, String img,
            int type, String target, String targetId, Long currentTime,
            String shareTitle, String shareDes, String sharePic) {
        this.id = id;
        this.name = name;
        this.describe = describe;
        this.img = img;
        this.type = type;
        this.target = target;
        this.targetId = targetId;
        this.currentTime = currentTime;
        this.shareTitle = shareTitle;
        this.shareDes = shareDes;
        this.sharePic = sharePic;
    }

    @Generated(hash = 423468959)
    public DxSearchCache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return this.describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTarget() {
        return this.target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return this.shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getSharePic() {
        return this.sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

}
