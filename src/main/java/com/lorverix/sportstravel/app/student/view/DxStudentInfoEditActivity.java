/*
 * Lets a student edit a troop's icon, name and slogan. getData pulls the troop entity from the
 * "troop" extra, and initView fills the views from it. Tapping the icon opens the photo picker,
 * and onActivityResult sends the first picked image to cropping and keeps the cropped Uri. OK
 * checks the name. If an icon was cropped, it is uploaded first and uploadFileSuccess passes the
 * returned url on to updateTroopInfo; otherwise the update is sent at once. Success, the close
 * button and back all go through finishBack, which closes the page and posts a
 * TroopInfoEditBackEvent.
 */
package com.lorverix.sportstravel.app.student.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.student.contract.DxStudentInfoEditContract;
import com.lorverix.sportstravel.app.student.event.TroopInfoEditBackEvent;
import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.app.student.presenter.DxStudentInfoEditPresenter;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.support.photo.PhotoHelper;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URI;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 学生端信息编辑页面
 */
public class DxStudentInfoEditActivity extends IBaseActivity<DxStudentInfoEditPresenter>
        implements DxStudentInfoEditContract.View {

    /**
     * Bound views, filled by the generated view binding when the layout is bound.
     */
    @BindView(R.id.img_icon)
    CircleImageView imgIcon;
    @BindView(R.id.ed_team_name)
    EditText edTeamName;
    @BindView(R.id.ed_team_slogn)
    EditText edTeamSlogn;
    @BindView(R.id.tv_team_code)
    TextView tvTeamCode;

    /**
     * Set by the members injector; initPresenter copies it into mPresenter, so injection has to
     * run before initPresenter or mPresenter stays null.
     */
    @Inject
    DxStudentInfoEditPresenter mDxStudentInfoEditPresenter ;

    /**
     * Stays null when the bundle has no "troop" key; initData then shows nothing and
     * updateTroopInfo sends nothing.
     */
    TeamRoomTroopStructEntity mTeamRoomTroopStruct ;

    /**
     * Passed to the picker and matched in onActivityResult; both branches there compare
     * requestCode on their own, so this must differ from UCrop.REQUEST_CROP.
     */
    private final int REQUEST_CODE_CHOOSE = 0;
    /**
     * Set only by a finished crop; when it is non-null, checkContent uploads the file before
     * updating.
     */
    Uri resultUri ;

    /**
     * Starts as the troop's stored image path and is replaced by the uploaded url; sent as it is,
     * and may still be null if the troop had no image and none was uploaded.
     */
    String mIconUrl ;
    /**
     * Trimmed copies of the two inputs, taken in checkContent and read later by updateTroopInfo.
     */
    String mTeamName ;
    String mTeamSlogn ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_info_edit;
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void getData(Bundle mBundle) {
        super.getData(mBundle);
        // Without this key the troop stays null, and the page opens empty.
        if(mBundle.containsKey("troop")){
            mTeamRoomTroopStruct = (TeamRoomTroopStructEntity) mBundle.getSerializable("troop");
        }
    }

    @Override
    protected void initInjector(AppComponent mAppComponent) {
        CommonComponent.getInstance().inject(this);
    }

    @Override
    protected boolean isSupportLoading() {
        return true ;
    }

    @Override
    protected void initPresenter() {
        mPresenter = mDxStudentInfoEditPresenter ;
    }

    @OnClick({R.id.layout_close ,R.id.btn_ok ,R.id.img_icon})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.layout_close :
                finishBack();
                break ;
            case R.id.img_icon :
                PhotoHelper.selectPhoto(this, REQUEST_CODE_CHOOSE);
                break ;
            case R.id.btn_ok :
                checkContent();
                break ;
        }
    }

    /**
     * Fills each view only when its value is non-blank, so blank fields keep the layout defaults.
     */
    private void initData(){
        if(mTeamRoomTroopStruct != null){
            if(StringUtil.isNotBlank(mTeamRoomTroopStruct.getTroopImg())){
                // Keeps the raw stored path rather than the full url built below, so an unchanged
                // icon is sent back in the same form.
                mIconUrl = mTeamRoomTroopStruct.getTroopImg() ;

                Glide.with(mContext).load(UrlFactory.getImgUrl(mTeamRoomTroopStruct.getTroopImg())).error(R.mipmap.ic_home_map_location_default).into(imgIcon);
            }

            if(StringUtil.isNotBlank(mTeamRoomTroopStruct.getTroopName())){
                edTeamName.setText(mTeamRoomTroopStruct.getTroopName());
            }

            if(StringUtil.isNotBlank(mTeamRoomTroopStruct.getSlogan())){
                edTeamSlogn.setText(mTeamRoomTroopStruct.getSlogan());
            }

            if(StringUtil.isNotBlank(mTeamRoomTroopStruct.getRoomTroopCode())){
                // For a code "A12" the label reads "ID：A12".
                tvTeamCode.setText("ID："+mTeamRoomTroopStruct.getRoomTroopCode());
            }
        }
    }

    /**
     * A name of "  " trims to "" and is rejected with a toast; the slogan may be empty.
     */
    public void checkContent(){
        mTeamName = edTeamName.getText().toString().trim();
        mTeamSlogn = edTeamSlogn.getText().toString().trim() ;

        if(StringUtil.isBlank(mTeamName)){
            ToastUtil.toast(mContext ,"请填写队伍名字");
            return ;
        }

        if(resultUri != null){
            try {
                // new File(URI) only accepts a file: URI, so this works for the local file the
                // cropper writes.
                File mPhotoFile = new File(new URI(resultUri.toString()));
                showLoading();
                // The result comes back through uploadFileSuccess, which goes on to
                // updateTroopInfo.
                mPresenter.uploadIconFile(mPhotoFile);
            }catch (Exception e){

            }
        }else{
            updateTroopInfo();
        }
    }

    /**
     * With no troop loaded, nothing is sent and no loading dialog is shown.
     */
    private void updateTroopInfo(){
        if(mTeamRoomTroopStruct != null) {
            showLoading();
            mPresenter.updateTroopInfo(mTeamRoomTroopStruct.getTeamRoomTroopID(), mTeamName, mTeamSlogn, mIconUrl);
        }
    }

    @Override
    public void updateTroopInfoSuccess() {
        finishBack();
    }

    @Override
    public void uploadFileSuccess(String url) {
        // Must be set before updateTroopInfo, which reads mIconUrl for the request.
        mIconUrl = url ;
        updateTroopInfo();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pick and crop results are used only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            //调到图库成功
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // Only the first returned Uri is used.
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && uris.size() > 0) {
                    if (uris.get(0) != null) {
                        //拿到图片后进行裁剪
                        PhotoHelper.cropPhoto(this, uris.get(0));
                    } else {
                        ToastUtil.toast(mContext, R.string.name_photo_error);
                    }
                } else {
                    ToastUtil.toast(mContext, R.string.name_photo_error);
                }
            }
            //裁剪成功
            if (requestCode == UCrop.REQUEST_CROP) {
                //获取结果
                resultUri = UCrop.getOutput(data);
                // Clears the current image, then shows the cropped file as a preview until the
                // next save.
                if (resultUri != null) {
                    imgIcon.setImageResource(0);
                    imgIcon.setImageURI(resultUri);
                }
            }
        }
        //裁剪失败
        if (resultCode == UCrop.RESULT_ERROR) {
            // Checked apart from RESULT_OK, so a crop failure is reported with a toast.
            ToastUtil.toast(mContext, R.string.name_photo_error);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finishBack so the event is posted here too; the super call is
        // skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The event is posted after success, the close button and back alike, so listeners cannot tell
     * whether anything was saved.
     */
    private void finishBack(){
        finish();
        EventBus.getDefault().post(new TroopInfoEditBackEvent());
    }
}
