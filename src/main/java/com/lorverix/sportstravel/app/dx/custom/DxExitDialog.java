/*
 * Builds the confirmation dialog shown when leaving an activity. The Builder collects two mode
 * flags, optional theme entities and two click listeners, and create() inflates the layout, picks
 * which button row and message to show, applies theme images and font settings when they are
 * present, and then wires the buttons. Every button plays a sound and dismisses the dialog before
 * any listener runs, so listeners see an already closed dialog. Setters return the same Builder so
 * they can be chained, and they must all be called before create(), which reads the fields once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;

/**
 * 退出活动弹窗
 */
public class DxExitDialog extends Dialog {

    /**
     * Uses the default dialog theme; the Builder never calls this constructor.
     */
    public DxExitDialog(Context context) {
        super(context);
    }

    /**
     * The Builder calls this with R.style.Dialog.
     */
    public DxExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the settings until create() turns them into a dialog; calling create() again builds a
     * fresh dialog and layout from the same settings.
     */
    public static class Builder {

        private Context context;
        /**
         * Called by the exit button of the normal row with BUTTON_POSITIVE as the which argument.
         */
        private DialogInterface.OnClickListener mPositiveButtonClickListener;
        /**
         * Called by the team confirm button, also with BUTTON_POSITIVE, so one listener shared by
         * both buttons cannot tell them apart from that argument.
         */
        private DialogInterface.OnClickListener mConfirmClickListener;
        /**
         * isTeam chooses the team row and message, but isStudentTeam is applied afterwards and
         * overrides it.
         */
        private boolean isTeam;
        private boolean isStudentTeam;
        /**
         * Either theme entity may be left null, and then the images, colour and size from the
         * layout stay as they are.
         */
        private DxIconEntity mDxIconEntity;
        private DxFontEntity mDxFontEntity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIsTeam(boolean isTeam) {
            this.isTeam = isTeam;
            return Builder.this;
        }

        public Builder setIsStudentTeam(boolean isStudentTeam) {
            this.isStudentTeam = isStudentTeam;
            return Builder.this;
        }

        public Builder setThemeData(DxIconEntity mDxIconEntity, DxFontEntity mDxFontEntity) {
            this.mDxIconEntity = mDxIconEntity;
            this.mDxFontEntity = mDxFontEntity;
            return Builder.this;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
            this.mPositiveButtonClickListener = positiveButtonClickListener;
            return Builder.this;
        }

        public Builder setConfirmClickListener(DialogInterface.OnClickListener mConfirmClickListener) {
            this.mConfirmClickListener = mConfirmClickListener;
            return Builder.this;
        }

        public DxExitDialog create() {
            final DxExitDialog dialog = new DxExitDialog(context, R.style.Dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_dx_exit, null);
            LinearLayout layoutMain = layout.findViewById(R.id.layout_main);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutMain.getLayoutParams();
            // The main panel takes 80% of the screen width, truncated to whole pixels; for example
            // 1080 px gives 864 px.
            param.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            layoutMain.setLayoutParams(param);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            ImageView btnExit = layout.findViewById(R.id.btn_exit);
            ImageView btnCancel = layout.findViewById(R.id.btn_cancel);
            ImageView btnConfirm = layout.findViewById(R.id.btn_confirm);
            LinearLayout llNormalExit = layout.findViewById(R.id.ll_normal_exit);
            LinearLayout llTeamExit = layout.findViewById(R.id.ll_team_exit);
            if (isTeam) {
                MyViewUtils.setGone(llNormalExit);
                MyViewUtils.setVisibility(llTeamExit);
                tvContent.setText("团建活动已开始,暂无法退出");
            } else {
                MyViewUtils.setGone(llTeamExit);
                MyViewUtils.setVisibility(llNormalExit);
                tvContent.setText("是否要退出活动？\n退出后需要重新开始！");
            }
            // Because this runs after the isTeam branch, a student team with both flags true ends
            // up with the normal row and the student-team message.
            if (isStudentTeam) {
                MyViewUtils.setGone(llTeamExit);
                MyViewUtils.setVisibility(llNormalExit);
                tvContent.setText("是否结束队伍当前活动？");
            }

            // Theme images are looked up through the resource manager, so none are applied when it
            // is null, even if an icon entity was given.
            if (MapFunctionManager.getInstance().getResourceManage() != null) {
                if (mDxIconEntity != null) {
                    //设置弹窗背景图片
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingContentBg())) {
                        // A nine-patch background stretches to the computed 80% width without
                        // distorting its edges.
                        AssetsUtils.setViewBackgroundNinePatchBitmap(layoutMain,
                                MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getSettingContentBg()));
                    }
                    //退出按钮背景图片
                    if (StringUtil.isNotBlank(mDxIconEntity.getExitBtnExitBg())) {
                        // Each button receives both its normal image key and its H-suffixed key,
                        // together with the resource manager that resolves them.
                        AssetsUtils.assetsUiSetting(btnExit, mDxIconEntity.getExitBtnExitBg(), mDxIconEntity.getExitBtnExitBgH(),
                                MapFunctionManager.getInstance().getResourceManage());
                    }
                    //取消按钮背景图片
                    if (StringUtil.isNotBlank(mDxIconEntity.getExitBtnCancelBg())) {
                        AssetsUtils.assetsUiSetting(btnCancel, mDxIconEntity.getExitBtnCancelBg(), mDxIconEntity.getExitBtnCancelBgH(),
                                MapFunctionManager.getInstance().getResourceManage());
                    }
                    //团建退出确认按钮背景图片
                    if (StringUtil.isNotBlank(mDxIconEntity.getTeamExitConfirm())) {
                        AssetsUtils.assetsUiSetting(btnConfirm, mDxIconEntity.getTeamExitConfirm(), mDxIconEntity.getTeamExitConfirmH(),
                                MapFunctionManager.getInstance().getResourceManage());
                    } else {
                        // A missing confirm image hides the team row whatever the mode flags say;
                        // this branch only runs when both the resource manager and the icon entity
                        // exist.
                        MyViewUtils.setGone(llTeamExit);
                    }
                }
            }

            if (mDxFontEntity != null) {
                //设置弹窗文字颜色
                if (StringUtil.isNotBlank(mDxFontEntity.getSettingNameFontColor())) {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for a string it cannot parse.
                    tvContent.setTextColor(Color.parseColor(mDxFontEntity.getSettingNameFontColor()));
                }
                //设置弹窗文字大小
                if (mDxFontEntity.getSettingNameFontSize() > 0) {
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getSettingNameFontSize());
                }
            }

            // 设置退出按钮
            btnExit.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                // Dismissing first means the positive listener can show another dialog or finish
                // the screen without this one still being visible.
                dialog.dismiss();
                if (mPositiveButtonClickListener != null) {
                    mPositiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            // Cancel only closes the dialog and notifies no listener.
            btnCancel.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                dialog.dismiss();
            });

            // 设置团建确认按钮
            btnConfirm.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                dialog.dismiss();
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            // The content view is attached only after all visibility, theme and click setup is
            // finished, so the dialog is complete before it is returned.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
