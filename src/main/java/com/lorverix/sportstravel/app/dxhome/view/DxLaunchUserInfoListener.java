/*
 * Handles the user-info lookup started by the launch fragment's team button. On success it builds
 * the team-code dialog once: the confirm action goes to getCodeDetail, and the negative action
 * opens the AR screen for a result with request code 1000. It then shows the dialog. On error it
 * opens the login screen instead. Fast repeated taps on either dialog action are ignored.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.content.Intent;

import com.lorverix.sportstravel.app.dxhome.dialog.TeamCodeDialog;
import com.lorverix.sportstravel.app.home.view.UnityArActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

class DxLaunchUserInfoListener implements ResponseListener<UserEntity> {

    /**
     * Reads the fragment's package-visible fields and calls its getCodeDetail.
     */
    final DxLaunchFragment fragment;
    DxLaunchUserInfoListener(DxLaunchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void success(UserEntity userEntity) {
        if(fragment.mTeamCodeDialog == null){
            fragment.mTeamCodeDialog = new TeamCodeDialog();
            fragment.mTeamCodeDialog.setOnClickListener((dialog, code) -> {
                if(!ClickUtils.isFastDoubleClick()) {
                    fragment.getCodeDetail((String) code);
                }
            });
            fragment.mTeamCodeDialog.setOnClickNegative(dialog -> {
                if(!ClickUtils.isFastDoubleClick()){
                    Intent intent = new Intent(fragment.mContext, UnityArActivity.class);
                    MyBundleUtils.putInt(intent,"artype",1);
                    fragment.startActivityForResult(intent,1000);
                }
            });
        }

        // Shown on every success; a later success reuses the same dialog and its listeners.
        fragment.mTeamCodeDialog.show(fragment.getFragmentManager());
    }

    @Override
    public void error(int i, String s) {
        LoginActivity.newInstance(fragment.mActivity,2);
    }
}
