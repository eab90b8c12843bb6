/*
 * Reports an upload result: a checkpoint id on success, or a text message on failure.
 */
package com.lorverix.sportstravel.app.dx.listener;

public interface UploadCheckpointStatusListener {
    void onSuccess(int checkpointId);
    void onFail(String retInfo);
}
