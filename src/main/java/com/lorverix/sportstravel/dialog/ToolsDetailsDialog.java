/*
 * Builds a themed dialog that shows one tool's name, description and picture, and lets its confirm
 * button either close the dialog or open an exchange dialog. Callers fill the nested Builder with
 * the tool entity, optional theme data (a resource manager with icon and font entities) and an
 * optional exchange listener, then call create() and show() on the result. create() inflates the
 * layout, sizes it, applies the theme and tool data, and wires the two click handlers. The
 * exchange dialog's builder is kept on the Builder, so every dialog made by one Builder shares it.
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

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameToolsEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.resource.ResourceManage;

/**
 * Dialog subclass with no behaviour of its own; all of its content is built and attached by
 * Builder.create().
 */
public class ToolsDetailsDialog extends Dialog {


    public ToolsDetailsDialog(Context context) {
        super(context);
    }

    /**
     * create() uses this constructor with R.style.ToolsDialog, so the dialog's window look comes
     * from that style.
     */
    public ToolsDetailsDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 系统工具详情Dialog Builder
     */
    public static class Builder{

        private Context context;

        /**
         * Created on the first click that needs an exchange and reused on later clicks, even
         * across several dialogs made by this Builder.
         */
        ToolsChangeDialog.Builder mToolsChangeBuilder;

        //游戏主题样式
        ResourceManage mResourceManage;
        GameIconDataEntity mGameIconDataEntity;
        GameFontDataEntity mGameFontDataEntity;

        //工具数据对象
        GameToolsEntity mGameToolsEntity = null;

        //兑换回调
        ToolsChangeDialog.ToolsChangeListener mToolsChangeListener;

        /**
         * The context is used to inflate the layout, read the screen width, load the picture
         * through Glide and build the exchange dialog.
         */
        public Builder(Context context){
            this.context = context;
        }

        /**
         * 设置系统工具对象
         */
        public Builder setGameToolsEntity(GameToolsEntity gameToolsEntity){
            this.mGameToolsEntity = gameToolsEntity;
            return this;
        }

        /**
         * 设置主题
         * @param mResourceManage 资源对象
         * @param preRaceIconDataEntity 主题UI图标
         * @param preRaceFontDataEntity 主题UI字体
         */
        public Builder setThemeData(ResourceManage mResourceManage,
                                    GameIconDataEntity preRaceIconDataEntity,
                                    GameFontDataEntity preRaceFontDataEntity){
            this.mResourceManage = mResourceManage;
            this.mGameIconDataEntity = preRaceIconDataEntity;
            this.mGameFontDataEntity = preRaceFontDataEntity;
            return this;
        }

        /**
         * 设置兑换回调监听
         * @param toolsChangeListener 监听回调
         */
        public Builder setToolsChangeListener(ToolsChangeDialog.ToolsChangeListener toolsChangeListener){
            this.mToolsChangeListener = toolsChangeListener;
            return this;
        }

        /**
         * Each step writes into the freshly inflated view tree before setContentView, and the
         * returned dialog is not shown, so the caller must call show(). Every setter is optional:
         * anything left unset leaves the layout's own defaults in place.
         */
        public ToolsDetailsDialog create(){

            final ToolsDetailsDialog dialog
                    = new ToolsDetailsDialog(context, R.style.ToolsDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_tools_details, null);

            RelativeLayout layoutMain = layout.findViewById(R.id.layout_main);
            // The cast only works if layout_main's parent in dialog_tools_details is a
            // LinearLayout; any other parent type makes this line throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutMain.getLayoutParams();
            // The content area takes 75% of the screen width, truncated to an int; for example,
            // 1080 px gives 810 px.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.75);
            layoutMain.setLayoutParams(layoutParams);

            LinearLayout layoutClose = layout.findViewById(R.id.layout_close);
            layoutClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ImageView imgClose = layout.findViewById(R.id.img_close);

            //工具图片
            ImageView imgToolsPic = layout.findViewById(R.id.img_tools_pic);
            //工具名称
            TextView tvToolsName = layout.findViewById(R.id.tv_tools_name);

            //内容
            TextView tvToolsDetails = layout.findViewById(R.id.tv_tools_details);

            //ok按扭
            TextView btnConfirm = layout.findViewById(R.id.btn_confirm);

            //加载主题UI样式（图标）
            if (mResourceManage != null && mGameIconDataEntity != null) {

                // Each themed image is applied only when its resource name is non-blank; otherwise
                // the layout's drawable or background is kept.
                if (StringUtil.isNotBlank(mGameIconDataEntity.getCheckpointCloseBg())) {
                    imgClose.setImageBitmap(
                            mResourceManage.getBitmapResource(mGameIconDataEntity.getCheckpointCloseBg()));
                }

                //内容背景UI
                if (StringUtil.isNotBlank(mGameIconDataEntity.getDialogContentBG())) {
                    AssetsUtils.setViewBackgroundNinePatchBitmap(layoutMain,
                            mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogContentBG()));
                }

                //Button OK按扭背景
                if (StringUtil.isNotBlank(mGameIconDataEntity.getDialogOKBG())) {
                    AssetsUtils.setViewBackgroundNinePatchBitmap(btnConfirm,
                            mResourceManage.getBitmapResource(mGameIconDataEntity.getDialogOKBG()));
                }
            }
            //字体样式
            if (mGameFontDataEntity != null) {

                //提示文字字体颜色和字体大小
                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogContentFontColor())) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. A malformed colour from the font entity therefore makes create() fail
                    // rather than fall back to the default colour.
                    tvToolsName.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogContentFontColor()));
                    tvToolsDetails.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogContentFontColor()));
                }
                // A size of 0 or less keeps the layout's size; positive values are read as sp.
                // Only the details text gets this size, while the name gets only the colour.
                if (mGameFontDataEntity.getDialogContentFontSize() > 0) {
                    tvToolsDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogContentFontSize());
                }

                //确认按扭字体颜色和字体大小
                if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnOkFontColor())) {
                    btnConfirm.setTextColor(Color.parseColor(mGameFontDataEntity.getDialogBtnOkFontColor()));
                }
                if (mGameFontDataEntity.getDialogBtnOkFontSize() > 0) {
                    btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, mGameFontDataEntity.getDialogBtnOkFontSize());
                }
            }

            // Text and picture are each set only when non-blank. The picture name goes through
            // ApiClient.fetchResUrl to build the URL that Glide loads asynchronously into the
            // image view.
            if (mGameToolsEntity != null) {

                if(StringUtil.isNotBlank(mGameToolsEntity.getName())){
                    tvToolsName.setText(mGameToolsEntity.getName());
                }

                if (StringUtil.isNotBlank(mGameToolsEntity.getDetails())) {
                    tvToolsDetails.setText(mGameToolsEntity.getDetails());
                }

                if(StringUtil.isNotBlank(mGameToolsEntity.getPicture())){
                    Glide.with(context).load(ApiClient.fetchResUrl(mGameToolsEntity.getPicture()))
                            .into(imgToolsPic);
                }
            }


            if (mGameToolsEntity != null) {

                // Type 1 relabels the button as "确定" and type 2 as "兑换". Any other value,
                // including 0, keeps the label from the layout.
                switch (mGameToolsEntity.getToolsType()){

                    case 1:
                        btnConfirm.setText("确定");
                        break;
                    case 2:
                        btnConfirm.setText("兑换");
                        break;
                }

            }





            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no tool entity set, or with a type other than 0, 1 or 2, the click does
                    // nothing and the dialog stays open; only the close area dismisses it.
                    if(mGameToolsEntity != null) {

                        switch (mGameToolsEntity.getToolsType()) {

                            case 0:
                            case 1:

                                dialog.dismiss();
                                break;

                            case 2:

                                if (mToolsChangeBuilder == null) {
                                    mToolsChangeBuilder = new ToolsChangeDialog.Builder(context);
                                }

                                // This dialog is dismissed before the exchange dialog is shown, so
                                // only one of the two is on screen. The exchange dialog gets the
                                // same tool, theme and listener, and the listener may be null if
                                // none was set.
                                dialog.dismiss();
                                mToolsChangeBuilder.setGameToolsEntity(mGameToolsEntity);
                                //UI样式及字体
                                mToolsChangeBuilder.setThemeData(mResourceManage,
                                        mGameIconDataEntity,
                                        mGameFontDataEntity);

                                mToolsChangeBuilder.setToolsChangeListener(mToolsChangeListener);
                                mToolsChangeBuilder.create().show();
                                break;
                        }
                    }
                }
            });

            // The content view is attached only after every view has been configured, and the same
            // instance the click handlers dismiss is returned.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
