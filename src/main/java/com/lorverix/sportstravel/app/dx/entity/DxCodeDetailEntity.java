/*
 * Bean that ties a team code to its activity: the activity id, the code itself and an auth type,
 * each read and written through plain getters and setters with no checks.
 */
package com.lorverix.sportstravel.app.dx.entity;

/**
 * The activity that a team code belongs to (TeamBuilding/getactidbynumber).
 */
public class DxCodeDetailEntity {
    private int act_id;
    private String code;
    /**
     * Kept as the server's raw number; no meaning is given to its values here.
     */
    private int authType;

    public int getAct_id() {
        return act_id;
    }

    public void setAct_id(int act_id) {
        this.act_id = act_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }
}
