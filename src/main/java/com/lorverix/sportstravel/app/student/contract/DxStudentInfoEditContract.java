/*
 * Pairs the view and presenter for editing a troop profile. The presenter uploads an icon file and
 * updates nickname, signature and photo URL for a team id. The view shows and hides loading and
 * receives the uploaded URL and the update success.
 */
package com.lorverix.sportstravel.app.student.contract;

import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.io.File;

public interface DxStudentInfoEditContract {

    interface View extends IBaseContract.IBaseView {

        void showLoading();

        void hideLoading();

        void uploadFileSuccess(String url);

        void updateTroopInfoSuccess();
    }

    interface Presenter extends IBaseContract.IBasePresenter<View> {

        void uploadIconFile(File file);

        void updateTroopInfo(int teamId,String nickName,String signature,String photoUrl);

    }

}
