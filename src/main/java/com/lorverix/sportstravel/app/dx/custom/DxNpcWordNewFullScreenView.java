/*
 * Shows a full-screen NPC dialogue overlay that steps through a list of dialogue entries, one per
 * tap. A caller sets the act and line ids, and optionally a theme, before calling startWord or
 * startTemplateWord. That start loads the stored sound setting and shows the first entry. Each tap
 * on the main layout calls showNextWord, which updates the NPC image, the name title, the text and
 * the speech; once the list is used up, hide fades out, recycles the NPC bitmaps and reports
 * onComplete. A handler message adds a tap-guide animation 4 seconds after start, and a tap
 * cancels it.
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
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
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

public class DxNpcWordNewFullScreenView extends RelativeLayout {

    @BindView(R.id.img_npc)
    DxCatchImageView imgNpc;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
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
    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    private Context mContext;

    /**
     * Index of the entry now on screen; start resets it to -1 so the first showNextWord shows
     * element 0.
     */
    private int mDialogIndex;
    private List<DxNpcWordEntity> mWordList;

    private int mTemplateType;    //模板类型
    /**
     * Only template type 1 yields a placeholder; for other non-zero types this stays null and
     * content is shown unreplaced.
     */
    private String mTemplateReplace;    //模板需要替换的字符串
    private String mTemplateContent;    //模板替换的字符串内容

    private DxNpcFullScreenWordViewListener mDxNpcFullScreenWordViewListener;

    String mActId;
    String mLineId;

    private DxSettingFlag mDxSettingFlag;

    private DxIconEntity mDxIconEntity;    //动效主题

    private DxClickGuideView mDxClickGuideView; //点击引导动效
    /**
     * The only message the handler reacts to; it adds the tap-guide view.
     */
    private final int MSG_SHOWTIPS = 0;
    private Handler mHandler;

    /**
     * True only while the fade-in animator runs, so a second show during the fade is ignored.
     */
    boolean mShowing;
    /**
     * True only while the fade-out runs; it is cleared after onComplete, so hide calls made inside
     * onComplete are still ignored.
     */
    boolean mHiding;

    ObjectAnimator mArrowAnimator;

    /**
     * Last text handed to speech, after template substitution; the voice switch replays it when
     * sound is turned back on and nothing is paused.
     */
    String message;
    int voiceType;


    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so guide views
     * are added on that thread.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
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
     * 添加点击游戏引导动效
     */
    private void addClickGuideView() {
        // Clears any earlier guide first, so a repeated message never stacks two guide views.
        removeClickGuideView();
        mDxClickGuideView = new DxClickGuideView(mContext);
        // The guide is 75 by 86 dp, pinned to the bottom-right corner with 30 dp bottom and 20 dp
        // right margins.
        RelativeLayout.LayoutParams vl = new RelativeLayout.LayoutParams(ScreenUtil.dipTopx(mContext, 75), ScreenUtil.dipTopx(mContext, 86));
        vl.addRule(ALIGN_PARENT_RIGHT);
        vl.addRule(ALIGN_PARENT_BOTTOM);
        vl.bottomMargin = ScreenUtil.dipTopx(mContext, 30);
        vl.rightMargin = ScreenUtil.dipTopx(mContext, 20);
        this.addView(mDxClickGuideView, vl);
        mDxClickGuideView.start();
    }

    /**
     * 删除点击游戏引导动效
     */
    private void removeClickGuideView() {
        if (mDxClickGuideView != null) {
            mDxClickGuideView.stop();
            this.removeView(mDxClickGuideView);
            mDxClickGuideView = null;
        }
    }

    public void setDxNpcFullScreenWordViewListener(DxNpcFullScreenWordViewListener listener) {
        mDxNpcFullScreenWordViewListener = listener;
    }

    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            btnBack.setVisibility(VISIBLE);
        } else {
            btnBack.setVisibility(GONE);
        }
    }

    public void setActId(String actId) {
        mActId = actId;
    }

    public void setLineId(String lineId) {
        mLineId = lineId;
    }

    public interface DxNpcFullScreenWordViewListener {
        void onStart();

        void onBack();

        void onComplete();
    }

    /**
     * Both shorter constructors chain to the three-argument one, which inflates the layout and
     * binds the views.
     */
    public DxNpcWordNewFullScreenView(Context context) {
        this(context, null);
        mContext = context;
    }

    public DxNpcWordNewFullScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    public DxNpcWordNewFullScreenView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        mContext = context;
        // Inflating into this view must come before binding, or the required view lookups in the
        // binding would fail.
        LayoutInflater.from(mContext).inflate(R.layout.view_dx_npc_word_full_new_screen, this);
        initView();
    }

    private void initView() {
        initHandler();
        ButterKnife.bind(this);
    }

    /**
     * Invoked through the generated binding's debounced listeners for the main layout, the voice
     * switch and the back button.
     */
    @OnClick({R.id.layout_main, R.id.img_voice_switch, R.id.btn_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_main:
                //不能快速点击
                if (ClickUtils.isNpcWordFastDoubleClick()) {
                    return;
                }
                // Tapping cancels the pending guide and removes a shown one; nothing reschedules
                // it, so the guide appears at most once per start unless no tap comes within 4
                // seconds.
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();
                showNextWord();
                break;
            case R.id.img_voice_switch:
                SmallSoundUtil.getInstance().playSoundInGame();
                // Flag 0 means sound on and 1 means off. Turning it off pauses speech that is
                // playing and otherwise stops it. Turning it on resumes paused speech and
                // otherwise restarts the current message. Flag 2 changes nothing here but is still
                // refreshed and saved.
                if (mDxSettingFlag != null) {
                    if (mDxSettingFlag.getWordSoundFlag() == 0) {
                        mDxSettingFlag.setWordSoundFlag(1);
                        if (XfVoiceManage.getInstance().isPlaying()) {
                            XfVoiceManage.getInstance().pause();
                        } else {
                            XfVoiceManage.getInstance().stop();
                        }
                    } else if (mDxSettingFlag.getWordSoundFlag() == 1) {
                        mDxSettingFlag.setWordSoundFlag(0);
                        if (XfVoiceManage.getInstance().isPausing()) {
                            XfVoiceManage.getInstance().resume();
                        } else if (message != null) {
                            XfVoiceManage.getInstance().start(message, voiceType);
                        }
                    }
                    checkWordSoundFlag();
                    // The flag is saved per act and line, the same keys start uses to load it.
                    DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag, mLineId);
                }
                break;
            case R.id.btn_back:
                // Back only clears the guide and the arrow bounce; fading out and speech are left
                // to the listener.
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();
                stopArrowAnimation();
                if (mDxNpcFullScreenWordViewListener != null) {
                    mDxNpcFullScreenWordViewListener.onBack();
                }
                break;
        }
    }

    /**
     * 普通的启动
     */
    public void startWord(List<DxNpcWordEntity> list) {
        mTemplateType = 0;
        start(list);
    }

    /**
     * 根据模板替代剧情
     */
    public void startTemplateWord(List<DxNpcWordEntity> list, int type, String content) {
        // Example: type 1 with content "A123" turns every "<orderno>" in an entry's text into
        // "A123".
        mTemplateType = type;
        mTemplateContent = content;
        mTemplateReplace = getTemplateReplace(mTemplateType);
        start(list);
    }

    private void start(List<DxNpcWordEntity> list) {
        // A null or empty list does nothing at all: no fade-in, no onStart and no guide timer.
        if (list != null && list.size() > 0) {
            // Reloaded on each start so the voice flag matches what is stored for the current act
            // and line; the ids must be set before this call.
            mDxSettingFlag = DxLocalApiClient.getInstance().getDxSettingFlag(mActId, mLineId);
            checkWordSoundFlag();

            mWordList = list;
            mDialogIndex = -1;

            // The first entry is filled in before the fade-in begins, so the overlay never appears
            // empty.
            showNextWord();
            show();
            startArrowAnimation();
            //设置点击引导
            mHandler.sendEmptyMessageDelayed(MSG_SHOWTIPS, 4000);
        }
    }

    /**
     * 更新对话静音按钮的显示
     */
    private void checkWordSoundFlag() {
        // Without a loaded flag the switch keeps its current look.
        if (mDxSettingFlag != null) {
            // Flag 2 hides the switch entirely.
            if (mDxSettingFlag.getWordSoundFlag() == 2) {
                imgVoiceSwitch.setVisibility(GONE);
            } else {
                imgVoiceSwitch.setVisibility(VISIBLE);

                // Visibility is already updated at this point. Without a resource manager or a
                // theme, the switch shows the default on/off images.
                boolean themed = MapFunctionManager.getInstance().getResourceManage() != null && mDxIconEntity != null;

                // Flag 0 shows the "on" image and any other value shows the "off" image; each
                // falls back to the bundled image when the theme has no name for it.
                if (mDxSettingFlag.getWordSoundFlag() == 0) {
                    if (themed && StringUtil.isNotBlank(mDxIconEntity.getDialogVoiceSwitchOn())) {
                        imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOn()));
                    } else {
                        imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_on);
                    }
                } else {
                    if (themed && StringUtil.isNotBlank(mDxIconEntity.getDialogVoiceSwitchOff())) {
                        imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOff()));
                    } else {
                        imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_off);
                    }
                }
            }
        }
    }

    /**
     * 设置动效主题
     */
    public void setThemeData(DxIconEntity entity, DxFontEntity fontEntity) {
        // Theme bitmaps are applied only when a resource manager exists, but the font settings
        // below apply either way.
        mDxIconEntity = entity;
        if (mDxIconEntity != null) {
            if (MapFunctionManager.getInstance().getResourceManage() != null) {
                //对话内容框
                AssetsUtils.setViewBackgroundNinePatchBitmap(layoutContent, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogContentBg()));

                //标题
                AssetsUtils.setViewBackgroundNinePatchBitmap(tvTitleLeft, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogNpcBg()));
                AssetsUtils.setViewBackgroundNinePatchBitmap(tvTitleRight, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogNpcBg()));

                //静音开关
                imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOn()));

                //返回按钮
                if (StringUtil.isNotBlank(mDxIconEntity.getModuleBack())) {
                    Bitmap bitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getModuleBack());
                    Bitmap bitmapH = null;
                    // The second back-button bitmap is optional and is passed as null when its
                    // name is blank.
                    if (StringUtil.isNotBlank(mDxIconEntity.getModuleBackH())) {
                        bitmapH = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getModuleBackH());
                    }
                    AssetsUtils.setImageViewBitmap(btnBack, bitmap, bitmapH);
                }

                //箭头
                if (StringUtil.isNotBlank(mDxIconEntity.getDialogTipImage())) {
                    imgArrow.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getDialogTipImage()));
                }
            }
        }
        if (fontEntity != null) {
            // Sizes are in sp and are applied only when positive, so a zero keeps the layout's
            // size.
            if (fontEntity.getDialogModuleNpcNameFontSize() > 0) {
                tvTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontEntity.getDialogModuleNpcNameFontSize());
                tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontEntity.getDialogModuleNpcNameFontSize());
            }
            if (StringUtil.isNotBlank(fontEntity.getDialogModuleNpcNameFontColor())) {
                //设置对话标题字体颜色
                int dialogModuleNpcNameFontColor = Color.parseColor(fontEntity.getDialogModuleNpcNameFontColor());
                tvTitleLeft.setTextColor(dialogModuleNpcNameFontColor);
                tvTitleRight.setTextColor(dialogModuleNpcNameFontColor);
            }
            //设置对话内容字体颜色
            if (StringUtil.isNotBlank(fontEntity.getDialogModuleNpcContentFontColor())) {
                tvContent.setColor(fontEntity.getDialogModuleNpcContentFontColor());
            }
        }
    }

    /**
     * Advances to the next entry. Past the last entry it stops speech and fades out. A null or
     * empty list makes it do nothing, not even hide.
     */
    public void showNextWord() {
        //下一条对话索引
        int dialogIndex = mDialogIndex + 1;
        if (mWordList != null && mWordList.size() > 0) {
            //本地有对话数据
            if (dialogIndex < mWordList.size()) {
                mDialogIndex = dialogIndex;
                DxNpcWordEntity entity = mWordList.get(dialogIndex);
                if (entity != null) {
                    Bitmap bitmap = null;
                    // If no bitmap is found, the NPC image from the previous entry stays on
                    // screen.
                    if (MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(entity.getNpcIcon())) {
                        bitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(entity.getNpcIcon());
                    }
                    if (bitmap != null) {
                        imgNpc.setImageBitmap(bitmap);
                    }

                    //npc名称
                    switch (entity.getNpcPositionType()) {
                        case 1:
                        case 2:
                        case 4:
                            tvTitleLeft.setVisibility(VISIBLE);
                            tvTitleLeft.setText(entity.getNpcName());
                            tvTitleRight.setVisibility(GONE);
                            break;
                        case 3:
                        case 5:
                            tvTitleRight.setVisibility(VISIBLE);
                            tvTitleRight.setText(entity.getNpcName());
                            tvTitleLeft.setVisibility(GONE);
                            break;
                    }

                    //存在显示内容
                    if (StringUtil.isNotBlank(entity.getContent())) {
                        message = entity.getContent();
                        voiceType = entity.getNpcVoice();

                        if (mTemplateType == 0) {
                            tvContent.setText(message);
                        } else {
                            // Substitution needs both a placeholder and a replacement; for
                            // example, type 2 has no placeholder, so its text is shown as stored.
                            if (StringUtil.isNotBlank(mTemplateReplace) && StringUtil.isNotBlank(mTemplateContent)) {
                                message = entity.getContent().replace(mTemplateReplace, mTemplateContent);
                                tvContent.setText(message);
                            } else {
                                tvContent.setText(message);
                            }
                        }
                        // Speech left paused from an earlier entry is dropped, so turning sound
                        // back on cannot resume stale text.
                        if (XfVoiceManage.getInstance().isPausing()) {
                            XfVoiceManage.getInstance().stop();
                        }

                        // Speech starts only when the flag is 0; a null flag keeps the entry
                        // silent.
                        if (mDxSettingFlag != null && mDxSettingFlag.getWordSoundFlag() == 0) {
                            XfVoiceManage.getInstance().start(message, voiceType);
                        }
                    }
                    // Each advance fades the text in from transparent over 300 ms.
                    Tools.showAnimationAlpha(tvContent, 300, 0.0F, 1.0F);
                }
            } else {
                XfVoiceManage.getInstance().stop();
                hide();
            }
        }
    }

    /**
     * Only paused speech is stopped here; speech that is still playing is left running.
     */
    public void releaseVoice() {
        if (XfVoiceManage.getInstance().isPausing()) {
            XfVoiceManage.getInstance().stop();
        }
    }

    private void startArrowAnimation() {
        // The arrow moves down 4 dp and back, 300 ms each way, without end until
        // stopArrowAnimation cancels it; each start replaces the stored animator.
        mArrowAnimator = ObjectAnimator.ofFloat(imgArrow, "translationY", 0, ScreenUtil.dipTopx(mContext, 4));
        mArrowAnimator.setDuration(300);
        mArrowAnimator.setInterpolator(new LinearInterpolator());
        mArrowAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mArrowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mArrowAnimator.start();
    }

    private void stopArrowAnimation() {
        if (mArrowAnimator != null) {
            mArrowAnimator.cancel();
        }
    }

    public void show() {
        if (mShowing) {
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility and onStart fire when the fade-in starts, not when it ends.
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

    public void hide() {
        if (mHiding) {
            return;
        }
        Log.i("newgame", "npcwordview hide");
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Order on fade-out end: hide, recycle the NPC bitmaps, stop the arrow, report
                // onComplete, and only then allow another hide.
                setVisibility(GONE);
                release();
                stopArrowAnimation();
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
     * Logs out the full-screen dialogue tag and recycles the NPC icon of every non-null entry; an
     * empty or null list skips both steps.
     */
    public void release() {
        if (MyListUtils.isNotEmpty(mWordList)) {
            MapFunctionManager.getInstance().getResourceManage().logOut("全屏对话");
            for (DxNpcWordEntity entity : mWordList) {
                if (entity != null) {
                    MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(entity.getNpcIcon());
                }
            }
        }
    }

    //模板替代的字符串
    private String getTemplateReplace(int templateType) {
        // Only type 1 maps to the "<orderno>" placeholder; every other type returns null.
        String replace = null;
        switch (templateType) {
            case 1:
                replace = "<orderno>";
                break;
        }
        return replace;
    }
}
