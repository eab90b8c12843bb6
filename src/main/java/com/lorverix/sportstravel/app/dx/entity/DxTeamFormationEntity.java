package com.lorverix.sportstravel.app.dx.entity;

import java.util.List;

/**
 * The team formation (TeamMagicArrayStruct) of a team game: its module, status, how many
 * members have passed, the member ids and the formation list as the JSON string the server sends.
 */
public class DxTeamFormationEntity {
    private int moduleId;
    private int status;
    private int passCount;
    private List<Integer> memberIdList;
    private String formationListStr;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public List<Integer> getMemberIdList() {
        return memberIdList;
    }

    public void setMemberIdList(List<Integer> memberIdList) {
        this.memberIdList = memberIdList;
    }

    public String getFormationListStr() {
        return formationListStr;
    }

    public void setFormationListStr(String formationListStr) {
        this.formationListStr = formationListStr;
    }
}
