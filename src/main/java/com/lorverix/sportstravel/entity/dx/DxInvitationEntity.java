package com.lorverix.sportstravel.entity.dx;

/**
 * A team invitation read from a scanned code: ?action={"actId":"5","number":"AB12"}.
 */
public class DxInvitationEntity {
    private String actId;
    private String number;

    public String getActId() {
        return actId;
    }

    public String getNumber() {
        return number;
    }
}
