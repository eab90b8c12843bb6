/*
 * Shows the user's account and edits its avatar, nickname and phone binding. initView asks the
 * presenter for the user, and showUserInfo stores it in mUserEntity, which the edit actions rely
 * on. A new avatar takes several steps: pick with Matisse, crop with UCrop, upload the file, save
 * the returned URL as the user's face, and store it locally, after which a UserAccountUpdateEvent
 * is posted. The activity subscribes to that event on HermesEventBus, so it reloads the user on
 * every account change, including its own avatar update. Logout calls the presenter and posts a
 * sticky LoginEvent before closing.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.info.presenter.UserAccountContract;
import com.lorverix.sportstravel.app.user.info.presenter.UserAccountPresenter;
import com.lorverix.sportstravel.app.user.login.view.UserPhoneBindActivity;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerUserAccountComponent;
import com.lorverix.sportstravel.di.modules.UserAccountModule;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.eventbus.event.LoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;
import com.lorverix.sportstravel.support.photo.PhotoHelper;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * des: 账号信息: change the avatar, the nickname, bind a phone, log out.
 */
public class UserAccountActivity extends BaseActivity implements UserAccountContract.View {

    /**
     * This request code identifies picker results, while crop results come back under
     * UCrop.REQUEST_CROP, so the two values must differ.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;

    @Inject
    UserAccountPresenter mPresenter;

    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.img_account_head)
    ImageView imgHead;
    @BindView(R.id.tv_account_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account_phone)
    TextView tvPhone;

    private ProgressDialog mProgressDialog;

    /**
     * mUserEntity is null until showUserInfo runs. The nickname, phone and crop paths check it,
     * while the upload callbacks and the bind dialog's button rely on a prior successful load.
     */
    UserEntity mUserEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered for its whole life, from onCreate to onDestroy, so
        // userAccountUpdate can fire whenever it exists.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        DaggerUserAccountComponent.builder()
                .userAccountModule(new UserAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("账号信息");
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));
        // The result arrives in showUserInfo or showUserInfoFail, and both a failure and a null
        // user close the page.
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.layout_navigation_back, R.id.layout_account_head, R.id.layout_account_nickname,
            R.id.layout_account_phone, R.id.btn_login_out})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;

            case R.id.layout_account_head:
                PhotoHelper.selectPhoto(this, REQUEST_CODE_CHOOSE);
                break;

            case R.id.layout_account_nickname:
                // Taps made before the user has loaded do nothing.
                if (mUserEntity != null) {
                    Intent intent = new Intent(mContext, UserNicknameActivity.class);
                    intent.putExtra("uid", mUserEntity.getUid());
                    // The current nickname is passed only when it is not blank, so an empty one
                    // sends no extra.
                    if (StringUtil.isNotBlank(mUserEntity.getNickName())) {
                        intent.putExtra("nickname", mUserEntity.getNickName());
                    }
                    startActivity(intent);
                }
                break;

            case R.id.layout_account_phone:
                // Only a user without a phone gets the bind prompt; tapping a bound phone does
                // nothing.
                if (mUserEntity != null && StringUtil.isBlank(mUserEntity.getPhone())) {
                    showPhoneBindDialog();
                }
                break;

            case R.id.btn_login_out:
                showLoginOutDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the picker and the crop.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                List<Uri> uris = Matisse.obtainResult(data);
                // Only the first picked image is used, and an empty selection stops here.
                if (uris != null && uris.size() > 0 && uris.get(0) != null) {
                    //拿到图片后进行裁剪
                    PhotoHelper.cropPhoto(this, uris.get(0));
                }
            }
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                // The crop output's path is used directly as a local file to upload.
                if (resultUri != null && mUserEntity != null) {
                    //上传头像
                    mPresenter.uploadFile(mUserEntity.getUid(), new File(resultUri.getPath()));
                }
            }
        }
    }

    private void showLoginOutDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(this);
        builder.setMessage("您确定要退出登录吗？");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            mPresenter.loginOut(mContext);
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLoginOut(1);
            // The event is posted sticky so that subscribers registering later still receive the
            // logout.
            HermesEventBus.getDefault().postSticky(loginEvent);
            ToastUtil.getInstance().toastCustomView(mContext, "已退出登录", 0);
            finish();
        });
        builder.create().show();
    }

    @Override
    public void uploadFileSuccess(String url) {
        // This is the second step of the avatar change: the uploaded file's URL is saved as the
        // user's face.
        mPresenter.uploadUserFace(mUserEntity.getUid(), url);
    }

    @Override
    public void uploadUserFaceSuccess(String filePath) {
        ToastUtil.getInstance().toastCustomView(mContext, "头像修改成功", 0);
        // The held entity and the image are updated before the local store is written; success
        // there posts the update event.
        mUserEntity.setHeadImg(filePath);
        showHead(filePath);
        mPresenter.uploadUserFaceToLocal(mUserEntity.getUid(), filePath);
    }

    @Override
    public void uploadUserFaceFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, message, 1);
    }

    @Override
    public void showUploadLoading() {
        if (mProgressDialog != null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissUploadLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void updateLocalUserFaceSuccess() {
        // This activity receives the event too, so a successful avatar change ends with a fresh
        // getUserInfo.
        HermesEventBus.getDefault().post(new UserAccountUpdateEvent());
    }

    @Override
    public void showPhoneBindDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(this);
        builder.setMessage("还未绑定手机号，是否现在绑定?");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("绑定", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(mContext, UserPhoneBindActivity.class);
            intent.putExtra("uid", mUserEntity.getUid());
            startActivity(intent);
        });
        builder.create().show();
    }

    @Override
    public void showUserInfo(UserEntity user) {
        if (user == null) {
            finish();
            return;
        }
        mUserEntity = user;
        tvNickname.setText(user.getNickName());
        // A blank phone shows "未绑定" instead of an empty line.
        tvPhone.setText(StringUtil.isNotBlank(user.getPhone()) ? user.getPhone() : "未绑定");
        showHead(user.getHeadImg());
    }

    private void showHead(String headImg) {
        // A blank URL shows the default head directly; otherwise Glide loads the formatted URL
        // with that same default as placeholder and error image.
        if (StringUtil.isNotBlank(headImg)) {
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(headImg))
                    .placeholder(R.mipmap.ic_user_head_default)
                    .error(R.mipmap.ic_user_head_default)
                    .into(imgHead);
        } else {
            imgHead.setImageResource(R.mipmap.ic_user_head_default);
        }
    }

    @Override
    public void showUserInfoFail(String msg) {
        finish();
    }

    @Override
    public void accountTokenError() {
        showAccountErrorDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAccountUpdate(UserAccountUpdateEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, whichever thread posted the event, so
        // the reload starts from the UI thread.
        mPresenter.getUserInfo();
    }
}
