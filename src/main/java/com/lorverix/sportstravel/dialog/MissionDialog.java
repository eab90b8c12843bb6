/*
 * Builds a themed mission prompt. The Builder collects an optional title, HTML top and bottom
 * text, a picture name, button text, background drawables and font settings. create() inflates the
 * mission layout, sizes it from the screen width, fills in only the parts that were set, and wires
 * the button and the close icon. The setters only store values and touch no view, so changes made
 * after create() do not reach a dialog that already exists. The returned dialog is not shown; the
 * caller must call show().
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.support.resource.ResourceManage;

/**
 * Adds no behaviour of its own to Dialog; all of its content is assembled by Builder.create().
 */
public class MissionDialog extends Dialog {

    public MissionDialog(Context context) {
        super(context);
    }

    public MissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores every setting in a plain field; each setter returns this, so calls can be chained in
     * any order before create().
     */
    public static class Builder {
        private Context context;
        private String title;
        //上面文字
        private String topContent;
        //下面文字
        private String bottomContent;
        //图片url
        private String centerPicUrl;
        /**
         * Both buttonContent and buttonText feed the neutral button's label: create() uses
         * buttonContent and falls back to buttonText only when buttonContent is blank.
         */
        private String buttonContent;
        private String buttonText;
        /**
         * Called with the dialog and BUTTON_NEUTRAL after the neutral button has dismissed the
         * dialog; the close icon dismisses without calling it.
         */
        private DialogInterface.OnClickListener neturalButtonClickListener;
        //mission的背景
        private Drawable contentBg;
        //button的背景
        private Drawable buttonBg;
        //关闭图标的背景
        private Drawable closeBg;
        /**
         * Turns centerPicUrl into a file path for Glide; while it is null the picture is never
         * loaded, whatever name was set.
         */
        private ResourceManage mResourceManage;
        private GameFontDataEntity mGameFontDataEntity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTopContent(String content) {
            this.topContent = content;
            return this;
        }

        public Builder setCenterPicture(String imgurl) {
            this.centerPicUrl = imgurl;
            return this;
        }

        public Builder setBottomContent(String content) {
            this.bottomContent = content;
            return this;
        }

        public Builder setButtonContent(String content) {
            this.buttonContent = content;
            return this;
        }

        public Builder setContentBg(Drawable drawable) {
            this.contentBg = drawable;
            return this;
        }

        public Builder setButtonBg(Drawable drawable) {
            this.buttonBg = drawable;
            return this;
        }

        public Builder setCloseBg(Drawable drawable) {
            this.closeBg = drawable;
            return this;
        }

        public Builder setResourceManage(ResourceManage mResourceManage) {
            this.mResourceManage = mResourceManage;
            return this;
        }

        /**
         * Sets the fallback label and the click listener together; a non-blank value from
         * setButtonContent still takes the label's place.
         */
        public Builder setNeturalButton(String text,
                                        DialogInterface.OnClickListener listener) {
            this.buttonText = text;
            this.neturalButtonClickListener = listener;
            return this;
        }

        public Builder setFontData(GameFontDataEntity mGameFontDataEntity) {
            this.mGameFontDataEntity = mGameFontDataEntity;
            return this;
        }


        public MissionDialog create() {
            final MissionDialog dialog = new MissionDialog(context, R.style.Dialog);
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_game_mission, null);
            LinearLayout layoutContent = view.findViewById(R.id.layout_content);
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) layoutContent.getLayoutParams();
            // The card is narrower than the screen by the value of dipTopx(context, 80). For
            // example, on a 1080-pixel screen where that call returns 240, the card is 840 pixels
            // wide, and its height follows its children.
            contentParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dipTopx(context, 80);
            contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutContent.setLayoutParams(contentParams);
            dialog.setContentView(view);
            final TextView tvMissionTitle = view.findViewById(R.id.tv_mission_title);
            TextView tvMissionTopContent = view.findViewById(R.id.tv_mission_top_content);
            TextView tvMissionBottomContent = view.findViewById(R.id.tv_mission_bottom_content);
            TextView tvNeutral = view.findViewById(R.id.tv_neutral);
            ImageView svMissionCenterPicture = view.findViewById(R.id.sv_mission_center_picture);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) svMissionCenterPicture.getLayoutParams();
            // The picture is narrower than the screen by dipTopx(context, 110) and is always half
            // as tall as it is wide. With 1080 pixels and a return value of 330, it is 750 by 375,
            // with dipTopx(context, 15) side margins.
            params.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dipTopx(context, 110);
            params.height = params.width / 2;
            int margin = ScreenUtil.dipTopx(context, 15);
            params.setMargins(margin, 0, margin, ScreenUtil.dipTopx(context, 5));
            svMissionCenterPicture.setLayoutParams(params);
            ImageView imgClose = view.findViewById(R.id.img_close);
            // Each text view is made visible only when its string is non-blank; otherwise it keeps
            // the visibility set in the layout.
            if (StringUtil.isNotBlank(title)) {
                tvMissionTitle.setVisibility(View.VISIBLE);
                tvMissionTitle.setText(title);
            }
            if (StringUtil.isNotBlank(topContent)) {
                tvMissionTopContent.setVisibility(View.VISIBLE);
                // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use
                // the single-argument form; topContent may therefore carry simple HTML tags.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    tvMissionTopContent.setText(Html.fromHtml(topContent, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvMissionTopContent.setText(Html.fromHtml(topContent));
                }
            }
            if (StringUtil.isNotBlank(bottomContent)) {
                tvMissionBottomContent.setVisibility(View.VISIBLE);
                tvMissionBottomContent.setText(bottomContent);
                // The plain text set just above is replaced straight away by the parsed HTML, so
                // bottomContent is rendered as HTML, the same as topContent.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    tvMissionBottomContent.setText(Html.fromHtml(bottomContent, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvMissionBottomContent.setText(Html.fromHtml(bottomContent));
                }
            }
            if (StringUtil.isNotBlank(buttonContent)) {
                tvNeutral.setText(buttonContent);
            } else if (StringUtil.isNotBlank(buttonText)) {
                tvNeutral.setText(buttonText);
            }
            // A drawable that was not set leaves the layout's own background or icon in place.
            if (contentBg != null) {
                layoutContent.setBackground(contentBg);
            }
            if (buttonBg != null) {
                tvNeutral.setBackgroundDrawable(buttonBg);
            }
            if (closeBg != null) {
                imgClose.setImageDrawable(closeBg);
            }
            // Glide decodes the file at 395 by 214 pixels whatever the view's size, and
            // skipMemoryCache keeps the result out of Glide's memory cache, so each dialog reads
            // the file again.
            if (mResourceManage != null && StringUtil.isNotBlank(centerPicUrl)) {
                svMissionCenterPicture.setVisibility(View.VISIBLE);
                Glide.with(context).load(mResourceManage.getFilePath(centerPicUrl))
                        .override(395, 214)
                        .skipMemoryCache(true)
                        .into(svMissionCenterPicture);
            }
            tvNeutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so the listener always receives a dialog that is
                    // already dismissed.
                    dialog.dismiss();
                    if (neturalButtonClickListener != null) {
                        neturalButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A colour string that Color.parseColor rejects is logged and skipped by
            // applyTextColor, so later font settings still apply.
            if (mGameFontDataEntity != null) {
                // If any call in this block throws, the exception is caught and ignored: create()
                // still returns the dialog, but the settings after the failing call are not
                // applied.
                try {
                    if (StringUtil.isNotBlank(mGameFontDataEntity.getPromptTitleFontColor())) {
                        GameDialog.Builder.applyTextColor(tvMissionTitle, mGameFontDataEntity.getPromptTitleFontColor());
                    }
                    // Font sizes are applied in scaled pixels and only when positive, so 0 keeps
                    // the layout's size; the content colour and size go to both the top and the
                    // bottom text.
                    if (mGameFontDataEntity.getPromptTitleFontSize() > 0) {
                        tvMissionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getPromptTitleFontSize());
                    }
                    if (StringUtil.isNotBlank(mGameFontDataEntity.getPromptContentFontColor())) {
                        GameDialog.Builder.applyTextColor(tvMissionTopContent, mGameFontDataEntity.getPromptContentFontColor());
                        GameDialog.Builder.applyTextColor(tvMissionBottomContent, mGameFontDataEntity.getPromptContentFontColor());
                    }
                    if (mGameFontDataEntity.getPromptContentFontSize() > 0) {
                        tvMissionTopContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getPromptContentFontSize());
                        tvMissionBottomContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getPromptContentFontSize());
                    }
                    if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnNormalFontColor())) {
                        GameDialog.Builder.applyTextColor(tvNeutral, mGameFontDataEntity.getDialogBtnNormalFontColor());
                    }
                    if (mGameFontDataEntity.getDialogBtnNormalFontSize() > 0) {
                        tvNeutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogBtnNormalFontSize());
                    }
                } catch (Exception e) {

                }
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Gives the window a vertical offset of dipTopx(context, -25), moving it from the
            // position its gravity alone would give.
            lp.y = ScreenUtil.dipTopx(context, -25);
            window.setAttributes(lp);
            return dialog;
        }
    }
}
