/*
 * Stores per-activity values in the local key-value store under keys of the form actId_NAME; for
 * example, activity 12 gives 12_RESOURCE_VERSION. It holds a resource version number and a reused
 * student activity id.
 */
package com.lorverix.sportstravel.support.game;

import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;

public class GameKeyValueManager {
    /**
     * Created on the first getInstance call and shared after that; it keeps no state of its own.
     */
    public static GameKeyValueManager instance;

    public static GameKeyValueManager getInstance(){
        if(instance == null){
            instance = new GameKeyValueManager();
        }

        return instance;
    }

    public void saveResourceVersion(String actId, int version) {
        DxLocalApiClient.getInstance().saveKeyValue(actId + "_" + "RESOURCE_VERSION", String.valueOf(version));
    }


    public int getResourceVersion(String actId) {
        String value = DxLocalApiClient.getInstance().getKeyValue(actId + "_" + "RESOURCE_VERSION");
        // A missing or blank value yields version 0, and a stored value that is not an integer
        // makes parseInt throw NumberFormatException.
        if (StringUtil.isNotBlank(value)) {
            return Integer.parseInt(value);
        } else {
            return 0;
        }
    }


    /**
     * 设置学生复用活动
     */
    public void saveStudentActId(String actId, String studentActId) {
        DxLocalApiClient.getInstance().saveKeyValue(actId + "_" + "STUDENT_ACTID", studentActId);
    }

    /**
     * 获取学生复用活动
     */
    public String getStudentActId(String actId) {
        String actId1= DxLocalApiClient.getInstance().getKeyValue(actId + "_" + "STUDENT_ACTID");
        return actId1;

    }
}
