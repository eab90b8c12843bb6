/*
 * Builds a themed dialog that reports a change in tool count. It shows the tool's name and count,
 * and a confirm button passes the same tools entity to a ToolsChangeListener after dismissing.
 * Theme data is optional. Icons apply only when both the resource manager and the icon data are
 * set, and font settings apply whenever font data is set. Any colour string given must be one that
 * Color.parseColor accepts, because create() does not catch the exception it throws.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameToolsEntity;
import com.lorverix.sportstravel.support.resource.ResourceManage;

public class ToolsChangeDialog extends Dialog {
    public ToolsChangeDialog(Context context) {
        super(context);
    }

    public ToolsChangeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 道具发生变化监听
     */
    public interface ToolsChangeListener {
        /**
         * Receives the entity passed to setGameToolsEntity, which is null if none was set, after
         * the confirm button has dismissed the dialog.
         */
        void onClick(GameToolsEntity tools);
    }

    public static class Builder {
        private Context context;
        GameToolsEntity mGameToolsEntity = null;
        ResourceManage mResourceManage;
        GameIconDataEntity mGameIconDataEntity;
        GameFontDataEntity mGameFontDataEntity;
        public ToolsChangeListener mToolsChangeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 在外部传入数据
         */
        public Builder setGameToolsEntity(GameToolsEntity gameToolsEntity) {
            this.mGameToolsEntity = gameToolsEntity;
            return this;
        }


        /**
         * 配置文件
         */
        public Builder setThemeData(ResourceManage resourceManage, GameIconDataEntity iconDataEntity, GameFontDataEntity fontDataEntity) {
            // The three theme parts are stored together. create() uses the icon data only if the
            // resource manager is also non-null, while the font data is used on its own.
            this.mResourceManage = resourceManage;
            this.mGameIconDataEntity = iconDataEntity;
            this.mGameFontDataEntity = fontDataEntity;
            return this;
        }

        /**
         * Unlike the other setters, this returns void, so it cannot be chained. The confirm
         * handler reads the field at click time, so a listener set even after create() is still
         * used.
         */
        public void setToolsChangeListener(ToolsChangeListener toolsChangeListener) {
            this.mToolsChangeListener = toolsChangeListener;
        }

        public ToolsChangeDialog create() {
            final ToolsChangeDialog dialog = new ToolsChangeDialog(context, R.style.ToolsDialog);
            //加载布局
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_tools_change, null);
            //属性
            RelativeLayout layoutMain = layout.findViewById(R.id.layout_main);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutMain.getLayoutParams();
            // The width is 60% of the screen, so 648 pixels on a 1080-pixel screen; the height
            // stays as set in the layout.
            layoutParams.width = (int) ((double) ScreenUtil.getScreenWidth(context) * 0.60);
            layoutMain.setLayoutParams(layoutParams);
            LinearLayout layoutClose = layout.findViewById(R.id.layout_close);
            // Tapping the close area only dismisses the dialog; the listener is not called.
            layoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ImageView imgClose = layout.findViewById(R.id.img_close);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            TextView tvTips = layout.findViewById(R.id.tv_tips);

            TextView btnConfirm = layout.findViewById(R.id.btn_confirm);
            if (mResourceManage != null && mGameIconDataEntity != null) {
                //关闭按钮图标
                if (StringUtil.isNotBlank(mGameIconDataEntity.getCheckpointCloseBg())) {
                    imgClose.setImageBitmap(mResourceManage.getBitmapResource(mGameIconDataEntity.getCheckpointCloseBg()));
                }
                //背景
                if (StringUtil.isNotBlank(mGameIconDataEntity.getDialogContentBG())) {
                    // Each icon name is turned into a bitmap through the resource manager and
                    // applied as a nine-patch background, so the art can stretch to the view's
                    // size.
                    AssetsUtils.setViewBackgroundNinePatchBitmap(layoutMain, mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogContentBG()));
                }
                //button背景
                if (StringUtil.isNotBlank(mGameIconDataEntity.getDialogOKBG())) {
                    AssetsUtils.setViewBackgroundNinePatchBitmap(btnConfirm, mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogOKBG()));
                }
            }

            if (mGameFontDataEntity != null) {
                //文字
                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogContentFontColor())) {
                    // The dialog content colour goes to both the title and the tips, but the
                    // matching size below changes only the tips.
                    tvTitle.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogContentFontColor()));
                    tvTips.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogContentFontColor()));
                }
                if (mGameFontDataEntity.getDialogContentFontSize() > 0) {
                    tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) mGameFontDataEntity.getDialogContentFontSize());
                }

                //button文字
                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnOkFontColor())) {
                    btnConfirm.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogBtnOkFontColor()));
                }
                // Font sizes are in scaled pixels and are applied only when positive, so 0 keeps
                // the layout's size.
                if (mGameFontDataEntity.getDialogBtnOkFontSize() > 0) {
                    btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) mGameFontDataEntity.getDialogBtnOkFontSize());
                }

                // The tool line takes the item user title font rather than the dialog content
                // font.
                if (StringUtil.isNotBlank(mGameFontDataEntity.getItemUserTitleFontColor())) {
                    tvContent.setTextColor(Color.parseColor(mGameFontDataEntity.getItemUserTitleFontColor()));
                }
                if (mGameFontDataEntity.getItemUserTitleFontSize() > 0) {
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) mGameFontDataEntity.getItemUserTitleFontSize());
                }
            }

            if (mGameToolsEntity != null) {
                // Name and count are joined with a literal "x", so a name of "Shield" with count 3
                // shows as "Shieldx3".
                tvContent.setText(mGameToolsEntity.getShowName() + "x" + mGameToolsEntity.getCount());
            }

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then passes the entity shown here to the listener if one is
                    // set.
                    dialog.dismiss();
                    if (mToolsChangeListener != null) {
                        mToolsChangeListener.onClick(mGameToolsEntity);
                    }
                }
            });


            dialog.setContentView(layout);
            return dialog;
        }
    }

}
