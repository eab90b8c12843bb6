/*
 * Holds one request record: a nullable Long id, five int fields and two strings. Most fields are
 * public and also have getters and setters. DxRequestRecordDao reads and writes it through the
 * getters and the eight-argument constructor.
 */
package com.lorverix.sportstravel.support.greendao.entity.dx;

public class DxRequestRecord {
    /**
     * Int codes. Nothing in the class checks that type or the status fields hold one of these
     * values.
     */
    public final static int TYPE_STEP_RECORD = 2;
    public final static int TYPE_CHECKPOINT_RECORD = 1;
    public final static int STATUS_CHECKPOINT_PASS = 1;

    /**
     * Stays null until the DAO writes back the row id after an insert.
     */
    private Long id;
    public int checkPointId;
    public int stepId;
    public int checkPointPassStatus;
    public int stepPassStatus;
    public int type;
    public String actId;
    /**
     * Package-private, unlike the other data fields, so code outside this package must use the
     * getter and setter.
     */
    String lineId;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStepPassStatus() {
        return stepPassStatus;
    }

    public void setStepPassStatus(int stepPassStatus) {
        this.stepPassStatus = stepPassStatus;
    }

    public int getCheckPointPassStatus() {
        return checkPointPassStatus;
    }

    public void setCheckPointPassStatus(int checkPointPassStatus) {
        this.checkPointPassStatus = checkPointPassStatus;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getCheckPointId() {
        return checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * The argument order is the DAO's column order, and readEntity passes cursor values by
     * position. Five parameters are int, so reordering them would swap fields silently.
     */
    public DxRequestRecord(Long id, int checkPointId, int stepId, int checkPointPassStatus, int stepPassStatus, int type,
            String actId, String lineId) {
        this.id = id;
        this.checkPointId = checkPointId;
        this.stepId = stepId;
        this.checkPointPassStatus = checkPointPassStatus;
        this.stepPassStatus = stepPassStatus;
        this.type = type;
        this.actId = actId;
        this.lineId = lineId;
    }

    /**
     * Leaves every int at 0 and id and both strings null. The DAO binds those zeros as real values
     * because the int columns are NOT NULL.
     */
    public DxRequestRecord() {
    }

}
