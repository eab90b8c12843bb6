/*
 * Shows a small NPC dialogue box that steps through a list of NPC lines one tap at a time, fades
 * itself in and out, and can speak each line through XfVoiceManage. Callers style it with setData
 * and then call startWord. Each tap on the main layout moves mDialogIndex forward through
 * showNextWord. When the list runs out, the view fades out, recycles the NPC bitmaps and calls the
 * listener's onComplete. A Handler adds a tap-guide animation if no tap comes within four seconds,
 * and the voice icon toggles the shared DxSettingFlag word-sound value and saves it through
 * DxLocalApiClient.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.JustifyTextView;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxNpcWordEntity;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;

import java.util.ArrayList;
import java.util.List;

public class DxSmallWordView extends RelativeLayout {
    @BindView(R.id.tv_name)
    JustifyTextView tvName;
    @BindView(R.id.tv_content)
    JustifyTextView tvContent;
    @BindView(R.id.bg_word)
    RelativeLayout bgWord;
    @BindView(R.id.iv_npc)
    DxCatchImageView ivNpc;
    @BindView(R.id.iv_voice)
    DxCatchImageView ivVoice;
    @BindView(R.id.btn_back)
    DxCatchImageView btnBack;

    private final Context mContext;

    /**
     * Guide view added by addClickGuideView. It is null whenever no guide is attached, and
     * removeClickGuideView relies on that check.
     */
    private DxClickGuideView mDxClickGuideView;
    private Handler mHandler;
    /**
     * This is the only message id the handler reacts to. startWord posts it with a delay, and the
     * back and main-layout taps remove it.
     */
    private final int MSG_SHOWTIPS = 0;

    /**
     * 地下城NpcWord数据
     */
    private List<DxNpcWordEntity> mList = new ArrayList<>();

    /**
     * 当前对话索引
     */
    private int mDialogIndex;

    /**
     * 是否正在隐藏
     */
    private boolean mHiding;
    /**
     * 是否正在显示
     */
    private boolean mIsShowing;

    /**
     * 当前地下城配置标志  例如是否禁音
     */
    private DxSettingFlag mDxSettingFlag;

    /**
     * 图标配置
     */
    private DxIconEntity mDxIconEntity;
    /**
     * 活动id
     */
    private String mActId;

    /**
     * Text of the current line, kept so the voice switch can restart speech for it. It stays null
     * until showNextWord first runs.
     */
    private String message;

    /**
     * The current line's npcVoice value, passed with message to XfVoiceManage.start.
     */
    private int voiceType;
    /**
     * 路线id
     */
    private String mLineId;

    public DxSmallWordView(@NonNull Context context) {
        this(context, null);
    }

    public DxSmallWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before initView, because ButterKnife.bind needs the
     * child views to exist.
     */
    public DxSmallWordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.custom_dx_small_word, this);

        initView();
    }

    private void initView() {
        // Binding must run first, because fitScreen reads bgWord's layout params.
        ButterKnife.bind(this);

        initHandler();

        fitScreen();
    }

    /**
     * 适配屏幕
     */
    private void fitScreen() {
        // The dialog background fills the screen width minus 10dp on each side, with height at a
        // 130:355 ratio. For example, a 1080px screen at 3x density gives 1080 - 30*2 = 1020 wide
        // and 1020*130/355 = 373 tall after integer division. The cast requires bgWord's parent to
        // be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgWord.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 10) * 2;
        layoutParams.height = layoutParams.width * 130 / 355;
        bgWord.setLayoutParams(layoutParams);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread that constructs this view.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_SHOWTIPS) {
                    // This runs 4000 ms after startWord, unless a back or main-layout tap removed
                    // the message first.
                    addClickGuideView();
                }
            }
        };
    }

    /**
     * 添加点击引导
     */
    private void addClickGuideView() {
        // Removing any existing guide first keeps at most one guide attached if the message is
        // handled again.
        removeClickGuideView();

        mDxClickGuideView = new DxClickGuideView(mContext);
        // The guide is 75x86 dp, pinned to the bottom right with a 30dp bottom margin and a 20dp
        // right margin.
        LayoutParams lp = new LayoutParams(ScreenUtil.dipTopx(mContext, 75), ScreenUtil.dipTopx(mContext, 86));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = ScreenUtil.dipTopx(mContext, 30);
        lp.rightMargin = ScreenUtil.dipTopx(mContext, 20);
        addView(mDxClickGuideView, lp);
        mDxClickGuideView.start();
    }

    /**
     * 移除点击引导
     */
    private void removeClickGuideView() {
        if (mDxClickGuideView != null) {
            mDxClickGuideView.stop();
            removeView(mDxClickGuideView);
            mDxClickGuideView = null;
        }
    }

    /**
     * This should run before startWord, because checkWordSoundFlag reads mActId and mLineId and
     * dereferences mDxIconEntity. The parameter of the same name shadows the field, so the field
     * is set explicitly.
     */
    public void setData(String actId, DxIconEntity mDxIconEntity, DxFontEntity dxFontEntity, boolean isAutoRun,
                        String lineId) {
        this.mActId = actId;
        this.mLineId = lineId;
        this.mDxIconEntity = mDxIconEntity;

        // The back button is shown only in auto-run mode and is gone otherwise.
        if (isAutoRun) {
            MyViewUtils.setVisibility(btnBack);
        }else {
            MyViewUtils.setGone(btnBack);
        }

        // Skinned backgrounds and icons apply only when both the resource manager and the icon
        // config exist; otherwise the layout's defaults stay.
        if (MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage()) && MyObjectUtils.isNotEmpty(mDxIconEntity)) {
            //背景
            AssetsUtils.setViewBackgroundNinePatchBitmap(bgWord, MapFunctionManager.getInstance().
                    getResourceManage().getBitmapResource(mDxIconEntity.getDialogContentBg()));
            //返回按钮
            if (StringUtil.isNotBlank(this.mDxIconEntity.getModuleBack())) {
                AssetsUtils.assetsUiSetting(btnBack, this.mDxIconEntity.getModuleBack(), this.mDxIconEntity.getModuleBackH(), MapFunctionManager.getInstance().getResourceManage());
            }
        }

        if (dxFontEntity != null) {
            // One size and one color apply to both the name and the content. Size is in sp, and a
            // value of zero or less keeps the layout default.
            if (dxFontEntity.getDialogModuleNpcContentFontSize() > 0) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, dxFontEntity.getDialogModuleNpcContentFontSize());
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, dxFontEntity.getDialogModuleNpcContentFontSize());
            }
            if (StringUtil.isNotBlank(dxFontEntity.getDialogModuleNpcContentFontColor())) {
                // Color.parseColor throws IllegalArgumentException for an unparsable string, so a
                // bad config color makes setData throw.
                int color = Color.parseColor(dxFontEntity.getDialogModuleNpcContentFontColor());
                tvName.setColor(color);
                tvContent.setColor(color);
            }
        }
    }

    /**
     * 开始词语
     */
    public void startWord(List<DxNpcWordEntity> npcWordEntityList) {
        // For a null or empty list nothing is shown, and onComplete fires at once if a listener is
        // set.
        if (MyListUtils.isNotEmpty(npcWordEntityList)) {

            // The entries are copied into this view's own list, so later changes to the caller's
            // list do not shift the dialogue.
            mList.clear();
            mList.addAll(npcWordEntityList);

            //设置地下城词语声音
            checkWordSoundFlag();

            // Starting at -1 lets showNextWord's +1 land on index 0. The sound flag is read just
            // before this, so the first line's speech check sees the current setting.
            mDialogIndex = -1;
            showNextWord();

            show();

            mHandler.sendEmptyMessageDelayed(MSG_SHOWTIPS, 4 * 1000);
        } else {
            if (MyObjectUtils.isNotEmpty(mListener)) {
                mListener.onComplete();
            }
        }
    }

    /**
     * 设置地下城词语声音
     */
    private void checkWordSoundFlag() {
        //获取地下城配置标志  例如是否禁音
        mDxSettingFlag = MapFunctionManager.getInstance().getDxSettingFlag(mActId,mLineId);
        //根据标志设置UI
        if (MyObjectUtils.isNotEmpty(mDxSettingFlag)) {
            // The flag either hides the voice icon entirely, or shows it in its on or off state
            // depending on isWordOn. The config image names are used with bundled mipmap
            // fallbacks.
            int wordSoundFlag = mDxSettingFlag.getWordSoundFlag();
            if(MapFunctionManager.getInstance().isWordSoundGone(wordSoundFlag)){
                //隐藏图片
                MyViewUtils.setGone(ivVoice);
            }else {
                MyViewUtils.setVisibility(ivVoice);
                if (MapFunctionManager.getInstance().isWordOn(wordSoundFlag)) {
                    String dialogVoiceSwitchOn = mDxIconEntity.getDialogVoiceSwitchOn();
                    MapFunctionManager.getInstance().setImageNoPress(ivVoice,dialogVoiceSwitchOn,R.mipmap.ic_dx_npc_word_voice_on);
                }else {
                    String dialogVoiceSwitchOff = mDxIconEntity.getDialogVoiceSwitchOff();
                    MapFunctionManager.getInstance().setImageNoPress(ivVoice,dialogVoiceSwitchOff,R.mipmap.ic_dx_npc_word_voice_off);
                }
            }
        }
    }

    /**
     * Moves to the next line, or fades out when none is left. With 3 entries, taps show indexes 0,
     * 1 and 2, and the next tap computes index 3, which is not below 3, so the view stops speech
     * and hides.
     */
    private void showNextWord() {
        int index = mDialogIndex + 1;
        if (index < mList.size()) {
            mDialogIndex = index;
            DxNpcWordEntity dxNpcWordEntity = mList.get(index);

            message = dxNpcWordEntity.getContent();
            voiceType = dxNpcWordEntity.getNpcVoice();

            Bitmap bitmapResource = null;
            // The NPC image is replaced only when a bitmap is found; otherwise the previous line's
            // image stays.
            if (MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(dxNpcWordEntity.getNpcIcon())) {
                bitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(dxNpcWordEntity.getNpcIcon());
            }
            if (MyObjectUtils.isNotEmpty(bitmapResource)) {
                ivNpc.setImageBitmap(bitmapResource);
            }

            String npcName = dxNpcWordEntity.getNpcName();
            if (MyStringUtils.isNotEmpty(npcName)) {
                tvName.setText(npcName);
                // Name and content each fade from alpha 0 to 1 over 300 ms.
                Tools.showAnimationAlpha(tvName, 300, 0, 1);
            }
            String npcWord = dxNpcWordEntity.getContent();
            if (MyStringUtils.isNotEmpty(npcWord)) {
                tvContent.setText(npcWord);
                Tools.showAnimationAlpha(tvContent, 300, 0, 1);

                // Speech left paused from an earlier line is stopped so the new line starts fresh.
                if(XfVoiceManage.getInstance().isPausing()){
                    XfVoiceManage.getInstance().stop();
                }
                // The line is spoken only when the flag is exactly 0. A null flag means silence.
                if(mDxSettingFlag != null && mDxSettingFlag.getWordSoundFlag() == 0){
                    XfVoiceManage.getInstance().start(message,voiceType);
                }
            }
        } else {
            // Past the last line, speech stops and hide runs. hide's end then calls release and
            // onComplete.
            XfVoiceManage.getInstance().stop();
            hide();
        }
    }

    /**
     * mIsShowing is true only while the 300 ms fade-in runs, so repeated calls are ignored only
     * during that window. VISIBLE is set at the start because hide leaves the view GONE.
     */
    private void show() {
        if (mIsShowing) {
            return;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsShowing = true;
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsShowing = false;
            }
        });
        objectAnimator.start();
    }

    /**
     * Repeated calls are ignored while a fade-out is running.
     */
    private void hide() {
        if (mHiding) {
            return;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Order at the end of the fade-out: the view becomes GONE, its bitmaps are
                // recycled, the listener is told, and then mHiding is cleared.
                setVisibility(GONE);
                release();
                if (mListener != null) {
                    mListener.onComplete();
                }
                mHiding = false;
            }
        });
        objectAnimator.start();
    }

    @OnClick({R.id.btn_back, R.id.iv_voice, R.id.layout_main})
    public void onViewClicked(View view) {
        // One fast-double-click check covers all three click targets.
        if(ClickUtils.isNpcWordFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_voice:
                SmallSoundUtil.getInstance().playSoundInGame();
                if (MyObjectUtils.isNotEmpty(mDxSettingFlag)) {
                    int wordSoundFlag = mDxSettingFlag.getWordSoundFlag();
                    if (MapFunctionManager.getInstance().isWordOn(wordSoundFlag)) {
                        // Switching off sets the flag to 1. If speech is playing, it is paused so
                        // switching back on can resume it; otherwise it is stopped.
                        mDxSettingFlag.setWordSoundFlag(1);

                        if(XfVoiceManage.getInstance().isPlaying()){
                            XfVoiceManage.getInstance().pause();
                        }else {
                            XfVoiceManage.getInstance().stop();
                        }
                    } else if (MapFunctionManager.getInstance().isWordOff(wordSoundFlag)) {
                        // Switching on sets the flag to 0. It resumes paused speech, or else
                        // restarts the current line when one has been shown.
                        mDxSettingFlag.setWordSoundFlag(0);

                        if(XfVoiceManage.getInstance().isPausing()){
                            XfVoiceManage.getInstance().resume();
                        }else {
                            if(message != null){
                                XfVoiceManage.getInstance().start(message,voiceType);
                            }

                        }
                    }

                    // The icon is refreshed from the new flag before the flag is saved for this
                    // activity and line.
                    checkWordSoundFlag();
                    DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag, mLineId);
                }
                break;
            case R.id.btn_back:
                // The pending guide is cancelled and removed. Back only reports onBack and does
                // not hide or release this view itself.
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();
                if (MyObjectUtils.isNotEmpty(mListener)) {
                    mListener.onBack();
                }
                break;
            case R.id.layout_main:
                // A tap anywhere on the main layout cancels the guide and advances the dialogue.
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();
                showNextWord();
                break;
            default:
                break;
        }
    }

    public void setListener(DxSmallWordViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Called at the end of hide. It recycles, by icon name, the NPC icon of every entry in mList
     * through the resource manager, including icons that were never displayed.
     */
    public void release() {
        if (MyListUtils.isNotEmpty(mList)) {
            for (DxNpcWordEntity word : mList) {
                MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(word.getNpcIcon());
            }
        }
    }

    /**
     * onComplete follows the last line or an empty list; onBack follows the back button.
     */
    public interface DxSmallWordViewListener {
        void onComplete();

        void onBack();
    }

    /**
     * May be null; every call site checks it before use.
     */
    private DxSmallWordViewListener mListener;
}
