/*
 * Handles the result of uploading a checkpoint's pass status. On success it hides loading, sets
 * mCheckPointPassed, and writes status 2 for the checkpoint to both the presenter and the map
 * mark. If the process view exists, it refreshes that view and shows the pass screen. On failure
 * it hides loading and shows a dialog that cannot be cancelled, whose retry button plays a sound
 * and uploads again with the activity's checkpoint listener.
 */
package com.lorverix.sportstravel.app.dx.view;

import com.lorverix.sportstravel.app.dx.listener.UploadCheckpointStatusListener;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;

class DxMapActivity$9 implements UploadCheckpointStatusListener {
    final DxMapActivity activity;

    DxMapActivity$9(DxMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int id) {
        activity.dismissLoading();
        activity.mCheckPointPassed = true;
        // Status 2 goes to both the presenter and the map mark so the two record the same state
        // for this id.
        activity.mPresenter.updateCheckPointStatus(id, 2);
        activity.updateMapMark(id, 2);
        // With no process view, only the flag, presenter state and map mark change.
        if (activity.mDxProcessView != null) {
            activity.mDxProcessView.setData(activity.mPresenter.mDxCheckPointList);
            activity.mDxProcessView.showCheckPointPassView();
        }
    }

    @Override
    public void onFail(String message) {
        activity.dismissLoading();
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(activity.mContext);
        builder.setMessage("上传服务器信息失败，请检查网络重试!");
        builder.setCancelable(false);
        builder.setPositiveButton("重新上传", (dialog, which) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
            // The retry takes the checkpoint id from the current step entity, not the id of the
            // failed call, and sends nothing if that entity is null.
            if (activity.mPresenter.mDxStepEntity != null) {
                activity.showLoading();
                activity.mPresenter.uploadCheckPointStatus(activity.mDxRoomEntity.getRoomId(),
                        activity.mDxRoomEntity.getPlayerId(),
                        activity.mPresenter.mDxStepEntity.getCheckPointId(),
                        activity.mDxRoomEntity.getLineId(),
                        activity.mUploadCheckpointStatusListener);
            }
        });
        builder.create().show();
    }
}
