/*
 * Holds a target id, a model name and an integer width, each read and written through its own
 * getter and setter with no checks; width reads 0 until set.
 */
package com.lorverix.sportstravel.entity;

public class ArResouceEntity {
    private String targetId;
    private String modelName;
    private int width;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
