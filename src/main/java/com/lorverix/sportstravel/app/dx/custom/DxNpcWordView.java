/*
 * Shows a sequence of NPC dialogue lines over the screen. startWord or startTemplateWord stores
 * the list and loads the sound settings, then showNextWord shows the first line and the view fades
 * in. A delayed message also adds a tap guide after four seconds. Each tap on the main layout
 * cancels that pending guide, removes any guide on screen and advances one line. Once the index
 * passes the last entry, the voice stops and hide fades the view out, recycles the NPC icons and
 * reports onComplete. mDialogIndex, message and voiceType carry state between showNextWord and the
 * voice switch handler, which flips the stored sound flag, drives XfVoiceManage and saves the
 * flag.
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
 * 对话模块
 */
public class DxNpcWordView extends RelativeLayout {
    /**
     * Three NPC image slots, all sized alike in initView; showNextWord makes one or two of them
     * visible according to each entry's position type.
     */
    @BindView(R.id.img_npc_left)
    ImageView imgNpcLeft;
    @BindView(R.id.img_npc_right)
    ImageView imgNpcRight;
    @BindView(R.id.img_npc_center)
    ImageView imgNpcCenter;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * The left name label serves position types 1, 2 and 4, and the right one serves types 3 and
     * 5.
     */
    @BindView(R.id.title_left)
    TextView tvTitleLeft;
    @BindView(R.id.title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_dialog_content)
    JustifyTextView tvContent;
    /**
     * Hidden entirely when the word sound flag is 2; otherwise its icon shows whether voice is on
     * (flag 0) or off (flag 1).
     */
    @BindView(R.id.img_voice_switch)
    ImageView imgVoiceSwitch;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private Context mContext;
    private DxNpcWordViewListener mDxNpcWordViewListener;

    /**
     * Read once in initView and used only to size the NPC images.
     */
    int mScreenWidth;

    /**
     * Kept after the dialogue ends so that release can still walk it to recycle the NPC icons.
     */
    private List<DxNpcWordEntity> mWordList;

    /**
     * Loaded in start from the act and line ids. Its word sound flag means 0 = voice plays, 1 =
     * voice muted, 2 = no voice switch shown.
     */
    private DxSettingFlag mDxSettingFlag;
    String mActId;
    String mLineId;

    /**
     * Theme icons from setThemeData; when null, the voice switch falls back to the built-in mipmap
     * icons.
     */
    private DxIconEntity mDxIconEntity;

    /**
     * Index of the line on screen. start resets it to -1 so that the first showNextWord shows
     * entry 0.
     */
    private int mDialogIndex;

    /**
     * mShowing is true only while the fade-in runs and makes a second show call return early;
     * mHiding does the same for hide during the fade-out.
     */
    boolean mShowing;
    boolean mHiding;

    /**
     * Text last shown (after template replacement) and its voice type. The voice switch reuses
     * them to restart speech when no paused voice can be resumed.
     */
    String message;
    int voiceType;

    /**
     * Delivers MSG_SHOWTIPS, which start posts with a 4000 ms delay to add the tap guide.
     */
    private Handler mHandler;
    private final int MSG_SHOWTIPS = 0;
    /**
     * Non-null only while a guide is attached to this view.
     */
    private DxClickGuideView mDxClickGuideView;

    // 对话模块的模板类型(是否含模板)
    private int mTemplateType;
    /**
     * Every occurrence of mTemplateReplace in a line's content is replaced by this text.
     */
    private String mTemplateContent;  // 对话模块的模板内容
    private String mTemplateReplace;  // 对话模块的模板替换字符

    /**
     * The shorter constructors chain down to the three-argument one, which does the inflation and
     * binding; their extra mContext assignments store the same context again.
     */
    public DxNpcWordView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public DxNpcWordView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.mContext = context;
    }

    public DxNpcWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating into this view must come before initView, because binding finds the views by
        // id among this view's children.
        LayoutInflater.from(mContext).inflate(R.layout.view_dx_npc_word, this);
        initView();
    }

    /**
     * Binding must run first, since the sizing below reads the layout params of the bound image
     * views.
     */
    private void initView() {
        ButterKnife.bind(this);
        initHandler();

        mScreenWidth = ScreenUtil.getScreenWidth(mContext);

        // NPC图片宽为屏幕宽的0.4，宽高比为174:475
        int npcIconWidth = (int) (mScreenWidth * 0.4);
        // Multiplying before dividing keeps integer precision; for example, a 1080 px screen gives
        // width 432 and height 432 * 475 / 174 = 1179.
        int npcIconHeight = npcIconWidth * 475 / 174;

        // The cast expects each image's parent in the inflated layout to be a RelativeLayout. The
        // params are edited and then set back so the new size takes effect.
        RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) imgNpcLeft.getLayoutParams();
        paramsLeft.width = npcIconWidth;
        paramsLeft.height = npcIconHeight;
        imgNpcLeft.setLayoutParams(paramsLeft);

        RelativeLayout.LayoutParams paramsCenter = (RelativeLayout.LayoutParams) imgNpcCenter.getLayoutParams();
        paramsCenter.width = npcIconWidth;
        paramsCenter.height = npcIconHeight;
        imgNpcCenter.setLayoutParams(paramsCenter);

        RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) imgNpcRight.getLayoutParams();
        paramsRight.width = npcIconWidth;
        paramsRight.height = npcIconHeight;
        imgNpcRight.setLayoutParams(paramsRight);
    }

    @OnClick({R.id.layout_main, R.id.img_voice_switch, R.id.btn_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_main:
                // Ignores the tap when ClickUtils reports a fast double click on the dialogue.
                if (ClickUtils.isNpcWordFastDoubleClick()) {
                    return;
                }

                // Only start posts the guide message, so after the first tap the guide does not
                // come back for the rest of this dialogue.
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();

                showNextWord();
                break;
            case R.id.img_voice_switch:
                SmallSoundUtil.getInstance().playSoundInGame();

                // With no settings loaded, the tap only plays the click sound.
                if (mDxSettingFlag != null) {
                    // Going from on (0) to off (1), a voice that is playing is paused so it can
                    // resume later; otherwise any voice is stopped.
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
                        } else {
                            if (message != null) {
                                XfVoiceManage.getInstance().start(message, voiceType);
                            }
                        }
                    }

                    // Refreshes the switch icon to the new flag and then saves the flag under the
                    // same act and line ids used to load it.
                    checkWordSoundFlag();

                    DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag, mLineId);
                }

                break;
            case R.id.btn_back:
                // Cancels the guide but leaves the view visible; the listener decides what happens
                // next.
                mHandler.removeMessages(MSG_SHOWTIPS);
                removeClickGuideView();

                if (mDxNpcWordViewListener != null) {
                    mDxNpcWordViewListener.onBack();
                }
                break;
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so the guide is
     * added on that thread.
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
     * Removing any existing guide first keeps at most one guide attached; the new one is 75 x 86
     * dp in the bottom-right corner with 30 dp bottom and 20 dp right margins.
     */
    private void addClickGuideView() {
        removeClickGuideView();

        mDxClickGuideView = new DxClickGuideView(mContext);
        LayoutParams paramsClick = new LayoutParams(
                ScreenUtil.dipTopx(mContext, 75.0f),
                ScreenUtil.dipTopx(mContext, 86.0f));
        paramsClick.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsClick.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsClick.bottomMargin = ScreenUtil.dipTopx(mContext, 30.0f);
        paramsClick.rightMargin = ScreenUtil.dipTopx(mContext, 20.0f);
        addView(mDxClickGuideView, paramsClick);
        mDxClickGuideView.start();
    }

    /**
     * The guide is stopped before removal, and the field is cleared so that repeated calls do
     * nothing.
     */
    private void removeClickGuideView() {
        if (mDxClickGuideView != null) {
            mDxClickGuideView.stop();
            removeView(mDxClickGuideView);
            mDxClickGuideView = null;
        }
    }

    public void setDxNpcWordViewListener(DxNpcWordViewListener listener) {
        this.mDxNpcWordViewListener = listener;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            btnBack.setVisibility(VISIBLE);
        } else {
            btnBack.setVisibility(GONE);
        }
    }

    /**
     * Set together with setLineId before starting a dialogue, since start and the voice switch
     * read and write the settings under these two ids.
     */
    public void setActId(String actId) {
        mActId = actId;
    }

    public void setLineId(String lineId){ mLineId = lineId;}

    /**
     * 开始显示对话（不含模板）
     */
    public void startWord(List<DxNpcWordEntity> wordList) {
        // Resets the template type to 0 so that a template from an earlier dialogue is not
        // applied.
        this.mTemplateType = 0;
        start(wordList);
    }

    /**
     * 开始显示对话（含模板）
     */
    public void startTemplateWord(List<DxNpcWordEntity> wordList, int templateType, String templateContent) {
        // The marker comes from the type; for a type with no marker, mTemplateReplace is null and
        // lines are shown unchanged.
        this.mTemplateType = templateType;
        this.mTemplateContent = templateContent;
        this.mTemplateReplace = getTemplateReplace(this.mTemplateType);
        start(wordList);
    }

    /**
     * A null or empty list does nothing: no settings load, no fade-in and no guide.
     */
    private void start(List<DxNpcWordEntity> wordList) {
        if (wordList != null && wordList.size() > 0) {
            // The settings must be loaded before showNextWord, which reads the flag to decide
            // whether to speak the first line.
            mDxSettingFlag = DxLocalApiClient.getInstance().getDxSettingFlag(mActId, mLineId);
            checkWordSoundFlag();

            mWordList = wordList;
            mDialogIndex = -1;
            showNextWord();

            // The first line is filled in before the fade-in starts, so the view never appears
            // with stale content.
            show();

            mHandler.sendEmptyMessageDelayed(MSG_SHOWTIPS, 4000);
        }
    }

    /**
     * With no settings loaded, the switch is left as it is.
     */
    private void checkWordSoundFlag() {
        if (mDxSettingFlag != null) {
            if (mDxSettingFlag.getWordSoundFlag() == 2) {
                imgVoiceSwitch.setVisibility(GONE);
            } else {
                imgVoiceSwitch.setVisibility(VISIBLE);
                // Uses theme bitmaps only when both the resource manager and the icon entity exist
                // and the named icon is non-blank; otherwise it falls back to the built-in
                // mipmaps.
                if (MapFunctionManager.getInstance().getResourceManage() != null && mDxIconEntity != null) {
                    if (mDxSettingFlag.getWordSoundFlag() == 0) {
                        if (StringUtil.isNotBlank(mDxIconEntity.getDialogVoiceSwitchOn())) {
                            imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage()
                                    .getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOn()));
                        } else {
                            imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_on);
                        }
                    } else {
                        if (StringUtil.isNotBlank(mDxIconEntity.getDialogVoiceSwitchOff())) {
                            imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage()
                                    .getBitmapResource(mDxIconEntity.getDialogVoiceSwitchOff()));
                        } else {
                            imgVoiceSwitch.setImageResource(R.mipmap.ic_dx_npc_word_voice_off);
                        }
                    }
                } else {
                    imgVoiceSwitch.setImageResource(mDxSettingFlag.getWordSoundFlag() == 0
                            ? R.mipmap.ic_dx_npc_word_voice_on : R.mipmap.ic_dx_npc_word_voice_off);
                }
            }
        }
    }

    /**
     * Without an icon entity or resource manager, the backgrounds and back button keep their
     * layout defaults. A later checkWordSoundFlag may replace the switch image set here.
     */
    public void setThemeData(DxIconEntity iconEntity, DxFontEntity fontEntity) {
        this.mDxIconEntity = iconEntity;

        if (mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {
            AssetsUtils.setViewBackgroundNinePatchBitmap(layoutContent, MapFunctionManager.getInstance().getResourceManage()
                    .getBitmapResource(iconEntity.getDialogContentBg()));
            AssetsUtils.setViewBackgroundNinePatchBitmap(tvTitleLeft, MapFunctionManager.getInstance().getResourceManage()
                    .getBitmapResource(iconEntity.getDialogNpcBg()));
            AssetsUtils.setViewBackgroundNinePatchBitmap(tvTitleRight, MapFunctionManager.getInstance().getResourceManage()
                    .getBitmapResource(iconEntity.getDialogNpcBg()));
            imgVoiceSwitch.setImageBitmap(MapFunctionManager.getInstance().getResourceManage()
                    .getBitmapResource(iconEntity.getDialogVoiceSwitchOn()));

            // The pressed-state back image is optional and is passed as null when it is not named.
            if (StringUtil.isNotBlank(mDxIconEntity.getModuleBack())) {
                Bitmap topBackImg = MapFunctionManager.getInstance().getResourceManage()
                        .getBitmapResource(mDxIconEntity.getModuleBack());
                Bitmap topBackImgPress = null;
                if (StringUtil.isNotBlank(mDxIconEntity.getModuleBackH())) {
                    topBackImgPress = MapFunctionManager.getInstance().getResourceManage()
                            .getBitmapResource(mDxIconEntity.getModuleBackH());
                }
                AssetsUtils.setImageViewBitmap(btnBack, topBackImg, topBackImgPress);
            }
        }

        // Sizes are applied in sp only when positive. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (fontEntity != null) {
            if (fontEntity.getDialogModuleNpcNameFontSize() > 0) {
                tvTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontEntity.getDialogModuleNpcNameFontSize());
                tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontEntity.getDialogModuleNpcNameFontSize());
            }
            if (StringUtil.isNotBlank(fontEntity.getDialogModuleNpcNameFontColor())) {
                int color = Color.parseColor(fontEntity.getDialogModuleNpcNameFontColor());
                tvTitleLeft.setTextColor(color);
                tvTitleRight.setTextColor(color);
            }

            if (fontEntity.getDialogModuleNpcContentFontSize() > 0) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontEntity.getDialogModuleNpcContentFontSize());
            }
            if (StringUtil.isNotBlank(fontEntity.getDialogModuleNpcContentFontColor())) {
                tvContent.setColor(fontEntity.getDialogModuleNpcContentFontColor());
            }
        }
    }

    /**
     * With three entries and mDialogIndex at 2, index becomes 3, which is not less than 3, so the
     * voice stops and hide runs. mDialogIndex stays at 2, so further taps during the fade-out call
     * hide again and it returns early while mHiding is set.
     */
    public void showNextWord() {
        int index = mDialogIndex + 1;

        if (mWordList != null && mWordList.size() > 0) {
            if (index < mWordList.size()) {
                mDialogIndex = index;
                DxNpcWordEntity wordEntity = mWordList.get(index);
                // A null entry still uses up its index but changes nothing on screen.
                if (wordEntity != null) {
                    Bitmap bitmap = null;
                    // When no bitmap is found, the slot keeps whatever image it showed before.
                    if (MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(wordEntity.getNpcIcon())) {
                        bitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(wordEntity.getNpcIcon());
                    }

                    // Position types 1 to 5 pick the slots and name label; any other value leaves
                    // visibility unchanged from the previous line.
                    switch (wordEntity.getNpcPositionType()) {
                        case 1: // 左侧
                            if (bitmap != null) {
                                imgNpcLeft.setImageBitmap(bitmap);
                            }
                            imgNpcLeft.setVisibility(VISIBLE);
                            tvTitleLeft.setVisibility(VISIBLE);
                            tvTitleLeft.setText(wordEntity.getNpcName());
                            imgNpcCenter.setVisibility(GONE);
                            imgNpcRight.setVisibility(GONE);
                            tvTitleRight.setVisibility(GONE);
                            break;
                        case 2: // 中间
                            if (bitmap != null) {
                                imgNpcCenter.setImageBitmap(bitmap);
                            }
                            imgNpcCenter.setVisibility(VISIBLE);
                            tvTitleLeft.setVisibility(VISIBLE);
                            tvTitleLeft.setText(wordEntity.getNpcName());
                            imgNpcLeft.setVisibility(GONE);
                            imgNpcRight.setVisibility(GONE);
                            tvTitleRight.setVisibility(GONE);
                            break;
                        case 3: // 右侧
                            if (bitmap != null) {
                                imgNpcRight.setImageBitmap(bitmap);
                            }
                            imgNpcRight.setVisibility(VISIBLE);
                            tvTitleRight.setVisibility(VISIBLE);
                            tvTitleRight.setText(wordEntity.getNpcName());
                            imgNpcLeft.setVisibility(GONE);
                            imgNpcCenter.setVisibility(GONE);
                            tvTitleLeft.setVisibility(GONE);
                            break;
                        // The main icon goes to the left slot and the second icon to the right
                        // slot, with the name on the left.
                        case 4: // 左右两侧，名字显示在左侧
                            if (bitmap != null) {
                                imgNpcLeft.setImageBitmap(bitmap);
                            }

                            if (MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(wordEntity.getSecondNpcIcon())) {
                                Bitmap leftBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(wordEntity.getSecondNpcIcon());
                                if (leftBitmap != null) {
                                    imgNpcRight.setImageBitmap(leftBitmap);
                                }
                            }
                            imgNpcLeft.setVisibility(VISIBLE);
                            imgNpcRight.setVisibility(VISIBLE);
                            tvTitleLeft.setVisibility(VISIBLE);
                            tvTitleLeft.setText(wordEntity.getNpcName());
                            imgNpcCenter.setVisibility(GONE);
                            tvTitleRight.setVisibility(GONE);
                            break;
                        // Same slots as type 4, but the name is shown on the right label.
                        case 5: // 左右两侧，名字显示在右侧
                            if (bitmap != null) {
                                imgNpcLeft.setImageBitmap(bitmap);
                            }

                            if (MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(wordEntity.getSecondNpcIcon())) {
                                Bitmap leftBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(wordEntity.getSecondNpcIcon());
                                if (leftBitmap != null) {
                                    imgNpcRight.setImageBitmap(leftBitmap);
                                }
                            }
                            imgNpcLeft.setVisibility(VISIBLE);
                            imgNpcRight.setVisibility(VISIBLE);
                            tvTitleRight.setVisibility(VISIBLE);
                            tvTitleRight.setText(wordEntity.getNpcName());
                            imgNpcCenter.setVisibility(GONE);
                            tvTitleLeft.setVisibility(GONE);
                            break;
                    }

                    // For blank content, message, voiceType and the text all keep their previous
                    // values and no voice starts, but the text still fades in again.
                    if (StringUtil.isNotBlank(wordEntity.getContent())) {
                        message = wordEntity.getContent();
                        voiceType = wordEntity.getNpcVoice();

                        // 如果是没有模板的 直接显示
                        if (mTemplateType == 0) {
                            tvContent.setText(message);
                        } else {
                            // 如果含模板
                            if (StringUtil.isNotBlank(mTemplateReplace) && StringUtil.isNotBlank(mTemplateContent)) {
                                // String.replace swaps every literal occurrence; for example,
                                // "Order <orderno> ready" with content "A12" becomes "Order A12
                                // ready".
                                message = wordEntity.getContent().replace(mTemplateReplace, mTemplateContent);
                                tvContent.setText(message);
                            } else {
                                tvContent.setText(message);
                            }
                        }

                        // Stopping a paused voice from the previous line means that turning voice
                        // back on speaks this line instead of resuming the old one.
                        if (XfVoiceManage.getInstance().isPausing()) {
                            XfVoiceManage.getInstance().stop();
                        }

                        // 设置为【语音播放】时，播放配音
                        if ((mDxSettingFlag != null && mDxSettingFlag.getWordSoundFlag() == 0)) {
                            XfVoiceManage.getInstance().start(message, voiceType);
                        }
                    }

                    Tools.showAnimationAlpha(tvContent, 300, 0.0f, 1.0f);
                }
            } else {
                // 对话结束，停止配音
                XfVoiceManage.getInstance().stop();
                hide();
            }
        }
    }

    /**
     * Acts only on a paused voice; a voice that is playing is left running.
     */
    public void releaseVoice() {
        if (XfVoiceManage.getInstance().isPausing()) {
            XfVoiceManage.getInstance().stop();
        }
    }

    /**
     * Fades alpha from 0 to 1 over 300 ms. The view is made visible and onStart fires when the
     * animation starts, and mShowing clears when it ends.
     */
    public void show() {
        if (mShowing) {
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mShowing = true;
                DxNpcWordView.this.setVisibility(VISIBLE);
                if (mDxNpcWordViewListener != null) {
                    mDxNpcWordViewListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Fades alpha from 1 to 0 over 300 ms. At the end the view is set GONE, the icons are
     * recycled, onComplete fires, and only then is mHiding cleared.
     */
    public void hide() {
        if (mHiding) {
            return;
        }

        Log.i("newgame", "npcwordview hide");
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                DxNpcWordView.this.setVisibility(GONE);
                DxNpcWordView.this.release();

                if (mDxNpcWordViewListener != null) {
                    mDxNpcWordViewListener.onComplete();
                }

                mHiding = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Expects getResourceManage() to be non-null whenever the list is non-empty. It recycles the
     * main NPC icon of each non-null entry.
     */
    public void release() {
        if (MyListUtils.isNotEmpty(mWordList)) {
            MapFunctionManager.getInstance().getResourceManage().logOut("对话模块");
            for (DxNpcWordEntity entity : mWordList) {
                if (entity != null) {
                    MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(entity.getNpcIcon());
                }
            }
        }
    }

    /**
     * 根据模板类型，获取对应的模板替换字符
     */
    private String getTemplateReplace(int templateType) {
        String templateReplace = null;

        switch (templateType) {
            case 1:
                templateReplace = "<orderno>";
                break;
        }

        return templateReplace;
    }

    /**
     * onStart fires when the fade-in begins, onComplete after the fade-out and icon release, and
     * onBack when the back button is tapped.
     */
    public interface DxNpcWordViewListener {
        void onStart();
        void onComplete();
        void onBack();
    }
}
