/*
 * Runs a timed lock for one game module. startModule optionally plays a list of NPC dialogue lines
 * that advance on tap, then asks the server how much of the module's lock time remains, counts it
 * down on screen and shows a pass button once it reaches zero. Pressing pass plays the module's
 * end dialogue when there is one and then reports onComplete, while the close button reports
 * onClose; both stop the countdown first. mList, mDialogIndex and isStartDialog tie the dialogue
 * step to what follows it, and totalTime carries the server result into the timer. setThemeData
 * only styles the dialogue box and can be called independently of the flow.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.entity.DxServerTimeEntity;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.JustifyTextView;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.expand.timer.ICountDownTimerTask;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxNpcWordEntity;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏锁组件
 */
public class DxGameLockView extends LinearLayout {


    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.btn_retry)
    TextView btnRetry;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.layout_pass)
    RelativeLayout layoutPass;
    @BindView(R.id.bg_word)
    RelativeLayout bgWord;
    @BindView(R.id.iv_npc)
    DxCatchImageView imgNpc;
    @BindView(R.id.tv_name)
    JustifyTextView tvWordName;
    @BindView(R.id.tv_content)
    JustifyTextView tvWordContent;
    @BindView(R.id.layout_word)
    PercentRelativeLayout layoutWord;
    @BindView(R.id.tv_tips)
    TextView tvTimeTips;
    @BindView(R.id.btn_test_pass)
    Button btnTestPass;

    private Context mContext;
    private DxIconEntity mDxIconEntity;
    /**
     * Position in mList of the line on screen; -1 means none has been shown yet, so the first
     * advance shows index 0.
     */
    private int mDialogIndex;
    /**
     * Copy of either the start or the end lines, cleared and refilled on every startWord call.
     */
    private List<DxNpcWordEntity> mList = new ArrayList<>();
    GameLockViewListener mGameLockViewListener;
    /**
     * Remaining lock time in seconds as computed by parseServerTime, clamped so it is never
     * negative.
     */
    long totalTime;
    DxModuleEntity mDxModuleEntity;
    ICountDownTimerTask mICountDownTimerTask;
    /**
     * True while mList holds start lines; it decides whether finishing the dialogue fetches the
     * lock time or completes the module.
     */
    boolean isStartDialog;
    /**
     * The team type and member id are kept from startModule so the retry button and the
     * post-dialogue fetch send the same request.
     */
    int mTeamType;
    int mTeamMemberId;

    public DxGameLockView(Context context) {
        this(context, null);
    }

    public DxGameLockView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DxGameLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // The layout must be inflated into this view before initView, because ButterKnife.bind
        // looks up the child views by id.
        LayoutInflater.from(mContext).inflate(R.layout.view_dx_game_lock, this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        fitScreen();
    }

    private void fitScreen() {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bgWord.getLayoutParams();
        // The dialogue box spans the screen minus a 10 dp margin on each side and keeps a 355:130
        // width to height ratio; for example a 1080 px screen at 3x density gives a width of 1020
        // px and a height of 1020 * 130 / 355 = 373 px after integer division.
        param.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 10) * 2;
        param.height = param.width * 130 / 355;
        bgWord.setLayoutParams(param);
    }

    @OnClick({R.id.layout_word, R.id.btn_pass, R.id.btn_retry, R.id.btn_close, R.id.btn_test_pass})
    public void onViewClicked(View view) {
        // One fast-click guard covers all five buttons, so a quick second tap anywhere is dropped,
        // for example skipping a dialogue line by accident.
        if (ClickUtils.isNpcWordFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_word:
                showNextWord();
                break;
            case R.id.btn_retry:
                // Retry repeats the request with the ids saved by startModule.
                getServerLockTime(mTeamMemberId, mTeamType, mDxModuleEntity.getModuleId());
                break;
            // The test button behaves exactly like pass; startModule shows it only when
            // isTestModule is true.
            case R.id.btn_test_pass:
            case R.id.btn_pass:
                closeCountTimerTask();
                // With no module set, pass only stops the countdown and reports nothing.
                if (mDxModuleEntity != null) {
                    if (MyListUtils.isNotEmpty(mDxModuleEntity.getEndWordList())) {
                        startWord(false);
                    } else {
                        moduleComplete();
                    }
                }
                break;
            case R.id.btn_close:
                closeCountTimerTask();
                if (mGameLockViewListener != null) {
                    mGameLockViewListener.onClose();
                }
                break;
        }
    }

    // 开启锁屏
    public void startModule(DxModuleEntity moduleEntity, int teamMemberId, int teamType, boolean isTestModule) {
        // Starting a module hides every panel first so nothing from a previous module remains
        // visible, and only then chooses between the start dialogue and the server request.
        this.mDxModuleEntity = moduleEntity;
        layoutTime.setVisibility(GONE);
        layoutPass.setVisibility(GONE);
        layoutWord.setVisibility(GONE);
        tvError.setVisibility(GONE);
        btnRetry.setVisibility(GONE);
        avLoading.setVisibility(GONE);
        this.mTeamMemberId = teamMemberId;
        this.mTeamType = teamType;
        if (isTestModule)
            btnTestPass.setVisibility(VISIBLE);
        else
            btnTestPass.setVisibility(GONE);
        if (mDxModuleEntity != null) {
            imgBg.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(moduleEntity.getCdBg()));
            if (moduleEntity.getCdText() != null)
                tvTimeTips.setText(moduleEntity.getCdText().replace("\\n", "\n"));
            if (MyListUtils.isNotEmpty(moduleEntity.getStartWordList())) {
                startWord(true);
            } else {
                getServerLockTime(teamMemberId, teamType, mDxModuleEntity.getModuleId());
            }
        }
    }

    // 设置皮肤
    public void setThemeData(DxIconEntity mDxIconEntity, DxFontEntity mDxFontEntity) {
        this.mDxIconEntity = mDxIconEntity;
        // The box background is applied only when both the resource manager and the icon entity
        // exist, while the font settings below apply whenever the font entity is non-null.
        if (MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage()) && MyObjectUtils.isNotEmpty(mDxIconEntity)) {
            //设置内容背景
            AssetsUtils.setViewBackgroundNinePatchBitmap(bgWord,
                    MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogContentBg()));
        }

        if (mDxFontEntity != null) {
            //设置名称字体大小
            if (mDxFontEntity.getDialogModuleNpcContentFontSize() > 0) {
                // Name and content share the same size and colour values from the font entity.
                tvWordName.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getDialogModuleNpcContentFontSize());
                tvWordContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getDialogModuleNpcContentFontSize());
            }
            //设置名称字体颜色
            if (StringUtil.isNotBlank(mDxFontEntity.getDialogModuleNpcContentFontColor())) {
                tvWordName.setColor(Color.parseColor(mDxFontEntity.getDialogModuleNpcContentFontColor()));
                tvWordContent.setColor(Color.parseColor(mDxFontEntity.getDialogModuleNpcContentFontColor()));
            }
        }
    }

    /**
     * Shows the dialogue panel alone, loads the start or end lines and resets the index to -1. If
     * the chosen list is empty, the panel stays up with no new line, and the next tap on it goes
     * straight to the end-of-dialogue branch of showNextWord.
     */
    public void startWord(boolean isStartDialog) {
        layoutWord.setVisibility(VISIBLE);
        layoutTime.setVisibility(GONE);
        layoutPass.setVisibility(GONE);
        avLoading.setVisibility(GONE);
        tvError.setVisibility(GONE);
        btnRetry.setVisibility(GONE);
        this.isStartDialog = isStartDialog;
        mDialogIndex = -1;
        mList.clear();
        if (isStartDialog) {
            mList.addAll(mDxModuleEntity.getStartWordList());
        } else {
            mList.addAll(mDxModuleEntity.getEndWordList());
        }
        if (MyListUtils.isNotEmpty(mList))
            showNextWord();
    }

    private void showNextWord() {
        // Each tap advances by one; with three lines, taps show indices 0, 1 and 2, and the fourth
        // tap hides the panel and either requests the lock time for start lines or completes the
        // module for end lines.
        mDialogIndex++;
        if (mDialogIndex < mList.size()) {
            DxNpcWordEntity entity = mList.get(mDialogIndex);
            //头像
            Bitmap npcBitmap = null;
            if (MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(entity.getNpcIcon())) {
                npcBitmap = MapFunctionManager.getInstance().getResourceManage().
                        getBitmapResource(entity.getNpcIcon());
            }
            // A line without an icon, or one whose icon cannot be loaded, keeps the previous
            // line's portrait.
            if (MyObjectUtils.isNotEmpty(npcBitmap))
                imgNpc.setImageBitmap(npcBitmap);
            //名称
            String npcName = entity.getNpcName();
            // An empty name or empty content keeps the text from the previous line instead of
            // clearing it.
            if (MyStringUtils.isNotEmpty(npcName)) {
                tvWordName.setText(npcName);
                Tools.showAnimationAlpha(tvWordName, 300, 0f, 1f);
            }
            //文字
            String content = entity.getContent();
            if (MyStringUtils.isNotEmpty(content)) {
                tvWordContent.setText(content);
                Tools.showAnimationAlpha(tvWordContent, 300, 0f, 1f);
            }
        } else {
            layoutWord.setVisibility(GONE);
            if (isStartDialog) {
                getServerLockTime(mTeamMemberId, mTeamType, mDxModuleEntity.getModuleId());
            } else {
                moduleComplete();
            }
        }
    }


    private void moduleComplete() {
        // Stopping the countdown before notifying means no timer callback can change the views
        // after the listener has reacted.
        closeCountTimerTask();
        if (mGameLockViewListener != null) {
            mGameLockViewListener.onComplete();
        }
    }


    /**
     * 获取解锁时间
     */
    private void getServerLockTime(int teamMemberId, int teamType, int moduleId) {
        // Shows the spinner and hides any earlier error before the request; ioToMain delivers the
        // result on the main thread, where success hides the spinner and parses the time, and
        // failure shows the error text with the retry button.
        avLoading.setVisibility(VISIBLE);
        avLoading.show();
        tvError.setVisibility(GONE);
        btnRetry.setVisibility(GONE);
        SocketHttpFactory.getInstance().getServerLockTime(teamMemberId, teamType, moduleId)
                .compose(RxHelper.ioToMain())
                .subscribe(new BaseObserver<DxServerTimeEntity>(true) {
                    @Override
                    protected void onHandleSuccess(DxServerTimeEntity entity) {
                        avLoading.hide();
                        parseServerTime(entity);
                    }

                    @Override
                    protected void onHandleFail() {
                        avLoading.hide();
                        tvError.setVisibility(VISIBLE);
                        btnRetry.setVisibility(VISIBLE);
                    }
                });
    }


    private void parseServerTime(DxServerTimeEntity entity) {
        // Remaining time is the module's lock length minus the time elapsed since the server's
        // start time; for example currenttime 1000 and cdTime 940 give 60 elapsed, and a module
        // cdTime of 300 leaves 240, shown as 04:00. When the elapsed time exceeds the lock length
        // the result is clamped to 0 and the pass panel appears at once. A null entity leaves
        // every panel hidden.
        if (entity != null) {
            // 剩余时间
            totalTime = entity.getCurrenttime() - entity.getCdTime();
            totalTime = mDxModuleEntity.getCdTime() - totalTime;
            totalTime = totalTime < 0 ? 0 : totalTime;
            parseTimeString(totalTime);
            if (totalTime > 0) {
                layoutTime.setVisibility(VISIBLE);
                openCountTimerTask();
            } else {
                layoutPass.setVisibility(VISIBLE);
                layoutTime.setVisibility(GONE);
            }
        }
    }

    // 设置时间文字
    private void parseTimeString(long time) {
        // Formats seconds as mm:ss with each part padded to two digits; for example 75 gives
        // 01:15, and 6000 gives 100:00 because minutes are not capped.
        long min = time / 60;
        long sec = time % 60;
        StringBuilder sb = new StringBuilder();

        if (min < 10) {
            sb.append("0");
        }
        sb.append(min).append(":");
        if (sec < 10) {
            sb.append("0");
        }
        sb.append(sec);
        tvTime.setText(sb.toString());
    }


    // 开启倒计时
    private void openCountTimerTask() {
        // Any running timer is stopped before a new one replaces it, so two timers never write to
        // tvTime at the same time.
        closeCountTimerTask();
        mICountDownTimerTask = null;
        if (mICountDownTimerTask == null) {
            // A new timer is created on each call, so its duration is the current totalTime.
            mICountDownTimerTask = new ICountDownTimerTask(new ICountDownTimerTask.Callback() {
                @Override
                public void currentTime(int time) {
                    // At zero the displayed time is set to 00:00, the timer stops and the pass
                    // panel replaces the countdown panel.
                    if (time == 0) {
                        parseTimeString(time);
                        closeCountTimerTask();
                        layoutPass.setVisibility(VISIBLE);
                        layoutTime.setVisibility(GONE);
                    } else {
                        parseTimeString(time);
                    }
                }

                @Override
                public void isRunning(boolean isRuning) {

                }
            }, (int) totalTime * 1000);
        }
        mICountDownTimerTask.stop();
        mICountDownTimerTask.start();
    }

    //关闭倒计时
    private void closeCountTimerTask() {
        // Does nothing when no timer has been created, so pass, close and completion can call it
        // in any state.
        if (mICountDownTimerTask != null) {
            mICountDownTimerTask.stop();
        }
    }

    /**
     * The listener is optional; every call to it is null-checked.
     */
    public void setOnGameLockViewListener(GameLockViewListener mGameLockViewListener) {
        this.mGameLockViewListener = mGameLockViewListener;
    }

    /**
     * onComplete follows a pass plus any end dialogue, while onClose comes only from the close
     * button.
     */
    public interface GameLockViewListener {
        void onComplete();

        void onClose();
    }


}
