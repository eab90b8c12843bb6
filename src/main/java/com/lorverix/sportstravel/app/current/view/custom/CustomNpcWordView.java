/*
 * Shows a list of NPC dialogue entries one at a time in a custom LinearLayout, with the speaker's
 * name, portrait, HTML-formatted text, optional buttons and an on/off switch for speech. Callers
 * configure it through setters and then call startWord with a list. startWord loads backgrounds
 * and icons from ResourceManage, calls create to wire click handlers and fonts, resets the index
 * and calls showNextWord. showNextWord moves to the next entry, updates the views and speaks the
 * text through XfVoiceManage while the GameGuide sound flag is 0. After the last entry it hides
 * the view and reports wordComplete to the listener.
 */
package com.lorverix.sportstravel.app.current.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.resource.ResourceManage;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;

import java.util.List;

public class CustomNpcWordView extends LinearLayout {

    @BindView(R.id.layout_main)
    FrameLayout layoutMain;

    @BindView(R.id.layout_dialog_main)
    FrameLayout layoutContent;

    @BindView(R.id.img_npc)
    ImageView imgNpc;

    @BindView(R.id.tv_game_dialog_content)
    TextView tvWordContent;

    @BindView(R.id.layout_dialog_content)
    LinearLayout layoutWordContent;

    @BindView(R.id.tv_positive)
    TextView tvPositive;

    @BindView(R.id.tv_negative)
    TextView tvNegative;

    @BindView(R.id.tv_neutral)
    TextView tvNeutral;

    @BindView(R.id.tv_game_dialog_title)
    TextView tvTitle;

    @BindView(R.id.btn_audio_close)
    Button btnAudioClose;

    /**
     * create applies only the normal drawables, and tvNeutral reuses positiveNormalBg.
     * initDialogView sets each pressed drawable to the same object as its normal one.
     */
    private Drawable positiveNormalBg, positivePressedBg, negativeNormalBg, negativePressedBg;
    private Drawable titleBg;
    private Drawable messageBg;
    private Drawable audioOn;
    private Drawable audioOff;

    /**
     * Both flags start false. showNeturalButton also blocks the main-layout tap, and showNextWord
     * rewrites it for each entry.
     */
    private boolean showButton;
    private boolean showNeturalButton;

    /**
     * Set in the three-argument constructor before initView, which needs it to inflate the layout
     * and measure the screen.
     */
    private Context mContext;
    private GameFontDataEntity mGameFontDataEntity;
    private GameIconDataEntity mGameIconDataEntity;

    private String title;
    /**
     * Text of the entry currently shown. The audio toggle uses it to restart speech from the
     * beginning when nothing is paused.
     */
    private String message;
    private String npcDrawblePath;
    private String positiveButtonText;
    private String neturalButtonText;
    private String negativeButtonText;
    private android.view.View.OnClickListener positiveButtonClickListener;
    private android.view.View.OnClickListener neturalButtonClickListener;
    private android.view.View.OnClickListener negativeButtonClickListener;
    private android.view.View contentView;

    /**
     * Read once in initView and may be null. A word sound flag of 0 means speech is on and any
     * other value means off; the audio button changes it and saves it with updateSoundFlags.
     */
    GameGuide mGameGuide;
    List<GameNpcWordEntity> mWordList;
    /**
     * Index of the entry on screen, with -1 before the first. For example, startWord sets -1,
     * showNextWord computes 0, shows list[0] and stores 0.
     */
    private int mDialogIndex;
    private ResourceManage mResourceManage;
    private WordDialogItemClickListener mWordDialogItemClickListener;

    /**
     * Passed to XfVoiceManage.start. showNextWord replaces it with each entry's voice value, so a
     * value from setVoiceType lasts only until the first entry is shown.
     */
    private int voiceType;

    /**
     * All three constructors end in the three-argument one, which runs initView. The later
     * mContext assignments store the same context again.
     */
    public CustomNpcWordView(Context context) {
        this(context, null);
        mContext = context;
    }

    public CustomNpcWordView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    public CustomNpcWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The contentView null check keeps the layout from being inflated and bound twice. Inflating
     * with a null parent ignores the root's XML layout params, so the view is added below with
     * MATCH_PARENT in both directions.
     */
    private void initView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_game_tips,
                    null);
            // 绑定到butterKnife
            ButterKnife.bind(this, contentView);
        }
        // When this is null, no speech starts, and the audio button stays visible without a state
        // background and does nothing when tapped.
        mGameGuide = LocalApiClient.getInstance().getGameGuide();
        // layoutContent is as wide as the screen minus 60dp, converted by ScreenUtil.dipTopx. A
        // negative top margin of 20dp then pulls it upward.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 60), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        params.setMargins(0, -ScreenUtil.dipTopx(mContext, 20), 0, 0);
        layoutContent.setLayoutParams(params);

        LinearLayout.LayoutParams params_main = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentView, params_main);
    }

    /**
     * 设置标题
     */
    public void setTitle(String str) {
        this.title = str;
    }

    /**
     * 设置提示内容
     */
    public void setMessage(String str) {
        this.message = str;
    }

    /**
     * 设置确定按钮
     */
    public void setPositiveButton(String text, View.OnClickListener l) {
        this.positiveButtonText = text;
        this.positiveButtonClickListener = l;
    }

    /**
     * 设置取消按钮
     */
    public void setNegativeButton(String text, View.OnClickListener l) {
        this.negativeButtonText = text;
        this.negativeButtonClickListener = l;
    }

    /**
     * 设置中间按钮
     */
    public void setNeturalButton(String text, View.OnClickListener l) {
        this.neturalButtonText = text;
        this.neturalButtonClickListener = l;
    }

    /**
     * 是否显示按钮
     */
    public void setButtonVisible(boolean visible) {
        // create only hides the positive and negative buttons when this is false. It never makes
        // them visible when true, so their visibility then comes from the layout.
        showButton = visible;
    }

    /**
     * Read by create, but showNextWord overrides it for every entry according to whether the entry
     * has button text.
     */
    public void setNeturalButtonVisible(boolean visible) {
        showNeturalButton = visible;
    }

    /**
     * initDialogView replaces this and the other drawables set here whenever both mResourceManage
     * and mGameIconDataEntity are set. Values passed in here remain only when one of those is
     * missing.
     */
    public void setTitleBackground(Drawable titleBg) {
        this.titleBg = titleBg;
    }

    public void setMessageBackground(Drawable messageBg) {
        this.messageBg = messageBg;
    }

    public void setPositiveBackground(Drawable normal, Drawable pressed) {
        positiveNormalBg = normal;
        positivePressedBg = pressed;
    }

    public void setNegativeBackground(Drawable normal, Drawable pressed) {
        negativeNormalBg = normal;
        negativePressedBg = pressed;
    }

    public void setNpcIcon(String path) {
        npcDrawblePath = path;
    }

    public void setFontData(GameFontDataEntity entity) {
        mGameFontDataEntity = entity;
    }

    public void setAudioOn(Drawable audioOn) {
        this.audioOn = audioOn;
    }

    public void setAudioOff(Drawable audioOff) {
        this.audioOff = audioOff;
    }

    public void setVoiceType(int type) {
        voiceType = type;
    }

    /**
     * Needed both for the drawables loaded in initDialogView and for the portrait file path in
     * showNextWord. Without it, no portrait is loaded.
     */
    public void setResourceManage(ResourceManage manage) {
        mResourceManage = manage;
    }

    public void setGameIconDataEntity(GameIconDataEntity entity) {
        mGameIconDataEntity = entity;
    }

    /**
     * 创建对话框：设置点击事件、背景和字体样式
     */
    public void create() {
        // While a neutral button is shown, a tap on the main layout does nothing, so the user must
        // press that button. Otherwise current speech is stopped before moving on, so two lines
        // are not spoken at once.
        layoutMain.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showNeturalButton) {
                    XfVoiceManage.getInstance().stop();
                    showNextWord();
                }
            }
        });

        // The audio button appears only when both icons exist. Its first background follows the
        // saved flag: 0 shows audioOn, anything else shows audioOff.
        if (audioOn != null && audioOff != null) {
            btnAudioClose.setVisibility(android.view.View.VISIBLE);
            if (mGameGuide != null) {
                if (mGameGuide.getWordSoundFlag() == 0) {
                    btnAudioClose.setBackground(audioOn);
                } else {
                    btnAudioClose.setBackground(audioOff);
                }
            }
            // Turning sound off pauses speech that is playing, and otherwise stops it. Turning it
            // on resumes paused speech, and otherwise starts message again with the current
            // voiceType. Either way the new flag is saved.
            btnAudioClose.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGameGuide != null) {
                        if (mGameGuide.getWordSoundFlag() == 0) {
                            btnAudioClose.setBackground(audioOff);
                            mGameGuide.setWordSoundFlag(1);
                            if (XfVoiceManage.getInstance().isPlaying()) {
                                XfVoiceManage.getInstance().pause();
                            } else {
                                XfVoiceManage.getInstance().stop();
                            }
                        } else {
                            btnAudioClose.setBackground(audioOn);
                            mGameGuide.setWordSoundFlag(0);
                            if (XfVoiceManage.getInstance().isPausing()) {
                                XfVoiceManage.getInstance().resume();
                            } else {
                                if (message != null) {
                                    XfVoiceManage.getInstance().start(message, voiceType);
                                }
                            }
                        }
                        LocalApiClient.getInstance().updateSoundFlags(mGameGuide);
                    }
                }
            });
        }

        if (messageBg != null) {
            layoutWordContent.setBackgroundDrawable(messageBg);
        }

        // The positive and negative buttons stop speech and notify the listener. They neither move
        // to the next entry nor hide the view, which is left to the listener.
        tvPositive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfVoiceManage.getInstance().stop();
                if (mWordDialogItemClickListener != null) {
                    mWordDialogItemClickListener.positiveClick();
                }
            }
        });
        if (positiveNormalBg != null) {
            tvPositive.setBackgroundDrawable(positiveNormalBg);
        }

        tvNegative.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfVoiceManage.getInstance().stop();
                if (mWordDialogItemClickListener != null) {
                    mWordDialogItemClickListener.negativeClick();
                }
            }
        });
        if (negativeNormalBg != null) {
            tvNegative.setBackgroundDrawable(negativeNormalBg);
        }

        // Moves to the next entry before notifying. When neturalClick runs, the next entry is
        // already shown, or wordComplete has already been called if the list is done.
        tvNeutral.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextWord();
                if (mWordDialogItemClickListener != null) {
                    mWordDialogItemClickListener.neturalClick();
                }
            }
        });
        if (positiveNormalBg != null) {
            tvNeutral.setBackgroundDrawable(positiveNormalBg);
        }


        if (titleBg != null) {
            tvTitle.setBackgroundDrawable(titleBg);
        }

        if (!showButton) {
            tvPositive.setVisibility(View.GONE);
            tvNegative.setVisibility(View.GONE);
        }

        if (showNeturalButton) {
            tvNeutral.setVisibility(android.view.View.VISIBLE);
        } else {
            tvNeutral.setVisibility(android.view.View.GONE);
        }


        // Each color is applied only when it is not blank, and each size only when it is above 0,
        // in sp. Color.parseColor throws IllegalArgumentException on an unknown color string; the
        // empty catch then skips every later style. For example, a bad name color leaves the
        // content and button fonts at their layout defaults.
        if (mGameFontDataEntity != null) {
            try {
                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogNpcNameFontColor())) {
                    tvTitle.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogNpcNameFontColor()));
                }
                if (mGameFontDataEntity.getDialogNpcNameFontSize() > 0) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogNpcNameFontSize());
                }

                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogContentFontColor())) {
                    tvWordContent.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogContentFontColor()));
                }
                if (mGameFontDataEntity.getDialogContentFontSize() > 0) {
                    tvWordContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogContentFontSize());
                }

                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnOkFontColor())) {
                    tvPositive.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogBtnOkFontColor()));
                }
                if (mGameFontDataEntity.getDialogBtnOkFontSize() > 0) {
                    tvPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogBtnOkFontSize());
                }

                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnCancelFontColor())) {
                    tvNegative.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogBtnCancelFontColor()));
                }
                if (mGameFontDataEntity.getDialogBtnCancelFontSize() > 0) {
                    tvNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogBtnCancelFontSize());
                }

                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnNormalFontColor())) {
                    tvNeutral.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogBtnNormalFontColor()));
                }
                if (mGameFontDataEntity.getDialogBtnNormalFontSize() > 0) {
                    tvNeutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogBtnNormalFontSize());
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * The listener is stored even for a null or empty list, but then nothing is shown and
     * wordComplete is not called. initDialogView, and through it create, runs before the index is
     * reset and the first entry is shown.
     */
    public void startWord(List<GameNpcWordEntity> list, WordDialogItemClickListener listener) {
        mWordDialogItemClickListener = listener;
        if (list != null && list.size() > 0) {
            mWordList = list;
            initDialogView();
            mDialogIndex = -1;
            setVisibility(View.VISIBLE);
            showNextWord();
        }
    }

    /**
     * Runs create each time startWord is called. Because setOnClickListener replaces the previous
     * listener, calling it again does not stack handlers.
     */
    private void initDialogView() {
        if (mResourceManage != null && mGameIconDataEntity != null) {
            titleBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogNameBG()));
            messageBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogContentBG()));
            positivePressedBg = positiveNormalBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogOKBG()));
            negativePressedBg = negativeNormalBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogCancelBG()));
            audioOn = mResourceManage.getDrawableResource(mGameIconDataEntity.getVolumeOn());
            audioOff = mResourceManage.getDrawableResource(mGameIconDataEntity.getVolumeOff());
        }
        create();
    }

    /**
     * With three entries, calls one to three show indexes 0 to 2. The fourth computes 3, which is
     * at least the size, so it hides the view and calls wordComplete. mDialogIndex stays at 2, so
     * each later call hides the view and calls wordComplete again.
     */
    public void showNextWord() {
        int wordIndex = mDialogIndex + 1;
        if (mWordList != null && mWordList.size() > 0) {
            if (wordIndex < mWordList.size()) {
                GameNpcWordEntity entity = mWordList.get(wordIndex);
                // A null entry changes nothing on screen, but the index still moves past it.
                if (entity != null) {
                    voiceType = entity.getVoice();
                    // A blank name, icon or content keeps the previous entry's title, portrait or
                    // text.
                    if (StringUtil.isNotBlank(entity.getNpcName())) {
                        tvTitle.setText(entity.getNpcName());
                    }
                    if (StringUtil.isNotBlank(entity.getNpcIcon())) {
                        if (mResourceManage != null) {
                            Glide.with(mContext)
                                    .load(mResourceManage.getFilePath(entity.getNpcIcon()))
                                    .dontAnimate()
                                    .into(imgNpc);
                        }
                    }
                    if (StringUtil.isNotBlank(entity.getContent())) {
                        message = entity.getContent();
                        // API 24 and above take a mode flag for Html.fromHtml. Older versions use
                        // the one-argument form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            tvWordContent.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            tvWordContent.setText(Html.fromHtml(message));
                        }
                        Tools.showAnimationAlpha(tvWordContent, 300, 0.0f, 1.0f);
                        // Speech follows the saved flag. Blank content neither replaces message
                        // nor starts speech.
                        if (mGameGuide != null && mGameGuide.getWordSoundFlag() == 0) {
                            XfVoiceManage.getInstance().start(message, voiceType);
                        }
                    }
                    // The neutral button and its flag are reset for every entry. Only entries with
                    // button text require a button press to continue.
                    if (StringUtil.isNotBlank(entity.getButtonContent())) {
                        tvNeutral.setVisibility(View.VISIBLE);
                        tvNeutral.setText(entity.getButtonContent());
                        showNeturalButton = true;
                    } else {
                        tvNeutral.setVisibility(View.GONE);
                        showNeturalButton = false;
                    }
                }
                // Updated for null entries too, so the next call always moves one step forward.
                mDialogIndex = wordIndex;
            } else {
                // 所有对话已显示完毕
                setVisibility(View.GONE);
                if (mWordDialogItemClickListener != null) {
                    mWordDialogItemClickListener.wordComplete();
                }
            }
        }
    }

    /**
     * positiveClick and negativeClick are called after speech has stopped. neturalClick is called
     * after the view has moved on, and wordComplete once the list is used up.
     */
    public interface WordDialogItemClickListener {

        void positiveClick();

        void negativeClick();

        void neturalClick();

        void wordComplete();
    }



}
