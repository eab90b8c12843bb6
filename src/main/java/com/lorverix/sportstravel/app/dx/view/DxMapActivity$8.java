/*
 * Handles the result of uploading a step's status. On success it refreshes the process view with
 * the presenter's checkpoint list and marks the step passed. If the checkpoint is now passed and a
 * room is set, it starts the checkpoint upload; otherwise it hides loading and clears
 * mCheckPointPassed. On failure, a dialog that cannot be cancelled retries the same upload with
 * activity.mUploadStepStatusListener, so failures keep prompting until an upload succeeds or the
 * step entity is gone.
 */
package com.lorverix.sportstravel.app.dx.view;

import com.lorverix.sportstravel.app.dx.listener.UploadStepStatusListener;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;

class DxMapActivity$8 implements UploadStepStatusListener {
    final DxMapActivity activity;

    DxMapActivity$8(DxMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int checkPointId) {
        activity.mDxProcessView.setData(activity.mPresenter.mDxCheckPointList);
        activity.mStepPassed = true;
        if (activity.mPresenter.checkPointIfPass(checkPointId)) {
            if (activity.mDxRoomEntity != null) {
                // Loading is not dismissed on this path, only on the not-passed branch.
                activity.startToUploadCheckPointPassStatus(checkPointId);
            }
        } else {
            activity.dismissLoading();
            activity.mCheckPointPassed = false;
        }
    }

    @Override
    public void onFail(String message) {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(activity.mContext);
        builder.setMessage("上传服务器信息失败，请检查网络重试!");
        builder.setCancelable(false);
        builder.setPositiveButton("重新上传", (dialog, which) -> {
            dialog.dismiss();
            // If the step entity is null by the time retry is tapped, the dialog just closes and
            // no upload is sent.
            if (activity.mPresenter.mDxStepEntity != null) {
                activity.showLoading();
                activity.mPresenter.uploadStepStatus(activity.mDxRoomEntity.getRoomId(),
                        activity.mDxRoomEntity.getPlayerId(),
                        activity.mPresenter.mDxStepEntity.getCheckPointId(),
                        activity.mPresenter.mDxStepEntity.getId(),
                        activity.mUploadStepStatusListener);
            }
        });
        builder.create().show();
    }
}
