/*
 * Reports a step upload result; onSuccess passes a checkpoint id, onFail a text message.
 */
package com.lorverix.sportstravel.app.dx.listener;

public interface UploadStepStatusListener {

    void onSuccess(int checkpointId);
    void onFail(String retInfo);
}
