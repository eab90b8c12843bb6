/*
 * When a module group edit finishes for the current step, this records the step's module flag and
 * clears the locally cached map module list for the room's act and line. It then shows the process
 * view for the step's checkpoint. If the presenter reports that checkpoint as passed, it also
 * stores a click callback on the activity; that callback later shows the reward view or the footer
 * module group, and in team play with positive points it posts a points message. Game buttons are
 * re-enabled on both branches.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.util.Log;

import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.app.dx.listener.ModuleGroupEditListenerAdapter;
import com.lorverix.sportstravel.common.expand.MyListUtils;

class DxMapActivity$5 extends ModuleGroupEditListenerAdapter {
    final DxMapActivity activity;
    /**
     * Captured at construction and passed unchanged to showProcessView in both branches.
     */
    final int stepId;

    DxMapActivity$5(DxMapActivity activity, int i) {
        super();
        this.activity = activity;
        this.stepId = i;
    }

    @Override
    public void onComplete() {
        activity.mPresenter.getModelService().updateStepModuleFlag(activity.mDxRoomEntity.getActId(),
                activity.mDxRoomEntity.getRoomId(),
                activity.mPresenter.mDxStepEntity.getCheckPointId(),
                activity.mPresenter.mDxStepEntity.getId(), activity.mDxRoomEntity.getLineId());
        activity.mPresenter.getModelService().clearLocalDxMapModuleList(activity.mDxRoomEntity.getActId(),
                activity.mDxRoomEntity.getLineId());
        // Only a passed checkpoint gets a click callback; otherwise showProcessView receives null,
        // so clicking the process view runs nothing.
        if (activity.mPresenter.checkPointIfPass(activity.mPresenter.mDxStepEntity.getCheckPointId())) {
            Log.i("newgame", "步骤完成，关卡已通关");
            // The callback is stored on the activity and reads mDxCheckPointEntity when clicked,
            // not now; if that entity is null by then, the click does nothing.
            activity.mDxStepViewClickListener = () -> {
                if (activity.mPresenter.mDxCheckPointEntity != null) {
                    if (MyListUtils.isNotEmpty(activity.mPresenter.mDxCheckPointEntity.getToolsList())) {
                        activity.showCheckPointRewardReceiveView();
                    } else {
                        activity.initCheckPointFooterModuleGroup();
                    }
                    // Message type 2 carries the points as text, e.g. 30 points become the message
                    // "30"; solo play or zero points posts no message.
                    if (activity.isTeam() && activity.mPresenter.mDxCheckPointEntity.getPoints() > 0) {
                        DxGameMessageEntity entity = new DxGameMessageEntity();
                        entity.setMessageType(2);
                        entity.setMessage(String.valueOf(activity.mPresenter.mDxCheckPointEntity.getPoints()));
                        activity.getMessageView().addMessage(entity);
                    }
                }
            };
            activity.mDxProcessView.showProcessView(activity.mPresenter.mDxStepEntity.getCheckPointId(), stepId, activity.mDxStepViewClickListener);
        } else {
            Log.i("newgame", "步骤完成，关卡未通关");
            activity.mDxProcessView.showProcessView(activity.mPresenter.mDxStepEntity.getCheckPointId(), stepId, null);
        }
        // Runs after either branch, so buttons are re-enabled whether or not the checkpoint
        // passed.
        activity.setGameButtonClickable(true, true);
    }
}
