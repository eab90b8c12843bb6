/*
 * Groups a list of modules under an id with one completion status; the list is stored and returned
 * by reference.
 */
package com.lorverix.sportstravel.entity.dx;

import java.util.List;

public class DxModuleGroupEntity {

    public static final int STATUS_UNCOMPLETE = 0; //未点亮
    public static final int STATUS_COMPLETED = 1;  //点亮

    int id;
    /**
     * status starts at 0, which is STATUS_UNCOMPLETE, and setStatus takes any int; nothing ties it
     * to the statuses of the modules in moduleList.
     */
    int status; //节点完成状态 0未点亮 1点亮
    List<DxModuleEntity> moduleList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<DxModuleEntity> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<DxModuleEntity> moduleList) {
        this.moduleList = moduleList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
