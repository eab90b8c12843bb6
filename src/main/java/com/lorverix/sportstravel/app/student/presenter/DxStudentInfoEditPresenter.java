/*
 * Sends a student's edits to their troop. uploadIconFile posts a picture as a multipart form and
 * returns the stored file's URL to the view. updateTroopInfo posts the troop id, the name, and an
 * optional slogan and image URL. Both requests pass through ioToMain and the view's bindToLife
 * before subscribing, and report back only through mView.
 */
package com.lorverix.sportstravel.app.student.presenter;

import com.lorverix.sportstravel.app.student.contract.DxStudentInfoEditContract;
import com.lorverix.sportstravel.app.student.model.StudentTroopInfoEntity;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.UploadImageEntity;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DxStudentInfoEditPresenter extends IBasePresenter<DxStudentInfoEditContract.View>
        implements DxStudentInfoEditContract.Presenter {

    @Inject
    public DxStudentInfoEditPresenter() {
    }


    @Override
    public void uploadIconFile(File file) {
        // The File is used as the part body as given; no size or type check is made here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form field is named file and keeps the local file name as its filename.
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(),
                        requestBody);
        SocketHttpFactory.getInstance().uploadImageFile(UrlConfig.getUploadUrl(), filePart)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<UploadImageEntity>() {
                    @Override
                    protected void onHandleSuccess(UploadImageEntity uploadImageEntity) {
                        // Only the URL leaves this method, and loading is hidden here only on
                        // failure, so on success the view's uploadFileSuccess has to deal with the
                        // loading state.
                        mView.uploadFileSuccess(uploadImageEntity.getFileUrl());
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void updateTroopInfo(int troopId, String nickname, String slogan, String imgUrl) {
        // name and team_room_troop_id are always put, name even when null; slogan and TroopImg are
        // added only when not blank, so empty values are never sent.
        Map<String,String> map=new HashMap<>();
        map.put("team_room_troop_id", String.valueOf(troopId));
        map.put("name",nickname);
        if (StringUtil.isNotBlank(slogan)){
            map.put("slogan",slogan);
        }
        if (StringUtil.isNotBlank(imgUrl)){
            map.put("TroopImg",imgUrl);
        }
        SocketHttpFactory.getInstance().updateTroopInfo(map)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<StudentTroopInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(StudentTroopInfoEntity studentTroopInfoEntity) {
                        mView.hideLoading();
                        // hideLoading runs before updateTroopInfoSuccess, and the returned entity
                        // is not used.
                        mView.updateTroopInfoSuccess();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.hideLoading();
                    }
                });

    }


}
