/*
 * Holds an action string and an erweima string as a mutable pair, with getters and setters.
 */
package com.lorverix.sportstravel.entity.unity;

public class ErweimaEntity {
    String erweima;
    String action;

    /**
     * Arguments come action first, then erweima, the reverse of the field order.
     */
    public ErweimaEntity(String action, String erweima) {
        this.erweima = erweima;
        this.action = action;
    }

    public String getErweima() {
        return erweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
