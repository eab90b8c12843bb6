/*
 * A plain data holder for one step of a check point, with a getter and setter per field and no
 * logic. The object is serialized whole, so every field must stay serializable. A new field of a
 * non-serializable type would make writing the step fail at runtime.
 */
package com.lorverix.sportstravel.entity.dx;

import java.io.Serializable;
import java.util.List;

/**
 * A step of a check point (stepArray of the map JSON). checkPointId is the parent's
 * line_spot_id; status is set to 1 once the step is passed. Serializable: it sits in
 * DxCheckPointEntity.stepList and goes into a fragment's state as "step".
 */
public class DxStepEntity implements Serializable {
    /**
     * A fixed version stamp for Java serialization. Keep it unchanged for compatible edits,
     * because a different value makes reading a step saved under the old one fail.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int checkPointId;
    private String name;
    private String details;
    /**
     * These module ids are plain ints, so 0 means unset here, as it does for every int field.
     */
    private int unityModuleId;
    private int footerModuleId;
    private String btnDoing;
    private String btnDoneTime;
    private String btnDone;
    /**
     * Declared as List, but the list object actually stored must itself be serializable, such as
     * an ArrayList. Otherwise serializing the step fails.
     */
    private List<String> promptImages;
    /**
     * Starts at 0, the value a step holds before it is passed.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCheckPointId() {
        return checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getUnityModuleId() {
        return unityModuleId;
    }

    public void setUnityModuleId(int unityModuleId) {
        this.unityModuleId = unityModuleId;
    }

    public int getFooterModuleId() {
        return footerModuleId;
    }

    public void setFooterModuleId(int footerModuleId) {
        this.footerModuleId = footerModuleId;
    }

    public String getBtnDoing() {
        return btnDoing;
    }

    public void setBtnDoing(String btnDoing) {
        this.btnDoing = btnDoing;
    }

    public String getBtnDoneTime() {
        return btnDoneTime;
    }

    public void setBtnDoneTime(String btnDoneTime) {
        this.btnDoneTime = btnDoneTime;
    }

    public String getBtnDone() {
        return btnDone;
    }

    public void setBtnDone(String btnDone) {
        this.btnDone = btnDone;
    }

    public List<String> getPromptImages() {
        return promptImages;
    }

    public void setPromptImages(List<String> promptImages) {
        this.promptImages = promptImages;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
