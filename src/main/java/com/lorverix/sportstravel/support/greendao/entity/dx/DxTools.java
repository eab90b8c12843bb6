package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Tool count held in a game room.
 */
@Entity
public class DxTools {
    @Id
    private Long id;
    private int toolsId;
    private int count;
    private String toolsName;
    private String toolsPic;
    private String roomId;

    @Generated(hash = 1716006310)
    public DxTools(Long id, int toolsId, int count, String toolsName,
            String toolsPic, String roomId) {
        this.id = id;
        this.toolsId = toolsId;
        this.count = count;
        this.toolsName = toolsName;
        this.toolsPic = toolsPic;
        this.roomId = roomId;
    }

    @Generated(hash = 2073625049)
    public DxTools() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getToolsId() {
        return this.toolsId;
    }

    public void setToolsId(int toolsId) {
        this.toolsId = toolsId;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getToolsName() {
        return this.toolsName;
    }

    public void setToolsName(String toolsName) {
        this.toolsName = toolsName;
    }

    public String getToolsPic() {
        return this.toolsPic;
    }

    public void setToolsPic(String toolsPic) {
        this.toolsPic = toolsPic;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
