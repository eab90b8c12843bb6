/*
 * Builds a full-screen settings dialog with four on/off rows (music, sound, word sound, position),
 * a close area and an exit button. The Builder collects the context, ids, theme entities, an
 * optional DxSettingFlag and listeners. create() inflates dialog_dx_setting, applies theme images
 * and colours, paints each switch from the flag and wires the click handlers. Each row tap flips
 * one field of the shared DxSettingFlag, repaints its switch, saves the whole flag through
 * DxLocalApiClient with mActId and mLineId, and then notifies the SettingItemClickListener. Theme
 * bitmaps are read before the switches are painted, because switchOn, switchOff and switchDisable
 * use them.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.media.GameMediaPlayerManage;

/**
 * All content setup lives in the nested Builder; these constructors only pass the context and an
 * optional theme style on to Dialog.
 */
public class DxSettingDialog extends Dialog {

    public DxSettingDialog(Context context) {
        super(context);
    }

    public DxSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds configuration between setter calls and create(), and every setter returns this for
     * chaining. create() also writes into the bitmap fields and may fill mDxSettingFlag, and
     * nothing clears them, so a Builder reused for a second create() keeps the bitmaps and flag
     * from the first one.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener mPositiveButtonClickListener;
        private SettingItemClickListener mSettingItemClickListener;
        private DialogInterface.OnClickListener mCloseClickListener;
        private DxIconEntity mDxIconEntity;
        private DxFontEntity mDxFontEntity;
        /**
         * Current switch states; when left null, create() loads it from DxLocalApiClient. The row
         * handlers read this field at tap time, mutate it in place and save that same object.
         */
        private DxSettingFlag mDxSettingFlag;
        /**
         * Themed switch images; each stays null when the theme gives no name for it, and the
         * switch helpers then fall back to the bundled mipmap.
         */
        Bitmap checkedBitmap;//选中背景
        Bitmap unCheckedBitmap;//未选中背景
        Bitmap disableBitmap;//禁用背景
        /**
         * Keys passed to DxLocalApiClient both when loading the flag in create() and when saving
         * it after each tap.
         */
        private String mActId;
        private String mLineId;
        private boolean isBtnGone;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setActId(String actId) {
            this.mActId = actId;
            return this;
        }
        public Builder setLineId(String actId) {
            this.mLineId = actId;
            return this;
        }

        //设置主题
        public Builder setThemeData(DxIconEntity dxIconEntity, DxFontEntity dxFontEntity) {
            this.mDxIconEntity = dxIconEntity;
            this.mDxFontEntity = dxFontEntity;
            return this;
        }

        /**
         * Set the positive button listener
         */
        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            this.mPositiveButtonClickListener = listener;
            return this;
        }

        public Builder setSettingFlag(DxSettingFlag flag) {
            this.mDxSettingFlag = flag;
            return this;
        }

        public Builder setCloseClickListener(DialogInterface.OnClickListener listener) {//关闭
            this.mCloseClickListener = listener;
            return this;
        }


        /**
         * 设置列表点击联动(页面上的开关显示)
         */
        public Builder setSettingItemClickListener(SettingItemClickListener listener) {
            this.mSettingItemClickListener = listener;
            return this;
        }

        /**
         * When true, create() hides the exit button, so the close area is the only control left
         * that dismisses the dialog.
         */
        public Builder setBtnGone(boolean isBtnGone) {
            this.isBtnGone = isBtnGone;
            return this;
        }

        /**
         * Paints a switch as on: the themed checked bitmap when create() loaded one, else the
         * default on image. switchOff and switchDisable follow the same rule with their own bitmap
         * and default.
         */
        private void switchOn(ImageView imageView) {
            if (checkedBitmap != null) {
                imageView.setImageBitmap(checkedBitmap);
            } else {
                imageView.setImageResource(R.mipmap.ic_dx_setting_switch_on);
            }
        }

        private void switchOff(ImageView imageView) {
            if (unCheckedBitmap != null) {
                imageView.setImageBitmap(unCheckedBitmap);
            } else {
                imageView.setImageResource(R.mipmap.ic_dx_setting_switch_off);
            }
        }

        private void switchDisable(ImageView imageView) {
            if (disableBitmap != null) {
                imageView.setImageBitmap(disableBitmap);
            } else {
                imageView.setImageResource(R.mipmap.ic_dx_setting_switch_disable);
            }
        }

        /**
         * Create the dx_custom dialog
         */
        public DxSettingDialog create() {

            // Applies the Dialog style, then makes the window full-screen with the AnimDialog
            // window animations; both are skipped when getWindow() returns null.
            final DxSettingDialog mainDialog = new DxSettingDialog(context, R.style.Dialog);
            Window window = mainDialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setWindowAnimations(R.style.AnimDialog);
            }

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dx_custom dialog
            View layout = inflater.inflate(R.layout.dialog_dx_setting, null);

            LinearLayout layoutMain = layout.findViewById(R.id.layout_main);
            // The cast requires layout_main's parent in dialog_dx_setting to be a LinearLayout.
            // The width becomes three quarters of the screen, e.g. a 1080 px screen gives
            // (int)(1080 × 0.75) = 810 px.
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) layoutMain.getLayoutParams();
            mLayoutParams.width = (int) ((double) ScreenUtil.getScreenWidth(context) * 0.75);
            layoutMain.setLayoutParams(mLayoutParams);

            ImageView img_close = (ImageView) layout.findViewById(R.id.img_close);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_music = (TextView) layout.findViewById(R.id.tv_music);
            TextView tv_sound = (TextView) layout.findViewById(R.id.tv_sound);
            TextView tv_word_sound = (TextView) layout.findViewById(R.id.tv_word_sound);
            TextView tv_position = (TextView) layout.findViewById(R.id.tv_position);

            ImageView img_music = (ImageView) layout.findViewById(R.id.img_music);
            ImageView img_sound = (ImageView) layout.findViewById(R.id.img_sound);
            ImageView img_word_sound = (ImageView) layout.findViewById(R.id.img_word_sound);
            ImageView img_position = (ImageView) layout.findViewById(R.id.img_position);

            ImageView btn_exit = (ImageView) layout.findViewById(R.id.btn_exit);
            if (isBtnGone) {
                MyViewUtils.setGone(btn_exit);
            }

            LinearLayout layout_music = (LinearLayout) layout.findViewById(R.id.layout_music);
            LinearLayout layout_sound = (LinearLayout) layout.findViewById(R.id.layout_sound);
            LinearLayout layout_word_sound = (LinearLayout) layout.findViewById(R.id.layout_word_sound);
            LinearLayout layout_position = (LinearLayout) layout.findViewById(R.id.layout_position);
            LinearLayout layout_close = (LinearLayout) layout.findViewById(R.id.layout_close);

            // Plays the click sound and reports BUTTON_POSITIVE to mCloseClickListener before
            // dismissing, so the listener runs while the dialog is still showing.
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmallSoundUtil.getInstance().playSoundInGame();
                    if (mCloseClickListener != null) {
                        mCloseClickListener.onClick(mainDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    mainDialog.dismiss();
                }
            });


            // Theme images are applied only when the icon entity and MapFunctionManager's resource
            // manager both exist and the image name is non-blank; any missing piece keeps the
            // layout's default. The three checkbox bitmaps are stored on the Builder for the
            // switch helpers rather than applied here.
            if (mDxIconEntity != null) {
                if (MapFunctionManager.getInstance().getResourceManage() != null) {//主题
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingContentBg())) {
                        AssetsUtils.setViewBackgroundNinePatchBitmap(layoutMain, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getSettingContentBg()));
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingCloseIcon())) {
                        img_close.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getSettingCloseIcon()));
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingExitBtnBg())) {
                        AssetsUtils.assetsUiSetting(btn_exit, mDxIconEntity.getSettingExitBtnBg(), mDxIconEntity.getSettingExitBtnBgH(), MapFunctionManager.getInstance().getResourceManage());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingCheckBoxBg())) {
                        unCheckedBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getSettingCheckBoxBg());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingCheckBoxBgChecked())) {
                        checkedBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getSettingCheckBoxBgChecked());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingCheckBoxBgDisable())) {
                        disableBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getSettingCheckBoxBgDisable());
                    }
                }

            }

            // Colours go through Color.parseColor, which throws IllegalArgumentException for a
            // string it cannot parse. A title size of 0 or less keeps the layout's size, and one
            // name colour is shared by all four row labels.
            if (mDxFontEntity != null) {
                //颜色(字号)
                if (StringUtil.isNotBlank(mDxFontEntity.getSettingTitleFontColor())) {
                    tv_title.setTextColor(Color.parseColor(mDxFontEntity.getSettingTitleFontColor()));
                }
                if (mDxFontEntity.getSettingTitleFontSize() > 0) {
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getSettingTitleFontSize());
                }
                if (StringUtil.isNotBlank(mDxFontEntity.getSettingNameFontColor())) {
                    int colorNameSetting = Color.parseColor(mDxFontEntity.getSettingNameFontColor());
                    tv_music.setTextColor(colorNameSetting);
                    tv_sound.setTextColor(colorNameSetting);
                    tv_word_sound.setTextColor(colorNameSetting);
                    tv_position.setTextColor(colorNameSetting);
                }
            }

            // Uses the stored flag for this act and line only when setSettingFlag supplied none.
            if (mDxSettingFlag == null) {
                mDxSettingFlag = DxLocalApiClient.getInstance().getDxSettingFlag(mActId,mLineId);
            }

            // A value of 1 paints the switch off and 0 paints it on; any other music or sound
            // value leaves the layout's default image.
            if (mDxSettingFlag.getMusicFlag() == 1) {//音乐  1关 0开
                switchOff(img_music);
            } else if (mDxSettingFlag.getMusicFlag() == 0) {
                switchOn(img_music);
            }

            if (mDxSettingFlag.getSoundFlag() == 1) {//音频
                switchOff(img_sound);
            } else if (mDxSettingFlag.getSoundFlag() == 0) {
                switchOn(img_sound);
            }


            // Word sound and position also accept 2, which shows the disabled image and disables
            // the row so its click handler does not run. The row is enabled first, so only a value
            // of 2 leaves it disabled.
            layout_word_sound.setEnabled(true);
            if (mDxSettingFlag.getWordSoundFlag() == 1) {//文字语音  1关 0开 2禁用
                switchOff(img_word_sound);
            } else if (mDxSettingFlag.getWordSoundFlag() == 0) {
                switchOn(img_word_sound);
            } else if (mDxSettingFlag.getWordSoundFlag() == 2) {
                switchDisable(img_word_sound);
                layout_word_sound.setEnabled(false);
            }

            layout_position.setEnabled(true);
            //位置开关  0为显示 1为不显示
            if (mDxSettingFlag.getPositionFlag() == 1) {//位置显示  1关 0开 2禁用
                switchOff(img_position);
            } else if (mDxSettingFlag.getPositionFlag() == 0) {
                switchOn(img_position);
            } else if (mDxSettingFlag.getPositionFlag() == 2) {
                switchDisable(img_position);
                layout_position.setEnabled(false);
            }


            // Works like the close area but reports to mPositiveButtonClickListener, again before
            // dismissing.
            btn_exit.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                if (mPositiveButtonClickListener != null) {
                    mPositiveButtonClickListener.onClick(mainDialog, DialogInterface.BUTTON_POSITIVE);
                }
                mainDialog.dismiss();
            });

            // A tap when the flag is 1 turns music on (0) and starts GameMediaPlayerManage. Any
            // other value, including 0, becomes 1 and pauses playback. The flag is saved before
            // the listener receives onClick(false, false).
            layout_music.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                if (mDxSettingFlag.getMusicFlag() == 1) {//1关 0开
                    mDxSettingFlag.setMusicFlag(0);
                    switchOn(img_music);
                    GameMediaPlayerManage.getInstance().start();
                } else {
                    mDxSettingFlag.setMusicFlag(1);
                    switchOff(img_music);
                    GameMediaPlayerManage.getInstance().paused();
                }
                DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag,mLineId);
                if (mSettingItemClickListener != null) {
                    mSettingItemClickListener.onClick(false, false);
                }
            });

            // Copies the new state into SharedPreferencesManager's small sound type (0 on, 1 off).
            // When turning sound on, it plays the click sound once more after saving.
            layout_sound.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                if (mDxSettingFlag.getSoundFlag() == 1) {//1关 0开
                    mDxSettingFlag.setSoundFlag(0);
                    switchOn(img_sound);
                    SharedPreferencesManager.saveSmallSoundType(0);
                    SmallSoundUtil.getInstance().playSoundInGame();
                } else {
                    mDxSettingFlag.setSoundFlag(1);
                    switchOff(img_sound);
                    SharedPreferencesManager.saveSmallSoundType(1);
                }
                DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag, mLineId);
                if (mSettingItemClickListener != null) {
                    mSettingItemClickListener.onClick(false, false);
                }
            });

            // Flips only between 1 and 0. A flag of 2 would become 1 here, but create() disables
            // the row for 2, so the handler does not get that tap.
            layout_word_sound.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                if (mDxSettingFlag.getWordSoundFlag() == 1) {//1关 0开 2禁用
                    mDxSettingFlag.setWordSoundFlag(0);
                    switchOn(img_word_sound);
                } else {
                    mDxSettingFlag.setWordSoundFlag(1);
                    switchOff(img_word_sound);
                }
                DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag,mLineId);
                if (mSettingItemClickListener != null) {
                    mSettingItemClickListener.onClick(false, false);
                }
            });

            // Unlike the other rows, this one reports isItemSetting as true. isPositionChanged is
            // true only for the 1 → 0 step that turns the position display on: flag 1 becomes 0
            // and the listener gets (true, true), while turning it off sends (true, false).
            layout_position.setOnClickListener(v -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                boolean isPositionChanged = false;
                if (mDxSettingFlag.getPositionFlag() == 1) {//1 为不显示 0为显示 2禁用
                    mDxSettingFlag.setPositionFlag(0);
                    switchOn(img_position);
                    isPositionChanged = true;
                } else {
                    mDxSettingFlag.setPositionFlag(1);
                    switchOff(img_position);
                }
                DxLocalApiClient.getInstance().updateDxSettingFlag(mActId, mDxSettingFlag,mLineId);
                if (mSettingItemClickListener != null) {
                    mSettingItemClickListener.onClick(true, isPositionChanged);
                }
            });


            // The layout is set as content only after every view is configured; create() does not
            // show the dialog, so the caller must call show().
            mainDialog.setContentView(layout);
            return mainDialog;
        }

        /**
         * isItemSetting is true only from the position row, and isPositionChanged is true only
         * when that row turns the position display on.
         */
        public interface SettingItemClickListener {
            //默认是 设置   PositionChanged false
            void onClick(boolean isItemSetting, boolean isPositionChanged);
        }
    }
}
