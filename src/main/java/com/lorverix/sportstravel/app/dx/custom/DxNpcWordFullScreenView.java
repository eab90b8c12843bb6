/*
 * Shows a list of NPC dialogue entries full screen, one entry per tap, with avatar, name on the
 * left or right, and text that may have a template placeholder filled in. startWord or
 * startTemplateWord loads the list and the saved voice flag for the current act and line, shows
 * the first entry and fades the view in. Each tap on the main layout calls showNextWord; a tap
 * past the last entry stops speech, fades out, recycles the NPC bitmaps and calls onComplete.
 * XfVoiceManage speaks entries while the word sound flag is 0. A Handler adds a tap guide view if
 * no tap arrives within four seconds.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.JustifyTextView;
import com.lorverix.sportstravel.common.expand.MyListUtils;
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

import java.util.List;

/**
 * Must be inflated through its constructors, since they inflate the layout and bind the views that
 * every other method uses.
 */
public class DxNpcWordFullScreenView extends RelativeLayout {

    @BindView(R.id.img_npc)
    DxCatchImageView imgNpc;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.title_left)
    TextView tvTitleLeft;
    @BindView(R.id.title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_dialog_content)
    JustifyTextView tvContent;
    @BindView(R.id.img_voice_switch)
    ImageView imgVoiceSwitch;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Kept for inflation and for building the guide view; set by every constructor.
     */
    private Context mContext;

    private List<DxNpcWordEntity> mWordList;  //UI 显示的集合

    /**
     * Optional; each callback is null-checked before use.
     */
    private DxNpcFullScreenWordViewListener mDxNpcFullScreenWordViewListener;

    //模版
    private int mTemplateType;
    private String mTemplateReplace;  //模版占位符
    private String mTemplateContent; //模版内容

    /**
     * Index of the entry on screen; start sets it to -1 so the first showNextWord shows index 0.
     */
    private int mDialogIndex;

    /**
     * Stays null until setThemeData runs; while null, checkWordSoundFlag uses the built-in switch
     * icons.
     */
    private DxIconEntity mDxIconEntity;
    private DxSettingFlag mDxSettingFlag;   //设置的 标志位

    /**
     * Together with mLineId, selects which saved setting flag start loads and which one the switch
     * click saves, so both must be set before start.
     */
    String mActId; //活动id
    String mLineId;  //路线id

    /**
     * The only message the handler acts on; it adds the guide view.
     */
    private final int MSG_SHOWTIPS = 0;
    private Handler mHandler;
    private DxClickGuideView mDxClickGuideView; //点击指导 view

    /**
     * These guard against restarting a fade while one runs; each is true only between its
     * animation's start and end callbacks.
     */
    boolean mHiding;
    boolean mShowing;

    /**
     * Text and voice of the last non-blank entry, kept so that turning the voice back on can speak
     * it again.
     */
    String message;
    int voiceType;

    public DxNpcWordFullScreenView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public DxNpcWordFullScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.mContext = context;
    }

    /**
     * The one- and two-argument constructors chain here, passing -1 as defStyleAttr.
     */
    public DxNpcWordFullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // The layout is inflated into this view itself, so ButterKnife can find the bound ids
        // among its children.
        LayoutInflater.from(mContext).inflate(R.layout.view_dx_npc_word_full_screen, this);
        initView();
    }

    private void initView() {

        // Binding needs the inflated children, so it runs after inflate; initHandler only creates
        // the handler.
        ButterKnife.bind(this);

        initHandler();

    }

    @OnClick({R.id.layout_main, R.id.img_voice_switch, R.id.btn_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_main:
                // Taps that ClickUtils reports as a fast double click are ignored, so one tap
                // advances one entry.
                if (ClickUtils.isNpcWordFastDoubleClick()) return;
                // Cancels the pending hint and removes a shown guide; the hint is only scheduled
                // in start, so it does not come back after the first tap.
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();
                showNextWord();
                break;
            case R.id.img_voice_switch:
                // Flag 0 means speak, 1 means muted; this click swaps them. Turning off pauses
                // running speech, otherwise stops it. Turning on resumes paused speech, otherwise
                // speaks the saved message again with voiceType.
                SmallSoundUtil.getInstance().playSoundInGame();
                if (mDxSettingFlag != null) {
                    if (mDxSettingFlag.getWordSoundFlag() == 0) {
                        mDxSettingFlag.setWordSoundFlag(1);
                        if (XfVoiceManage.getInstance().isPlaying()) {
                            XfVoiceManage.getInstance().pause();
                        } else {
                            XfVoiceManage.getInstance().stop();
                        }
                    } else if (mDxSettingFlag.getWordSoundFlag() == 1){
                        mDxSettingFlag.setWordSoundFlag(0);
                        if (XfVoiceManage.getInstance().isPausing()) {
                            XfVoiceManage.getInstance().resume();
                        } else {
                            if (message != null){
                                XfVoiceManage.getInstance().start(message, voiceType);
                            }
                        }
                    }
                    // The icon refresh and the save run for any non-null flag, including 2, which
                    // the click itself leaves unchanged.
                    checkWordSoundFlag();
                    DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag, mLineId);
                }
                break;
            // Only cancels the hint and calls onBack; the view neither hides nor stops speech
            // here, so the listener must do that.
            case R.id.btn_back:
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();

                if (mDxNpcFullScreenWordViewListener != null) {
                    mDxNpcFullScreenWordViewListener.onBack();
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Created on the constructing thread with no explicit Looper; messages are handled there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SHOWTIPS:
                        addClickGuideView();
                        break;
                }
            }
        };
    }

    /**
     * 添加强指导view
     */
    private void addClickGuideView() {
        // Removing first keeps at most one guide view attached.
        removeClickGuideView();
        mDxClickGuideView = new DxClickGuideView(mContext);
        // The guide is 75×86 dp in the bottom-right corner, 30 dp above the bottom and 20 dp in
        // from the right edge.
        LayoutParams params = new LayoutParams(ScreenUtil.dipTopx(mContext, 75), ScreenUtil.dipTopx(mContext, 86));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = ScreenUtil.dipTopx(mContext, 30);
        params.rightMargin = ScreenUtil.dipTopx(mContext, 20);
        addView(mDxClickGuideView, params);
        mDxClickGuideView.start();
    }

    /**
     * Stops the guide before detaching it and clears the field so a later add or remove sees no
     * guide.
     */
    private void removeClickGuideView() {
        if (mDxClickGuideView != null) {
            mDxClickGuideView.stop();
            removeView(mDxClickGuideView);
            mDxClickGuideView = null;
        }
    }

    public void setDxNpcFullScreenWordViewListener(DxNpcFullScreenWordViewListener listener) {
        this.mDxNpcFullScreenWordViewListener = listener;
    }

    /**
     * 设置 返回按钮的 显示隐藏
     */
    public void setBackButtonVisible(boolean isVisible) {
        if (isVisible) {
            btnBack.setVisibility(VISIBLE);
        } else {
            btnBack.setVisibility(GONE);
        }
    }

    /**
     * 设置 活动Id
     */
    public void setActId(String actId) {
        this.mActId = actId;
    }

    /**
     * 设置 线路 Id
     */
    public void setLineId(String lineId) {
        this.mLineId = lineId;
    }

    /**
     * 显示 npc 普通 对话
     */
    public void startWord(List<DxNpcWordEntity> list) {
        // Type 0 makes showNextWord show content as is; the earlier template replace and content
        // are left set but not used.
        mTemplateType = 0;
        start(list);
    }


    /**
     * 显示 npc 带模版占位符号 的 内容
     */
    public void startTemplateWord(List<DxNpcWordEntity> list, int templateType, String templateContent) {
        // Only type 1 has a placeholder, "<orderno>"; any other non-zero type gets null, so
        // entries show unreplaced.
        mTemplateType = templateType;
        mTemplateContent = templateContent;
        mTemplateReplace = getTemplateReplace(mTemplateType);
        start(list);
    }

    /**
     * 开始 开启 npc 对话
     */
    private void start(List<DxNpcWordEntity> list) {
        // A null or empty list returns before anything changes, so the view is not shown and no
        // hint is scheduled.
        if (list == null || list.size() <= 0) {
            return;
        }

        // The flag is read fresh on every start, so a value saved by a previous switch click is
        // used.
        mDxSettingFlag = DxLocalApiClient.getInstance().getDxSettingFlag(mActId, mLineId);
        checkWordSoundFlag();

        mWordList = list;
        // The index is reset before showNextWord so the entry is shown before the fade-in begins.
        mDialogIndex = -1;
        showNextWord();
        show();

        // If nothing is tapped for 4000 ms, the handler adds the guide view.
        mHandler.sendEmptyMessageDelayed(MSG_SHOWTIPS, 4000L);
    }

    /**
     * Syncs the switch with the flag: 2 hides it, 0 shows the on icon and other values the off
     * icon. A null flag leaves the switch unchanged.
     */
    private void checkWordSoundFlag() {
        if (mDxSettingFlag != null) {
            if (mDxSettingFlag.getWordSoundFlag() == 2) {
                imgVoiceSwitch.setVisibility(View.GONE);
            } else {
                imgVoiceSwitch.setVisibility(View.VISIBLE);

                // Custom switch icons are used only when theme data and a resource manager exist.
                // Without them, the default on/off icons are used.
                if (MapFunctionManager.getInstance().getResourceManage() != null && mDxIconEntity != null) {
                    if (mDxSettingFlag.getWordSoundFlag() == 0) {
                        if (StringUtil.isNotBlank(mDxIconEntity.getDialogVoiceSwitchOn())) {
                            imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOn()));
                        } else {
                            imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_on);
                        }
                    } else {
                        if (StringUtil.isNotBlank(mDxIconEntity.getDialogVoiceSwitchOff())) {
                            imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOff()));
                        } else {
                            imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_off);
                        }
                    }

                } else if (mDxSettingFlag.getWordSoundFlag() == 0) {
                    imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_on);
                } else {
                    imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_off);
                }

            }

        }
    }

    /**
     * 设置 主题数据
     */
    public void setThemeData(DxIconEntity dxIconEntity, DxFontEntity dxFontEntity) {

        // Icons are kept so checkWordSoundFlag can pick themed switch icons later, even if the
        // resource manager is still missing now.
        this.mDxIconEntity = dxIconEntity;

        // Backgrounds are applied as nine-patch bitmaps. The switch always gets the on icon here,
        // whatever the flag; start corrects it through checkWordSoundFlag.
        if (mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {
            AssetsUtils.setViewBackgroundNinePatchBitmap(layoutContent, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogContentBg()));

            AssetsUtils.setViewBackgroundNinePatchBitmap(tvTitleLeft, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogNpcBg()));
            AssetsUtils.setViewBackgroundNinePatchBitmap(tvTitleRight, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogNpcBg()));

            imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOn()));

            // The back button is themed only when a normal image is named; the pressed image stays
            // null if none is named.
            if (StringUtil.isNotBlank(mDxIconEntity.getModuleBack())) {
                Bitmap bitmapNormal = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getModuleBack());
                Bitmap bitmapClick = null;
                if (StringUtil.isNotBlank(mDxIconEntity.getModuleBackH())) {
                    bitmapClick = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getModuleBackH());
                }
                AssetsUtils.setImageViewBitmap(btnBack, bitmapNormal, bitmapClick);
            }
        }

        // Font values apply only when set: sizes above 0 in sp, colors when non-blank.
        if (dxFontEntity != null) {
            if (dxFontEntity.getDialogModuleNpcNameFontSize() > 0) {
                //模块中的 NPC 部分-姓名-字号
                tvTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, dxFontEntity.getDialogModuleNpcNameFontSize());
                tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, dxFontEntity.getDialogModuleNpcNameFontSize());
            }
            if (StringUtil.isNotBlank(dxFontEntity.getDialogModuleNpcNameFontColor())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one without the leading #.
                int color = Color.parseColor(dxFontEntity.getDialogModuleNpcNameFontColor());
                //模块中的 NPC 部分-姓名-颜色
                tvTitleLeft.setTextColor(color);
                tvTitleRight.setTextColor(color);
            }

            if (dxFontEntity.getDialogModuleNpcContentFontSize() > 0) {
                //模块中的 NPC 部分-内容-字号
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, dxFontEntity.getDialogModuleNpcContentFontSize());
            }
            // The content color goes to JustifyTextView's own setColor as the raw string.
            if (StringUtil.isNotBlank(dxFontEntity.getDialogModuleNpcContentFontColor())) {
                //模块中的 NPC 部分-内容-颜色
                tvContent.setColor(dxFontEntity.getDialogModuleNpcContentFontColor());
            }
        }


    }

    /**
     * 显示下一条内容
     */
    public void showNextWord() {

        // Computed before the list check, so with a null or empty list the index stays as it was.
        int tempIndex = mDialogIndex + 1;

        if (mWordList == null || mWordList.size() <= 0) {
            return;
        }
        // In range, the index advances even when the entry is null, so a null entry is skipped
        // over on screen but still takes one tap.
        if (tempIndex < mWordList.size()) {
            mDialogIndex = tempIndex;

            DxNpcWordEntity dxNpcWordEntity = mWordList.get(tempIndex);

            if (dxNpcWordEntity != null) {
                Bitmap mNpcBitmap = null;
                // The avatar changes only if a bitmap is found; otherwise the previous NPC's image
                // stays.
                if (MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(dxNpcWordEntity.getNpcIcon())) {

                    mNpcBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(dxNpcWordEntity.getNpcIcon());
                }
                //头像
                if (mNpcBitmap != null) {
                    imgNpc.setImageBitmap(mNpcBitmap);
                }

                // Types 1, 2 and 4 show the name on the left, 3 and 5 on the right; any other
                // value keeps the previous entry's title.
                switch (dxNpcWordEntity.getNpcPositionType()) {
                    case 1:
                    case 2:
                    case 4:
                        //左侧名称
                        tvTitleLeft.setVisibility(VISIBLE);
                        tvTitleLeft.setText(dxNpcWordEntity.getNpcName());
                        //右侧名称
                        tvTitleRight.setVisibility(GONE);
                        break;
                    case 3:
                    case 5:
                        //右侧名称
                        tvTitleRight.setVisibility(VISIBLE);
                        tvTitleRight.setText(dxNpcWordEntity.getNpcName());
                        //左侧名称
                        tvTitleLeft.setVisibility(GONE);
                        break;
                }

                //内容
                if (StringUtil.isNotBlank(dxNpcWordEntity.getContent())) {

                    // With blank content the text, message and voiceType keep the previous entry's
                    // values, and no speech starts.
                    message = dxNpcWordEntity.getContent();
                    voiceType = dxNpcWordEntity.getNpcVoice();

                    // For example, with template type 1, content "Order <orderno> ready" and
                    // template content "A17", the text and speech become "Order A17 ready".
                    if(mTemplateType == 0){
                        tvContent.setText(message);
                    }else if (StringUtil.isNotBlank(mTemplateReplace) && StringUtil.isNotBlank(mTemplateContent)) {
                        //替换模版 内容
                        message = dxNpcWordEntity.getContent().replace(mTemplateReplace, mTemplateContent);
                        tvContent.setText(message);
                    }else {
                        tvContent.setText(message);
                    }

                    // Speech paused by the switch is stopped, so turning the voice on later does
                    // not resume the old entry.
                    if(XfVoiceManage.getInstance().isPausing()){
                        XfVoiceManage.getInstance().stop();
                    }
                    // Speaks the text as shown, after any template replacement, using this entry's
                    // NPC voice.
                    if (mDxSettingFlag != null && mDxSettingFlag.getWordSoundFlag() == 0) {
                        XfVoiceManage.getInstance().start(message, dxNpcWordEntity.getNpcVoice());
                    }
                }

                //一个渐变动画
                Tools.showAnimationAlpha(tvContent, 300, 0f, 1f);

            }
        } else {
            //已经读取完。暂时停止播放所有音频并隐藏
            XfVoiceManage.getInstance().stop();
            // A tap during the fade-out reaches this branch again, and hide's mHiding guard
            // ignores it.
            hide();
        }

    }

    /**
     * Stops speech only if it is paused; running speech keeps playing.
     */
    public void releaseVoice(){
        if(XfVoiceManage.getInstance().isPausing()){
            XfVoiceManage.getInstance().stop();
        }
    }


    /**
     * 获取模版的 替换符号
     */
    private String getTemplateReplace(int templateType) {
        // Maps template type to its placeholder; only type 1 has one.
        if (templateType == 1) {
            return "<orderno>";
        }
        return null;
    }

    /**
     * Fades alpha from 0 to 1 over 300 ms; visibility becomes VISIBLE and onStart fires when the
     * animation begins.
     */
    public void show() {
        // mShowing is cleared when the fade ends, so this only blocks a second call during the 300
        // ms fade.
        if (mShowing) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0 ,1);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mShowing = true;
                setVisibility(VISIBLE);
                if (mDxNpcFullScreenWordViewListener != null) {
                    mDxNpcFullScreenWordViewListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               mShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Fades alpha from 1 to 0 over 300 ms; at the end the view is GONE, bitmaps are released, and
     * onComplete fires before mHiding clears.
     */
    public void hide() {
        if (mHiding) return;
        Log.i("newgame","npcwordview hide");
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                // Releasing before onComplete means the NPC bitmaps are already recycled when the
                // listener runs.
                release();
                if (mDxNpcFullScreenWordViewListener != null) {
                    mDxNpcFullScreenWordViewListener.onComplete();
                }
                mHiding = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Calls logOut on the resource manager with this view's label, then bitmapRecycle for each
     * entry's NPC icon key. An empty or null list does nothing. mWordList is not cleared.
     */
    public void release(){
        if (MyListUtils.isNotEmpty(mWordList)) {
            MapFunctionManager.getInstance().getResourceManage().logOut("全屏对话");
            for (DxNpcWordEntity dxNpcWordEntity : mWordList) {
                if (dxNpcWordEntity != null) {
                    MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(dxNpcWordEntity.getNpcIcon());
                }
            }
        }
    }

    /**
     * onStart fires as the fade-in begins, onComplete after the fade-out, and onBack when the back
     * button is tapped.
     */
    public interface DxNpcFullScreenWordViewListener {

        /**
         * 开始
         */
        void onStart();

        /**
         * 对话完毕
         */
        void onComplete();

        /**
         * 按返回按钮
         */
        void onBack();


    }

}
