package com.lorverix.sportstravel.support.eventbus.event;

/**
 * Posted after the local user row changed; receivers reload the user. updateGolden 1 marks a
 * gold change only, phone carries a newly bound phone number.
 */
public class UserAccountUpdateEvent {
    private int updateGolden;
    private String phone;

    public int getUpdateGolden() {
        return updateGolden;
    }

    public void setUpdateGolden(int updateGolden) {
        this.updateGolden = updateGolden;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
