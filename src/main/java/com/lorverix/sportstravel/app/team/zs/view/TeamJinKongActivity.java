/*
 * Builds a team management screen around one vertical RecyclerView. Three header views come first:
 * the team avatar and name, then the member count and route, then the captain's avatar and name.
 * Member rows from list follow them. initView must run initRecy before initHeader, because the
 * headers are added to the adapter that initRecy creates. Tapping the avatar opens a bottom popup
 * with camera or album choices, and picked or captured images come back through onActivityResult
 * under TAKE_PHOTO or IMAGE_REQUEST_CODE. Top-bar clicks arrive in onViewClicked through the
 * matching ViewBinding class.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.team.custom.popUpWindow.CommonPopupWindow;
import com.lorverix.sportstravel.app.team.zs.adapter.TeamJinKongAdapter;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamChangeNameDialog;
import com.lorverix.sportstravel.common.expand.MyFileUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.TakePhotoHelper;
import com.lorverix.sportstravel.common.utils.CustomDialogInterface;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.support.picture.GlideLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Implements CommonPopupWindow.ViewInterface so the activity can be passed as the popups' view
 * listener, and getChildView then wires each popup's child views by layout id.
 */
public class TeamJinKongActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    //队伍管理界面

    private CircleImageView headImg;
    /**
     * These header widgets are assigned in initHeader, and the setters below check each one with
     * MyObjectUtils.isNotEmpty before using it.
     */
    private TextView teamName;
    private TextView captainName;
    private TextView teamMemberCount;
    private TeamJinKongAdapter adapter;
    private CircleImageView headImgCaptain;
    private CommonPopupWindow headImgWindow;
    private CommonPopupWindow shareWindow;
    private CommonPopupWindow rightWindow;
    private TextView teamLine;
    private ImageView qrCodeImg;
    private TextView qrCodeText;
    private ImageView background;
    /**
     * Stored by setShareQrcodeImg, with mQrText stored by setShareQrcodeText. Neither setter
     * updates a view.
     */
    private String mQrCodeUrl;
    private String mQrText;
    /**
     * Created when the camera item is tapped and read again in onActivityResult for TAKE_PHOTO, so
     * it has to stay set until that result arrives.
     */
    private File photoFile;

    //打开相册的请求码
    private static final int IMAGE_REQUEST_CODE = 1;
    //拍照请求码
    private static final int TAKE_PHOTO = 2;

    /**
     * The four fields below are filled by TeamJinKongActivity_ViewBinding, which also routes
     * clicks on them to onViewClicked.
     */
    @BindView(R.id.rv_team)
    RecyclerView rcy;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_share)
    Button tvShare;
    @BindView(R.id.tv_finish)
    Button tvFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_manage;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

        // Order matters: initHeader calls adapter.addHeaderView, so adapter must already exist.
        initRecy();
        initHeader();

    }

    //设置组队按钮的可点击性
    private void setInvitationButton() {
    }

    //设置组队是否完成按钮状态
    private void setTeamFinish() {

    }

    /**
     * 初始化recycleView
     */
    private void initRecy() {
        // Seeds list with one empty TeamMemberEntity, so the adapter starts with a single member
        // row below the headers.
        list.add(new TeamMemberEntity());
        adapter = new TeamJinKongAdapter(R.layout.item_team_member, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcy.setLayoutManager(manager);
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        rcy.setHasFixedSize(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                view.getId();
            }
        });
        rcy.setAdapter(adapter);
    }

    /**
     * Declared below initRecy, but as an instance field it is initialised before any method runs,
     * so initRecy never sees it null.
     */
    List<TeamMemberEntity> list = new ArrayList<>();

    /**
     * 初始化列表头部
     */
    private void initHeader() {
        //初始化队伍头像
        View headerOne = getLayoutInflater().inflate(R.layout.item_team_header_one, (ViewGroup) rcy.getParent(), false);
        // The team header's img_user_face and tv_user_name hold the team avatar and team name, not
        // a user's.
        headImg = headerOne.findViewById(R.id.img_user_face);
        teamName = headerOne.findViewById(R.id.tv_user_name);
        // Tapping the team avatar opens the camera/album popup.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCameraPopUpWindow();
            }
        });

        // Tapping the team name opens the rename dialog.
        teamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeTeamNameDialog();
            }
        });
        // Headers appear in the order they are added: team header, then count and route, then
        // captain.
        adapter.addHeaderView(headerOne);

        // Inflated against rcy's parent with attachToRoot false, so the view gets layout params
        // without being attached; addHeaderView places it in the list.
        View headerTwo = getLayoutInflater().inflate(R.layout.item_team_header_second, (ViewGroup) rcy.getParent(), false);
        teamMemberCount = headerTwo.findViewById(R.id.tv_team);
        teamLine = headerTwo.findViewById(R.id.tv_line);
        adapter.addHeaderView(headerTwo);

        // The captain header reuses the member row layout, so its img_user_face and tv_user_name
        // are the same ids a member row uses.
        View headerThird = getLayoutInflater().inflate(R.layout.item_team_member, (ViewGroup) rcy.getParent(), false);
        headImgCaptain = headerThird.findViewById(R.id.img_user_face);
        captainName = headerThird.findViewById(R.id.tv_user_name);
        adapter.addHeaderView(headerThird);
    }

    /**
     * 专队修改名
     */
    private void showChangeTeamNameDialog() {
        TeamChangeNameDialog.Builder builder = new TeamChangeNameDialog.Builder(this);
        builder.setPositiveButton(new CustomDialogInterface.EditListener() {
            @Override
            public void getDialogValue(DialogInterface dialog, int which, String value) {
                // On confirm the dialog closes and the entered value is only shown as a toast.
                dialog.dismiss();
                Toast.makeText(mContext, value, Toast.LENGTH_SHORT).show();
            }
        });
        TeamChangeNameDialog dialog = builder.create();
        // With cancel disabled, the back key and outside touches do not close the dialog, so only
        // its buttons can.
        dialog.setCancelable(false);
        MyViewUtils.showDialog(dialog);

    }


    /**
     * 设置队伍头像  背景图 毛玻璃效果
     *
     * @param imgUrl
     */
    private void setTeamHeadImg(String imgUrl) {
        // Both loads run only when both the avatar view and the background view are present;
        // otherwise neither image is loaded.
        if (MyObjectUtils.isNotEmpty(headImg)  && MyObjectUtils.isNotEmpty(background)) {
            // DiskCacheStrategy.NONE keeps the image out of the disk cache, dontAnimate skips
            // Glide's fade-in, and the error drawable replaces a failed load.
            Glide.with((Context) mContext)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .error(R.mipmap.ic_home_map_location_default)
                    .into(headImg);
            Glide.with((Context) mContext).load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .error(R.drawable.bg_team_head_background)
                    .bitmapTransform(new BlurTransformation(this, 14, 3))
                    .into(background);
        }
    }


    /**
     * 设置队名
     *
     * @param teamName
     */
    private void setTeamName(String teamName) {
        if (MyObjectUtils.isNotEmpty(this.teamName)) {
            // A non-empty name is shown in dark text, while a null or empty one shows the
            // placeholder 请输入队名 in grey.
            if (MyStringUtils.isNotEmpty(teamName)) {
                this.teamName.setText(teamName);
                this.teamName.setTextColor(Color.parseColor("#ff323539"));
            } else {
                this.teamName.setText("请输入队名");
                this.teamName.setTextColor(Color.parseColor("#A7A7A7"));
            }
        }
    }

    /**
     * 设置队伍成员数量
     *
     * @param count
     */
    private void setTeamMemberCount(String count) {
        if (MyObjectUtils.isNotEmpty(teamMemberCount)) {
            // The count arrives as text and is wrapped as-is, so "5" becomes 战队成员(5).
            teamMemberCount.setText("战队成员(" + count + ")");
        }
    }

    /**
     * 设置队伍所选线路
     *
     * @param line
     */
    private void setTeamLine(String line) {
        if (MyObjectUtils.isNotEmpty(teamLine)) {
            // A missing route shows as 线路:待分配, and "A" shows as 线路:A.
            if(MyStringUtils.isNotEmpty(line)){
                teamLine.setText("线路:" + line);

            }else{
                teamLine.setText("线路:" + "待分配");
            }
        }
    }

    /**
     * 设置队长头像
     *
     * @param imgUrl
     */
    private void setCaptainHeadImg(String imgUrl) {
        if (MyObjectUtils.isNotEmpty(headImgCaptain)) {
            Glide.with((Context) mContext)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .error(R.mipmap.ic_home_map_location_default)
                    .into(headImgCaptain);
        }
    }

    /**
     * 设置队长姓名
     *
     * @param captainName
     */
    private void setCaptainName(String captainName) {
        // A null or empty name leaves the previous text in place, unlike setTeamName, which shows
        // a placeholder.
        if (MyObjectUtils.isNotEmpty(this.captainName) && MyStringUtils.isNotEmpty(captainName)) {
            this.captainName.setText(captainName);
        }
    }

    /**
     * 显示选择头像弹出框   自定义弹出框的内容
     */
    private void showCameraPopUpWindow() {
        // Inflated and measured only to obtain a height. setView inflates the layout again for the
        // popup itself, so this instance is never shown.
        View contentView = LayoutInflater.from(TeamJinKongActivity.this).inflate(R.layout.pop_camera_item, null);
        Tools.measureWidthAndHeight(contentView);
        // The popup is full width, as tall as the measured content, dims the background to level
        // 0.85, and passes this activity as the child-view listener.
        headImgWindow = new CommonPopupWindow.Builder(mContext)
                //设置PopupWindow显示的为布局文件R.layout.pop_camera_item
                .setView(R.layout.pop_camera_item)
                //设置宽和高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight())
                //设置背景暗色度
                .setBackGroundLevel(0.85f)
                //设置子View点击事件
                .setViewOnclickListener(this)
                .create();
        // Anchored to the activity's content root and pinned to the bottom edge.
        headImgWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 右上角弹窗
     */
    private void showRightPopUpWindow() {
        View contentView = LayoutInflater.from(TeamJinKongActivity.this).inflate(R.layout.pop_team_right_item, null);
        rightWindow = new CommonPopupWindow.Builder(mContext)
                //设置PopupWindow显示的为布局文件R.layout.pop_team_right_item
                .setView(R.layout.pop_team_right_item)
                //设置宽和高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight())
                //设置背景暗色度
                .setBackGroundLevel(0.85f)
                //设置子View点击事件
                .setViewOnclickListener(this)
                .create();
        // Shown as a drop-down anchored below layoutRight.
        rightWindow.showAsDropDown(layoutRight);
    }

    /**
     * 分享弹窗
     */
    private void showSharePopUpWindow() {
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Layout ids without a case are ignored, so only the camera and right-corner popups get
        // wired.
        switch (layoutResId) {
            case R.layout.pop_camera_item://照相
                initHeadImgItem(view);
                break;
            case R.layout.pop_team_right_item:
                initRightItem(view);
                break;
        }
    }

    /**
     * 初始化队员头像选择弹出框控件
     *
     * @param view
     */
    private void initHeadImgItem(View view) {
        view.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The output file is created before the camera launches, so onActivityResult can
                // register the same file afterwards.
                photoFile = MyFileUtils.getOutputMediaFile(0);
                TakePhotoHelper.takePhoto(TeamJinKongActivity.this, photoFile, TAKE_PHOTO);
                // Each item closes the popup after starting its action, and the tv item only
                // closes it.
                MyViewUtils.dismissPop(headImgWindow);
            }
        });

        view.findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAblum();
                MyViewUtils.dismissPop(headImgWindow);
            }
        });
        view.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyViewUtils.dismissPop(headImgWindow);
            }
        });
    }


    /**
     * 打开相册
     */
    private void openAblum() {
        // Opens the image picker with single selection, a camera entry and cropping. Its result
        // comes back under IMAGE_REQUEST_CODE.
        ImageSelector.open(TeamJinKongActivity.this, new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.color_main))
                .titleBgColor(getResources().getColor(R.color.color_main))
                .singleSelect()
                .requestCode(IMAGE_REQUEST_CODE)
                .showCamera()
                .crop(1, 1, 300, 300)
                .build());
    }


    /**
     * 右上角弹窗 创建、解散
     *
     * @param view
     */
    private void initRightItem(View view) {
        View createTeam = view.findViewById(R.id.tv_refresh);
        View finishTeam = view.findViewById(R.id.tv_dissolve);
        createTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        finishTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * 分享弹窗item
     *
     * @param view
     */
    private void initShareItem(View view) {

    }

    /**
     * 设置二维码
     *
     * @param qrCodeUrl
     */
    private void setShareQrcodeImg(String qrCodeUrl) {
        // Only stores the URL; no view shows it here.
        mQrCodeUrl = qrCodeUrl;
    }

    /**
     * 设置二维码描述文字
     *
     * @param text
     */
    private void setShareQrcodeText(String text) {
        mQrText = text;
    }

    @Override
    @OnClick({R.id.layout_back, R.id.layout_right, R.id.tv_share, R.id.tv_finish})
    public void onViewClicked(View view) {
        // layout_back closes the screen, layout_right opens the drop-down, tv_share calls
        // showSharePopUpWindow, and tv_finish does nothing.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                showRightPopUpWindow();
                break;
            case R.id.tv_share:
                showSharePopUpWindow();
                break;
            case R.id.tv_finish:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the result first, and then the request code picks the branch.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns the chosen paths under select_result, and only the first
                    // path is read because selection is single.
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    if (pathList.size() > 0) {
                        try {
                            new File(pathList.get(0));
                        } catch (Exception e) {
                        }
                    }

                }
                break;
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Only a successful capture is registered with system storage. A cancelled one
                    // leaves photoFile unregistered.
                    TakePhotoHelper.insertSystemStorage(this, photoFile);
                }
                break;
        }
    }
}
