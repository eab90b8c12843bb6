/*
 * Builds the in-game audio settings dialog, whose rows toggle music, sound effects, spoken-word
 * audio and an optional location switch. create() sizes the panel to three quarters of the screen
 * width and reads the stored GameGuide to set each switch image. It registers row handlers that
 * flip a flag on that one shared GameGuide, then call updateFlags to persist it and broadcast the
 * change. Optional drawables and a GameFontDataEntity restyle the panel, the exit button and the
 * labels, and the dialog is returned unshown.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;

public class GameAudioDialog extends Dialog {

    public GameAudioDialog(Context context) {
        super(context);
    }

    public GameAudioDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Persists the changed flags through LocalApiClient before sending the "game_flag_change"
     * broadcast, so the stored GameGuide already holds the new values when the broadcast goes out.
     * Every toggle handler below calls this after changing its flag.
     */
    public static void updateFlags(Context context, GameGuide gameGuide) {
        //持久化
        LocalApiClient.getInstance().updateSoundFlags(gameGuide);
        //广播
        Intent intent = new Intent();
        intent.setAction("game_flag_change");
        context.sendBroadcast(intent);
    }

    public static class Builder {
        private Context context;
        /**
         * Both switch drawables must be set for any switch to be initialised or wired. If either
         * is null, the rows keep their layout images and tapping them does nothing.
         */
        private Drawable switchOn;
        private Drawable switchOff;
        private Drawable contentBg;
        /**
         * The exit button background also gates the exit click handler: without it, btnOut gets no
         * listener at all.
         */
        private Drawable buttonBg;
        private DialogInterface.OnClickListener buttonClickListener;
        /**
         * Called with getGameLocation() after the toggle as its second argument, which is 1 or 2
         * for a shown row, instead of a button constant.
         */
        private DialogInterface.OnClickListener locationClickListener;
        private GameFontDataEntity gameFontDataEntity;
        /**
         * Loaded only when both switch drawables are set, so it stays null otherwise.
         */
        GameGuide gameGuide;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSwitchOn(Drawable switchOn) {
            this.switchOn = switchOn;
            return this;
        }

        public Builder setSwitchOff(Drawable switchOff) {
            this.switchOff = switchOff;
            return this;
        }

        public Builder setContentBg(Drawable contentBg) {
            this.contentBg = contentBg;
            return this;
        }

        public Builder setButtonBg(Drawable buttonBg) {
            this.buttonBg = buttonBg;
            return this;
        }

        public Builder setButtonListener(DialogInterface.OnClickListener buttonClickListener) {
            this.buttonClickListener = buttonClickListener;
            return this;
        }

        public Builder setLocationClickListener(DialogInterface.OnClickListener locationClickListener) {
            this.locationClickListener = locationClickListener;
            return this;
        }

        public Builder setGameFontDataEntity(GameFontDataEntity gameFontDataEntity) {
            this.gameFontDataEntity = gameFontDataEntity;
            return this;
        }


        public GameAudioDialog create() {

            final GameAudioDialog dialog = new GameAudioDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_game_audio, null);
            LinearLayout contentView = layout.findViewById(R.id.layout_main);
            // The cast requires layout_main's parent in dialog_game_audio to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            int screenWidth = ScreenUtil.getScreenWidth(context);
            // The panel width is three quarters of the screen width, truncated to whole pixels;
            // for example, 1080 gives 810 and 1079 gives 809.
            layoutParams.width = (int) (((double) screenWidth) * 0.75);
            contentView.setLayoutParams(layoutParams);
            //图片开关
            ImageView imgMusic = layout.findViewById(R.id.img_music);
            ImageView imgSound = layout.findViewById(R.id.img_sound);
            ImageView imgWordSound = layout.findViewById(R.id.img_word_sound);
            ImageView imgLocation = layout.findViewById(R.id.img_location);
            LinearLayout layoutMusic = layout.findViewById(R.id.layout_music);
            LinearLayout layoutSound = layout.findViewById(R.id.layout_sound);
            LinearLayout layoutWordSound = layout.findViewById(R.id.layout_word_sound);
            LinearLayout layoutLocation = layout.findViewById(R.id.layout_location);
            Button btnOut = layout.findViewById(R.id.btn_game_out);
            if (switchOn != null && switchOff != null) {
                // The guide is read once per create(), and every handler mutates this same
                // instance, so each tap toggles from the state the previous tap left.
                gameGuide = LocalApiClient.getInstance().getGameGuide();
                // If no guide is stored, all images keep their layout defaults, and the music,
                // sound and word-sound handlers do nothing beyond the click sound.
                if (gameGuide != null) {
                    // For music, sound and word sound, 0 shows on and any other value shows off.
                    if (gameGuide.getMusicFlag() == 0) {//开 0
                        imgMusic.setImageDrawable(switchOn);
                    } else {//关 1
                        imgMusic.setImageDrawable(switchOff);
                    }
                    if (gameGuide.getSoundFlag() == 0) {//开 0
                        imgSound.setImageDrawable(switchOn);
                    } else {//关 1
                        imgSound.setImageDrawable(switchOff);
                    }
                    if (gameGuide.getWordSoundFlag() == 0) {//开 0
                        imgWordSound.setImageDrawable(switchOn);
                    } else {//关 1
                        imgWordSound.setImageDrawable(switchOff);
                    }
                    //显示定位按钮
                    MyViewUtils.setVisibility(layoutLocation);
                    if (gameGuide.getGameLocation() == 1) {//开 1
                        imgLocation.setImageDrawable(switchOn);
                    } else if (gameGuide.getGameLocation() == 2) {//关 2
                        imgLocation.setImageDrawable(switchOff);
                    } else {//无定位按钮
                        MyViewUtils.setGone(layoutLocation);
                    }
                }
                // Each row handler plays the in-game click sound first, so the sound is heard even
                // when no guide was loaded.
                layoutMusic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SmallSoundUtil.getInstance().playSoundInGame();
                        if (gameGuide != null) {
                            //更新持久化的标记
                            if (gameGuide.getMusicFlag() == 0) {
                                imgMusic.setImageDrawable(switchOff);
                                gameGuide.setMusicFlag(1);
                            } else {
                                imgMusic.setImageDrawable(switchOn);
                                gameGuide.setMusicFlag(0);
                            }
                            updateFlags(context,gameGuide);
                        }
                    }
                });
                layoutSound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SmallSoundUtil.getInstance().playSoundInGame();
                        if(gameGuide!=null) {
                            //更新持久化的标记
                            if (gameGuide.getSoundFlag() == 0) {
                                imgSound.setImageDrawable(switchOff);
                                gameGuide.setSoundFlag(1);
                                // The sound-effect setting is also saved through
                                // SharedPreferencesManager, with the same 0 or 1 value as the
                                // guide's flag.
                                SharedPreferencesManager.saveSmallSoundType(1);
                            } else {
                                imgSound.setImageDrawable(switchOn);
                                gameGuide.setSoundFlag(0);
                                SharedPreferencesManager.saveSmallSoundType(0);
                            }
                            // Persisting and broadcasting happen on every tap, so three quick taps
                            // write and broadcast three times.
                            updateFlags(context,gameGuide);
                        }
                    }
                });
                layoutWordSound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SmallSoundUtil.getInstance().playSoundInGame();
                        if(gameGuide!=null) {
                            //更新持久化的标记
                            if (gameGuide.getWordSoundFlag() == 0) {
                                imgWordSound.setImageDrawable(switchOff);
                                gameGuide.setWordSoundFlag(1);
                                // Turning spoken-word audio off also stops any speech currently
                                // playing through XfVoiceManage; turning it on starts nothing.
                                XfVoiceManage.getInstance().stop();//停止科大讯飞语音播报

                            } else {
                                imgWordSound.setImageDrawable(switchOn);
                                gameGuide.setWordSoundFlag(0);
                            }
                            updateFlags(context,gameGuide);
                        }
                    }
                });
                // Without a location listener the location row has no click handler, even when it
                // is visible.
                if (MyObjectUtils.isNotEmpty(locationClickListener)) {
                    layoutLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SmallSoundUtil.getInstance().playSoundInGame();
                            // Only 1 and 2 flip. Any other value is persisted and passed to the
                            // listener unchanged, though such a value has already hidden the row.
                            if(gameGuide.getGameLocation()==1){
                                imgLocation.setImageDrawable(switchOff);
                                gameGuide.setGameLocation(2);
                            }else if(gameGuide.getGameLocation()==2){
                                imgLocation.setImageDrawable(switchOn);
                                gameGuide.setGameLocation(1);
                            }
                            updateFlags(context,gameGuide);
                            // The listener receives the value after the toggle, so 1 means the
                            // switch is now on and 2 that it is now off.
                            locationClickListener.onClick(dialog, gameGuide.getGameLocation());
                        }
                    });
                }
            }

            if (contentBg != null) {
                contentView.setBackground(contentBg);
            }
            if (buttonBg != null) {
                btnOut.setBackground(buttonBg);
                // Tapping does nothing when no buttonClickListener is set, and the dialog is not
                // dismissed here in either case.
                btnOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonClickListener != null) {
                            //关闭
                            SmallSoundUtil.getInstance().playSoundInGame();
                            // This receives the location value, not a button constant; without a
                            // loaded gameGuide it receives 0, meaning no location switch.
                            buttonClickListener.onClick(dialog, gameGuide != null ? gameGuide.getGameLocation() : 0);
                        }
                    }
                });
            }
            // Only values present in the entity change a view: sizes apply when above zero, in sp
            // units, and colours apply when the string is not blank.
            if (gameFontDataEntity != null) {
                TextView tvTitle = layout.findViewById(R.id.tv_title);
                TextView tvMusic = layout.findViewById(R.id.tv_music);
                TextView tvSound = layout.findViewById(R.id.tv_sound);
                TextView tvWordSound = layout.findViewById(R.id.tv_word_sound);
                TextView tvLocation = layout.findViewById(R.id.tv_location);
                // A bad colour string is logged and skipped by applyTextColor, so later styling
                // still applies.
                try {
                    if (gameFontDataEntity.getMusicTitleFontSize() > 0) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, gameFontDataEntity.getMusicTitleFontSize());
                    }
                    if (StringUtil.isNotBlank(gameFontDataEntity.getMusicTitleFontColor())) {
                        GameDialog.Builder.applyTextColor(tvTitle, gameFontDataEntity.getMusicTitleFontColor());
                    }
                    if (gameFontDataEntity.getMusicSwitchNameFontSize() > 0) {
                        // One switch-name size and colour is shared by all four row labels,
                        // including the location label when its row is hidden.
                        tvMusic.setTextSize(TypedValue.COMPLEX_UNIT_SP, gameFontDataEntity.getMusicSwitchNameFontSize());
                        tvSound.setTextSize(TypedValue.COMPLEX_UNIT_SP, gameFontDataEntity.getMusicSwitchNameFontSize());
                        tvWordSound.setTextSize(TypedValue.COMPLEX_UNIT_SP, gameFontDataEntity.getMusicSwitchNameFontSize());
                        tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, gameFontDataEntity.getMusicSwitchNameFontSize());
                    }
                    if (StringUtil.isNotBlank(gameFontDataEntity.getMusicSwitchNameFontColor())) {
                        GameDialog.Builder.applyTextColor(tvMusic, gameFontDataEntity.getMusicSwitchNameFontColor());
                        GameDialog.Builder.applyTextColor(tvSound, gameFontDataEntity.getMusicSwitchNameFontColor());
                        GameDialog.Builder.applyTextColor(tvWordSound, gameFontDataEntity.getMusicSwitchNameFontColor());
                        GameDialog.Builder.applyTextColor(tvLocation, gameFontDataEntity.getMusicSwitchNameFontColor());
                    }
                    if (gameFontDataEntity.getMusicExitButtonFontSize() > 0) {
                        btnOut.setTextSize(TypedValue.COMPLEX_UNIT_SP, gameFontDataEntity.getMusicExitButtonFontSize());
                    }
                    if (StringUtil.isNotBlank(gameFontDataEntity.getMusicExitButtonFontColor())) {
                        GameDialog.Builder.applyTextColor(btnOut, gameFontDataEntity.getMusicExitButtonFontColor());
                    }
                } catch (Exception ex) {

                }
            }
            // The builder never sets cancelability, so the dialog keeps the Dialog default and
            // back can close it.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
