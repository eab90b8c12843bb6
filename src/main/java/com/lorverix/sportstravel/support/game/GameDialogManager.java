/*
 * Builds and shows a styled dialog in which a non-player character speaks one line of text.
 * showNpcWordDialog fills a GameDialog builder from the word entity: the message, the name, an
 * optional icon path and optional extra button text. It then applies optional nine-patch
 * backgrounds taken from the icon data through the resource manager. The dialog's dismissal is
 * forwarded to the caller's listener. Every dialog is built with the context given to the
 * constructor.
 */
package com.lorverix.sportstravel.support.game;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.dialog.GameDialog;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.support.resource.ResourceManage;

public class GameDialogManager {

    /**
     * Context used for every dialog this instance builds; it is set once at construction.
     */
    private Context mContext;

    public GameDialogManager(Context context) {
        mContext = context;
    }

    /**
     * The word entity and resource manager must be non-null, since they are read on every call;
     * the icon data and the listener may be null.
     */
    public void showNpcWordDialog(GameIconDataEntity iconDataEntity, GameNpcWordEntity gameNpcWordEntity, GameFontDataEntity fontDataEntity, ResourceManage resourceManage, DialogItemClickListener dialogItemClickListener) {
        GameDialog.Builder builder = new GameDialog.Builder(mContext);
        //设置字体和颜色
        builder.setFontData(fontDataEntity);
        //设置对话内容
        builder.setMessage(gameNpcWordEntity.getContent());
        //设置标题
        builder.setTitle(gameNpcWordEntity.getNpcName());
        //设置按钮隐藏
        builder.setButtonVisible(false);
        //设置多功能按钮隐藏
        builder.setNeturalButtonVisible(false);
        //设置图片
        if (StringUtil.isNotBlank(gameNpcWordEntity.getNpcIcon())) {
            //设置显示npc图片
            builder.setNpcIcon(resourceManage.getFilePath(gameNpcWordEntity.getNpcIcon()));
        }

        // Without icon data the builder keeps its own backgrounds; with it, each background is
        // applied only when the bitmap could be turned into a nine-patch drawable, so one missing
        // asset leaves only that part unchanged.
        if(iconDataEntity != null){
            //设置标题框背景
            Drawable nameDialogBG = AssetsUtils.getBackgroundNinePatchDrawable(resourceManage.getBitmapResource(iconDataEntity.getDialogNameBG()));
            if (nameDialogBG != null) {
                builder.setTitleBackground(nameDialogBG);
            }
            //设置内容框背景
            Drawable dialogContentBG = AssetsUtils.getBackgroundNinePatchDrawable(resourceManage.getBitmapResource(iconDataEntity.getDialogContentBG()));
            if (dialogContentBG != null) {
                builder.setMessageBackground(dialogContentBG);
            }

            //设置按钮背景（确定）
            Drawable dialogOKBG = AssetsUtils.getBackgroundNinePatchDrawable(resourceManage.getBitmapResource(iconDataEntity.getDialogOKBG()));
            if (dialogOKBG != null) {
                builder.setPositiveBackground(dialogOKBG,dialogOKBG);
            }

            //设置按钮背景（取消）
            Drawable dialogCancelBG = AssetsUtils.getBackgroundNinePatchDrawable(resourceManage.getBitmapResource(iconDataEntity.getDialogCancelBG()));
            if (dialogCancelBG != null) {
                builder.setNegativeBackground(dialogCancelBG,dialogCancelBG);
            }
        }

        //设置多功能按钮
        if (StringUtil.isNotBlank(gameNpcWordEntity.getButtonContent())) {
            // The extra button hidden above is turned back on only when the word entity supplies
            // non-blank button text, and clicking it just dismisses the dialog.
            builder.setNeturalButtonVisible(true);
            builder.setNeturalButton(gameNpcWordEntity.getButtonContent(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //关闭窗口
                    dialog.dismiss();
                }
            });
        }

        // Dismissal of the dialog reaches the caller through onDismiss; it is skipped when no
        // listener was given.
        builder.setDismissListener(new GameDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if(dialogItemClickListener != null){
                    dialogItemClickListener.onDismiss();
                }
            }
        });


        //设置确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭窗口
                dialog.dismiss();
            }
        });


        // A fresh builder is made on each call, so separate dialogs share no settings.
        builder.create().show();
    }

    /**
     * Callback handed to showNpcWordDialog, which calls onDismiss on it when the dialog is
     * dismissed.
     */
    public interface DialogItemClickListener {
        /**
         * 确定
         */
        void onPositive();

        /**
         * 取消
         */
        void onNegative();


        /**
         * 消失
         */
        void onDismiss();

    }
}
