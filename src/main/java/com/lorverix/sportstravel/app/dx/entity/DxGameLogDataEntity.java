/*
 * Holds a list of DxGameLogEntity items under taskList, with a plain getter and setter.
 */
package com.lorverix.sportstravel.app.dx.entity;

import java.util.List;

public class DxGameLogDataEntity {
    List<DxGameLogEntity> taskList;

    public List<DxGameLogEntity> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<DxGameLogEntity> taskList) {
        this.taskList = taskList;
    }
}
