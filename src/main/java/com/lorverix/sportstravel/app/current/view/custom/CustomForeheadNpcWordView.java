/*
 * Shows a dialog-style panel that steps through a list of NPC lines, one at a time. startWord
 * stores the list and callbacks, wires the click handlers, resets the position and shows the first
 * line. Each line can carry a title, icon, HTML content and an optional neutral button. While that
 * button is visible, only the button advances the dialog; otherwise a tap on the panel does.
 * Stepping past the last line hides the view and fires wordComplete.
 */
package com.lorverix.sportstravel.app.current.view.custom;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

public class CustomForeheadNpcWordView extends LinearLayout {

    private Context mContext;

    private View contentView;

    /**
     * Index of the line on screen; startWord sets it to -1 so the first advance shows index 0.
     */
    private int mDialogIndex;
    /**
     * True while the current line has button text; it blocks the tap-on-panel advance in create.
     */
    private boolean showNeturalButton;
    /**
     * Voice value copied from each shown entity.
     */
    private int voiceType;

    @BindView(R.id.layout_main)
    FrameLayout layoutMain;
    @BindView(R.id.layout_dialog_main)
    FrameLayout layoutContent;
    @BindView(R.id.tv_game_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_game_dialog_content)
    TextView tvWordContent;
    @BindView(R.id.tv_neutral)
    TextView tvNeutral;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    @BindView(R.id.img_npc)
    ImageView imgNpc;
    @BindView(R.id.btn_audio_close)
    Button btnClose;

    List<GameNpcWordEntity> mWordList;

    private WordDialogItemClickListener mWordDialogItemClickListener;

    /**
     * Content of the most recent line that had non-blank content.
     */
    private String message;

    public CustomForeheadNpcWordView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public CustomForeheadNpcWordView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.mContext = context;
    }

    /**
     * initView must run first because layoutContent is only bound by ButterKnife.bind there. The
     * content panel is then sized to the screen width minus 60dp and pulled up 20dp by a negative
     * top margin.
     */
    public CustomForeheadNpcWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initView();

        LayoutParams params = new LayoutParams(ScreenUtil.getScreenWidth(mContext)
                - ScreenUtil.dipTopx(mContext, 60), LayoutParams.WRAP_CONTENT);
        params.setMargins(0, -ScreenUtil.dipTopx(mContext, 20), 0, 0);
        layoutContent.setLayoutParams(params);

        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentView, contentParams);

    }

    private void initView() {
        // The null check makes inflation and binding happen once, even if initView is called
        // again.
        if(null == contentView) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_game_forehead_word, null);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Called on every startWord, so each call replaces the handlers set before.
     */
    public void create() {
        layoutMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a neutral button is shown, the user must press it; a tap on the panel does
                // nothing.
                if(!showNeturalButton) {
                    showNextWord();
                }
            }
        });
        tvPositive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mWordDialogItemClickListener) {
                    mWordDialogItemClickListener.positiveClick();
                }
            }
        });
        tvNegative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mWordDialogItemClickListener) {
                    mWordDialogItemClickListener.negativeClick();
                }
            }
        });
        tvNeutral.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances first, then notifies the callback, so the callback sees the next line
                // already on screen.
                showNextWord();
                if(null != mWordDialogItemClickListener) {
                    mWordDialogItemClickListener.neturalClick();
                }
            }
        });
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mWordDialogItemClickListener) {
                    mWordDialogItemClickListener.close();
                }
            }
        });
    }

    private void initDialogView() {
        create();
    }

    public void startWord(List<GameNpcWordEntity> list, WordDialogItemClickListener wordDialogItemClickListener) {
        // The callback is stored even when the list is null or empty; in that case nothing is
        // shown and the index is left as it was.
        mWordDialogItemClickListener = wordDialogItemClickListener;
        if(null != list && list.size() > 0) {
            this.mWordList = list;
            initDialogView();
            mDialogIndex = -1;
            setVisibility(VISIBLE);
            showNextWord();
        }
    }

    public void showNextWord() {
        // Only a candidate index; mDialogIndex is updated only when it points inside the list.
        int dialogIndex = mDialogIndex + 1;

        if(null == mWordList || mWordList.size() <= 0) {
            return;
        }

        if(dialogIndex < mWordList.size()) {
            GameNpcWordEntity entity = mWordList.get(dialogIndex);
            // A null entry still advances the index, leaving the previous line's text on screen.
            if(entity != null) {

                voiceType = entity.getVoice();

                // Blank fields are skipped, so the title, icon and content from the previous line
                // stay visible.
                if(StringUtil.isNotBlank(entity.getNpcName())) {
                    tvTitle.setText(entity.getNpcName());
                }

                if(StringUtil.isNotBlank(entity.getNpcIcon())) {
                    Glide.with(mContext).load(ApiClient.fetchResUrl(entity.getNpcIcon())).into(imgNpc);
                }

                if(StringUtil.isNotBlank(entity.getContent())) {
                    message = entity.getContent();
                    // On API 24 and above the flagged fromHtml overload is used; older versions
                    // fall back to the single-argument form.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvWordContent.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));// 处理html标签
                    } else {
                        tvWordContent.setText(Html.fromHtml(message));
                    }
                    // The alpha animation is replayed on each new line that has content.
                    Tools.showAnimationAlpha(tvWordContent, 300, 0f, 1f);
                }

                // Button text both shows the neutral button and switches the panel tap off through
                // showNeturalButton.
                if(StringUtil.isNotBlank(entity.getButtonContent())) {
                    tvNeutral.setVisibility(VISIBLE);
                    tvNeutral.setText(entity.getButtonContent());
                    showNeturalButton = true;
                } else {
                    tvNeutral.setVisibility(GONE);
                    showNeturalButton = false;
                }
            }

            mDialogIndex = dialogIndex;
        } else {
            // mDialogIndex stays on the last index, so every later call lands here again, hides
            // the view and fires wordComplete again.
            setVisibility(GONE);

            if(null != mWordDialogItemClickListener) {
                mWordDialogItemClickListener.wordComplete();
            }
        }

    }

    public interface WordDialogItemClickListener {

        void wordComplete();

        void positiveClick();

        void negativeClick();

        void neturalClick();

        void close();
    }


}
