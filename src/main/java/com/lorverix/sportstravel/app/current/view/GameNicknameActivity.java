/*
 * Collects the player's nickname before a game room is created for the route passed in the launch
 * extras, then hands off to the opening video or the game screen. initView reads the extras and
 * asks the injected presenter to load a nickname list and skin icon data from the route's unpacked
 * resource path. The presenter answers through the View callbacks getNicknameSuccess and
 * showNicknameIconData, which fill the field, the dice pool and the skinned images. Confirming a
 * non-blank name after location permission passes calls createGameRoom. createRoomSuccess fills in
 * the returned RoomEntity and asks the presenter to prepare the opening video, and the outcome
 * decides which activity starts next. mLineEntity and mResourceManage are built from the extras
 * and read by several callbacks and by the pause dialog, whose quit button ends the whole process.
 */
package com.lorverix.sportstravel.app.current.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.presenter.GameNicknameContract;
import com.lorverix.sportstravel.app.current.presenter.GameNicknamePresenter;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.di.components.DaggerGameNicknameComponent;
import com.lorverix.sportstravel.di.modules.GameNicknameModule;
import com.lorverix.sportstravel.dialog.GameAudioDialog;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.support.eventbus.event.GameLoadingEvent;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.support.resource.ResourceManage;
import com.lorverix.sportstravel.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class GameNicknameActivity extends GameBaseActivity implements GameNicknameContract.View {

    @BindView(R.id.et_game_nickname)
    EditText etNickname;
    @BindView(R.id.img_main)
    ImageView imgMain;
    @BindView(R.id.img_game_nickname_ok)
    ImageView imgNicknameOk;
    @BindView(R.id.layout_nickname_edit_bg)
    RelativeLayout layoutNicknameEditBg;
    @BindView(R.id.img_game_dice)
    ImageView imgGameDice;
    @BindView(R.id.ic_game_quit)
    ImageView imgGameQuiet;
    @BindView(R.id.view_loading)
    LoadingView loadingView;

    //申请权限的请求码
    private final int PRESSIONREQUEST = 1;

    //昵称最大长度（非ASCII字符计为2）
    private final int maxLen = 32;

    /**
     * Set by Dagger in initPresenter and nulled in onDestroy. initView, the OK button listener,
     * createRoomSuccess and showGamePauseDialog dereference it without a null check, and
     * showGamePauseDialog also reads its icon and font entities directly.
     */
    @Inject
    GameNicknamePresenter mPresenter;

    /**
     * Route from the "line" extra. It stays null when the extra is missing; then no resources load
     * and the OK button sends no room request after permission passes.
     */
    ActivityLineEntity mLineEntity;
    /**
     * Pool for the dice button. It is filled by getNicknameSuccess and is never null, so the size
     * checks in changeNicknameByRandom need no null guard.
     */
    List<String> mNicknameList = new ArrayList<>();
    /**
     * Nickname pushed into the field by getNicknameSuccess and by the dice. It is not updated when
     * the user types, so the dice only avoids the last value set through these paths.
     */
    String mCurrentNickname;

    String mUid;

    GameGuide mGameGuide;

    /**
     * Loads skin bitmaps, drawables and file paths for mLineEntity's skin. It is created in
     * initView only when a route is present, and released in onDestroy.
     */
    private ResourceManage mResourceManage;

    /**
     * Copied into the room in createRoomSuccess. Both flags stay 0 when their extras are absent.
     */
    int mIsReplay;
    int mIsDebug;

    //开场视频名称
    String mOpenVideoName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Full-screen is applied to the window before the base class setup runs.
        super.onCreate(savedInstanceState);
        //通知加载页
        HermesEventBus.getDefault().post(new GameLoadingEvent());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.i("gamelog", "onDestroy");
        // Bitmaps held by the resource manager are freed before the reference is dropped. The null
        // check covers an activity whose initView found no route.
        if (mResourceManage != null) {
            mResourceManage.releaseBitmap();
            mResourceManage = null;
        }

        // The presenter is told to clean up and then dropped, so a view callback arriving after
        // this point finds mPresenter null.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    /**
     * Builds the Dagger component with a module that wraps this activity as the View, then injects
     * mPresenter into it.
     */
    @Override
    protected void initPresenter() {

        DaggerGameNicknameComponent.builder()
                .gameNicknameModule(new GameNicknameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_nickname;
    }

    /**
     * Reads the launch extras, starts loading through the presenter and installs the length
     * filter. mPresenter must already be injected, because the route branch calls it.
     */
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("line")) {
                mLineEntity = (ActivityLineEntity) bundle.getSerializable("line");

                if (mLineEntity != null) {
                    // The skin name selects the resource set, and skin plus line id locate the
                    // unpacked files. Both the nickname list and the icon data are read from
                    // there, and the results come back through getNicknameSuccess and
                    // showNicknameIconData.
                    mResourceManage = new ResourceManage(mLineEntity.getSkin());

                    String filePath = ResourceCheck.getResourceFilePath(mLineEntity.getSkin(), mLineEntity
                            .getLineId());

                    mPresenter.getGameNickName(filePath);
                    mPresenter.getGameNicknameIcon(filePath);

                    // Activity type 2 hides the dice, so no random nickname can be picked on that
                    // kind of route.
                    if (mLineEntity.getActType() == 2) {
                        imgGameDice.setVisibility(View.GONE);
                    }
                }
            }

            if (bundle.containsKey("uid")) {
                mUid = bundle.getString("uid");
            }

            // All spaces are removed, not just the outer ones, so "a b " becomes "ab". A null
            // nickname counts as empty.
            if (bundle.containsKey("nickname")) {
                mCurrentNickname = bundle.getString("nickname", "");

                //截掉空格
                mCurrentNickname = mCurrentNickname.trim().replace(" ", "");
            }

            if (bundle.containsKey("replay")) {
                mIsReplay = bundle.getInt("replay");
            }

            if (bundle.containsKey("isDebug")) {
                mIsDebug = bundle.getInt("isDebug");
            }
        }

        // Limits the nickname to 32 units. Each char below 128 counts 1 and every other char
        // counts 2, so 32 ASCII letters or 16 Chinese characters fill it, and a surrogate-pair
        // emoji counts 4.
        InputFilter maxLenthFiler = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                //实际已经有多长了
                int srcLength = 0;
                int srcLimitPos;

                // Measures the text that stays, skipping the range [dstart, dend) being replaced.
                // It stops as soon as the total passes 32.
                for (srcLimitPos = 0; srcLength <= maxLen && srcLimitPos < dest.length(); srcLimitPos++) {
                    if (srcLimitPos >= dstart && srcLimitPos < dend) {
                        continue;
                    }
                    if (dest.charAt(srcLimitPos) >= 128) {
                        srcLength += 2;
                    } else {
                        srcLength++;
                    }
                }
                if (srcLength > maxLen) {
                    srcLimitPos--;
                    return dest.subSequence(0, srcLimitPos);
                }

                //再累加要输入的长度
                int addLimitPos;
                // Adds the incoming chars in order and stops after the first one that takes the
                // total past 32, so at most one char overflows. Example: with 30 units kept, the
                // input "ab中" gives 31, then 32, then 34, leaving addLimitPos at 3.
                for (addLimitPos = 0; srcLength <= maxLen && addLimitPos < source.length(); addLimitPos++) {
                    if (source.charAt(addLimitPos) >= 128) {
                        srcLength += 2;
                    } else {
                        srcLength++;
                    }
                }

                // Drops the char that overflowed. In the example above the result is "ab". With 31
                // units kept and the input "中", the total becomes 33 and the result is empty, so
                // nothing is inserted.
                if (srcLength > maxLen) {
                    return source.subSequence(0, addLimitPos - 1);
                }
                return source.subSequence(0, addLimitPos);
            }
        };
        etNickname.setFilters(new InputFilter[]{maxLenthFiler});
    }

    /**
     * Single handler for the three bound buttons, reached through the debounced listeners set up
     * by the view binding.
     */
    @OnClick({R.id.img_game_dice, R.id.ic_game_quit, R.id.img_game_nickname_ok})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ic_game_quit:
                showGamePauseDialog();
                break;
            case R.id.img_game_dice:
                changeNicknameByRandom();
                break;
            case R.id.img_game_nickname_ok:

                // A second quick tap is dropped, so the permission request and room creation are
                // not started twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                String nickname = etNickname.getText().toString().trim();
                //呢称不能为空
                if (StringUtil.isBlank(nickname)) {
                    ToastUtil.getInstance().toastCustomView(mContext,
                            R.string.game_nickname_null, Toast.LENGTH_LONG);
                    return;
                }
                // Room creation waits for location permission. Only onPassed is overridden here,
                // so a denial leads to no room request from this activity.
                PermissionHelper.requestPermissions(this, Permissions.PERMISSIONS_LOCATION, "为了更好的活动体验，请开启定位权限!",
                        new PermissionListener() {
                            @Override
                            public void onPassed() {
                                if (mLineEntity != null) {
                                    // The nickname is read from the field again when permission
                                    // passes and trimmed the same way; the first argument is sent
                                    // as an empty string.
                                    mPresenter.createGameRoom("", mUid, mLineEntity.getActId(), mLineEntity.getLineId(),
                                            etNickname.getText().toString().trim());
                                }
                            }
                        });


                break;

        }
    }

    /**
     * A null or empty list leaves any earlier pool in place. The field is then set to the extras
     * nickname whatever the list held, with the cursor at the end.
     */
    @Override
    public void getNicknameSuccess(List<String> nicknameList) {
        if (nicknameList != null && nicknameList.size() > 0) {
            mNicknameList.clear();
            mNicknameList.addAll(nicknameList);
        }
        etNickname.setText(mCurrentNickname);
        //光标定位在末尾
        etNickname.setSelection(etNickname.getText().length());
    }

    @Override
    public void getNicknameFail() {

    }

    @Override
    public void wordsCheckFail(String methodName) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(),
                methodName, Toast.LENGTH_LONG);
    }

    /**
     * Applies the skin images for the background, OK button, dice, edit box and pause button. It
     * also records the opening video name that createRoomSuccess passes on later. Nothing happens
     * if the data is null or no route was loaded.
     */
    @Override
    public void showNicknameIconData(GameIconDataEntity iconDataEntity) {
        if (iconDataEntity != null && mResourceManage != null) {
            imgMain.setImageBitmap(mResourceManage.getBitmapResource(iconDataEntity.getNicknameViewBG()));
            Glide.with(mContext).load(mResourceManage.getFilePath(iconDataEntity.getNicknameOK()))
                    .into(imgNicknameOk);
            Glide.with(mContext).load(mResourceManage.getFilePath(iconDataEntity.getDice()))
                    .dontAnimate().into(imgGameDice);
            layoutNicknameEditBg.setBackgroundDrawable(new BitmapDrawable(mResourceManage.getBitmapResource(
                    iconDataEntity.getNicknameBG())));

            mOpenVideoName = iconDataEntity.getOpenVideo();

            // GameGuide comes from local storage and may be null. When it is present, its sound
            // flag is written to SharedPreferences below; otherwise the stored sound type stays as
            // it was.
            mGameGuide = LocalApiClient.getInstance().getGameGuide();

            //音频设置
            String bgMusicName;
            if (StringUtil.isNotBlank(iconDataEntity.getMusicName())) {
                bgMusicName = mResourceManage.getFilePath(iconDataEntity
                        .getMusicName());
            } else {
                bgMusicName = Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH;
            }
            int isMusicOpen = -1;
            if (mGameGuide != null) {
                isMusicOpen = mGameGuide.getMusicFlag();
            }
            int isSoundOpen;

            StringUtil.isNotBlank(iconDataEntity.getSoundName());

            //音效取上一关的设置
            if (mGameGuide != null) {
                isSoundOpen = mGameGuide.getSoundFlag();
                SharedPreferencesManager.saveSmallSoundType(isSoundOpen);
            }

            // The pause button gets a normal bitmap and a highlighted bitmap from the skin.
            AssetsUtils.setImageViewBitmap(imgGameQuiet,
                    mResourceManage.getBitmapResource(iconDataEntity.getPause()),
                    mResourceManage.getBitmapResource(iconDataEntity.getPauseHeightlight()));
        }
    }

    /**
     * 随机更换一个列表中已有的昵称
     */
    private void changeNicknameByRandom() {

        // Picks a random entry and retries by recursion when it equals the current nickname. A
        // single entry equal to the current name changes nothing. Example: with pool ["A","B"] and
        // current "A", drawing "A" recurses until "B" is drawn, which is then shown and becomes
        // current.
        if (mNicknameList.size() > 0) {
            int index = Tools.getRandom(0, (mNicknameList.size() - 1));
            if (!mNicknameList.get(index).equals(mCurrentNickname)) {
                mCurrentNickname = mNicknameList.get(index);
                etNickname.setText(mCurrentNickname);
                //光标定位在末尾
                etNickname.setSelection(mCurrentNickname.length());
            } else if (mNicknameList.size() > 1) {
                changeNicknameByRandom();
            }
        }
    }

    /**
     * Runs after createGameRoom succeeds, and mLineEntity is non-null here because the room is
     * only requested when it is set. It copies the trimmed field text, the route details and the
     * replay and debug flags into the entity. Then it asks the presenter to prepare the skin's
     * opening video, and the outcome arrives at prepareOpenVideoSuccess or prepareOpenVideoFail.
     */
    @Override
    public void createRoomSuccess(RoomEntity roomEntity) {
        roomEntity.setNickName(etNickname.getText().toString().trim());
        roomEntity.setActId(mLineEntity.getActId());
        roomEntity.setActType(mLineEntity.getActType());
        roomEntity.setActName(mLineEntity.getActName());
        roomEntity.setLineName(mLineEntity.getName());
        roomEntity.setSkinName(mLineEntity.getSkin());
        roomEntity.setLineId(mLineEntity.getLineId());
        roomEntity.setSceneName(mLineEntity.getSceneName());
        roomEntity.setLuckDraw(mLineEntity.isLuckDraw());
        roomEntity.setDxCheckSpotHide(mLineEntity.isDxCheckSpotHide());
        roomEntity.setDxCurrentCheckSpotHide(mLineEntity.isDxCurrentCheckSpotHide());
        roomEntity.setIsRePlay(mIsReplay);
        roomEntity.setIsDebug(mIsDebug);
        roomEntity.setShowScanHelp(mLineEntity.getShowScanHelp());

        // mOpenVideoName is null if showNicknameIconData never received icon data.
        mPresenter.prepareOpenVideo(mContext, mLineEntity.getSkin(), mOpenVideoName, roomEntity);
    }

    @Override
    public void createRoomFail(String methodName) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(),
                methodName, Toast.LENGTH_LONG);
    }

    /**
     * Opening video ready: the room goes to CurrentVideoActivity under the key "room" and this
     * screen closes.
     */
    @Override
    public void prepareOpenVideoSuccess(RoomEntity roomEntity) {
        Intent intent = new Intent(mContext, CurrentVideoActivity.class);
        intent.putExtra("room", roomEntity);
        startActivity(intent);
        finish();
    }

    /**
     * Without the video, CurrentActivity starts directly, and the room travels under the key
     * "roomentity" rather than "room".
     */
    @Override
    public void prepareOpenVideoFail(RoomEntity roomEntity) {
        Intent intent = new Intent(mContext, CurrentActivity.class);
        intent.putExtra("roomentity", roomEntity);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    @Override
    public void accountTokenError() {
        showAccountErrorDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键弹出暂停弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGamePauseDialog();
            // Returning false without calling super keeps the default back handling from closing
            // the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示弹窗
     */
    public void showGamePauseDialog() {

        // Each skin drawable is applied only when the presenter holds icon data and the drawable
        // resolves; otherwise that builder setter is not called.
        GameAudioDialog.Builder builder = new GameAudioDialog.Builder(this);
        if (mPresenter.mGameIconDataEntity != null) {
            Drawable contentDrawable = AssetsUtils.getBackgroundNinePatchDrawable(
                    mResourceManage.getBitmapResource(mPresenter.mGameIconDataEntity.getDialogContentBG()));
            if (contentDrawable != null) {
                builder.setContentBg(contentDrawable);
            }
        }

        if (mPresenter.mGameIconDataEntity != null) {
            Drawable bgDrawable = AssetsUtils.getBackgroundNinePatchDrawable(
                    mResourceManage.getBitmapResource(mPresenter.mGameIconDataEntity.getDialogCancelBG()));
            if (bgDrawable != null) {
                builder.setButtonBg(bgDrawable);
            }
        }

        if (mPresenter.mGameIconDataEntity != null) {
            Drawable switchOnDrawable = mResourceManage.getDrawableResource(mPresenter.mGameIconDataEntity
                    .getSwitchOn());
            if (switchOnDrawable != null) {
                builder.setSwitchOn(switchOnDrawable);
            }
        }


        if (mPresenter.mGameIconDataEntity != null) {
            Drawable switchOffDrawable = mResourceManage.getDrawableResource(mPresenter.mGameIconDataEntity
                    .getSwitchOff());
            if (switchOffDrawable != null) {
                builder.setSwitchOff(switchOffDrawable);
            }
        }
        if (mPresenter.mGameIconDataEntity != null) {
            builder.setGameFontDataEntity(mPresenter.mGameFontDataEntity);
        }
        // Quitting deletes the unpacked resources, posts CurrentGameCompleteEvent and finishes the
        // activity, all before killing this process. These steps must come first because
        // killProcess ends the process at once.
        builder.setButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                //退出游戏,删除解压的文件
                ResourceCheck.deleteUnPackResource();

                //通知当前页退出
                HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());

                //finish自身
                finish();
                //结束当前进程
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });
        builder.create().show();
    }

}
