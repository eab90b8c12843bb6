/*
 * Builds a full-screen game tip dialog whose message can be read aloud through XfVoiceManage
 * speech. Builder setters only store values; create() inflates dialog_game_tips, copies each
 * stored value onto its view and wires the click and dismiss listeners. A GameGuide record from
 * LocalApiClient carries a word-sound flag, where 0 means speech is on: create() then starts
 * speaking the message, and the audio button flips the flag, pauses, resumes or restarts speech
 * and saves the record. The three buttons, a background tap and any dismissal all stop speech, and
 * GameGuardDialog reuses applyTextColor and DismissListener.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;

import java.util.List;

/**
 * Adds nothing to Dialog except an empty keyboard-shortcut override; all content and behaviour are
 * attached by Builder.create().
 */
public class GameDialog extends Dialog {

	public GameDialog(Context context) {
		super(context);
	}

	/**
	 * create() always uses this constructor with R.style.Dialog.
	 */
	public GameDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	/**
	 * Each create() call builds a new dialog and overwrites mContentView and mGameGuide with that
	 * dialog's view and record. The anonymous listeners read Builder fields such as message,
	 * voiceType and the click listeners when they fire, so changing the builder after create()
	 * also changes dialogs it already built.
	 */
	public static class Builder {
		private Context context;
		private String message;
		private String title;
		private String positiveButtonText;
		private String negativeButtonText;
		/**
		 * Neutral button label, applied only when non-null, so a null value leaves the layout's
		 * text.
		 */
		private String neturalButtonText;
		/**
		 * Defaults to false, which hides the neutral button and lets a tap anywhere on the
		 * full-screen background dismiss the dialog.
		 */
		private boolean showNeturalButton;
		/**
		 * Defaults to false, so the positive and negative buttons stay hidden unless
		 * setButtonVisible(true) is called.
		 */
		private boolean showButton;
		/**
		 * The audio toggle is wired only when both audioOn and audioOff are set.
		 */
		private Drawable audioOn;
		private Drawable audioOff;
		private Drawable positiveNormalBg;
		private Drawable positivePressedBg;
		private Drawable negativeNormalBg;
		private Drawable negativePressedBg;
		private Drawable titleBg;
		private Drawable messageBg;
		/**
		 * Passed unchanged to XfVoiceManage.start() each time speech is started for the message.
		 */
		private int voiceType;
		/**
		 * Loaded into the NPC image with Glide only when not blank; otherwise the image keeps its
		 * layout source.
		 */
		private String npcDrawblePath;

        // 添加游戏字体数据，以便具体设置
		private GameFontDataEntity mGameFontDataEntity;
		
		private DismissListener dismissListener;
		private View mContentView;
		private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener,neturalButtonClickListener;

		/**
		 * Read once per create(); may be null, in which case speech never starts automatically and
		 * the audio button does nothing when tapped.
		 */
		GameGuide mGameGuide;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(int message) {
			// Styled resource text is converted to a plain string.
			this.message = context.getText(message).toString();
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(int title) {
			// Styled resource text is converted to a plain string.
			this.title = context.getText(title).toString();
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}
		
		public Builder setNeturalButton(int neturalButtonText,
				DialogInterface.OnClickListener listener) {
			this.neturalButtonText = (String) context
					.getText(neturalButtonText);
			this.neturalButtonClickListener = listener;
			return this;
		}

		public Builder setNeturalButton(String neturalButtonText,
				DialogInterface.OnClickListener listener) {
			this.neturalButtonText = neturalButtonText;
			this.neturalButtonClickListener = listener;
			return this;
		}

		/**
		 * 只显示标题、正文和中性按钮
		 * */
		public Builder setButtonVisible(boolean showButton) {
			// Affects only the positive and negative buttons; the neutral button is governed
			// separately by setNeturalButtonVisible.
			this.showButton = showButton;
			return this;
		}
		/**
		 * 显示中性按钮
		 * */
		public Builder setNeturalButtonVisible(boolean showNetural) {
			// Passing true both shows the neutral button and stops background taps from closing
			// the dialog, so the neutral listener is then the way to close it.
			this.showNeturalButton = showNetural;
			return this;
		}

		/**
		 * 设置关闭的监听
		 * */
		public Builder setDismissListener(DismissListener dismissListener) {
			// Called after speech has been stopped, on every dismissal of the dialog.
			this.dismissListener = dismissListener;
			return this;
		}

		/**
		 * 设置对话框标题背景
		 * */
		public Builder setTitleBackground(Drawable titleBg) {
			this.titleBg = titleBg;
			return this;
		}

		/**
		 * 设置对话内容背景
		 * */
		public Builder setMessageBackground(Drawable messageBg) {
			this.messageBg = messageBg;
			return this;
		}

		/**
		 * 设置对话框positive按钮的背景
		 * */
		public Builder setPositiveBackground(Drawable normal,
				Drawable positive_pressed) {
			this.positiveNormalBg = normal;
			this.positivePressedBg = positive_pressed;
			return this;
		}

		/**
		 * 设置对话框negative按钮的背景
		 * */
		public Builder setNegativeBackground(Drawable normal,
				Drawable negative_pressed) {
			this.negativeNormalBg = normal;
			this.positivePressedBg = negative_pressed;
			return this;
		}

		/**
		 * 设置顶部的npc图标
		 * */
		public Builder setNpcIcon(String path) {
			this.npcDrawblePath = path;
			return this;
		}

		/**
		 * 设置字体数据
		 * */
		public Builder setFontData(GameFontDataEntity font_data) {
			this.mGameFontDataEntity = font_data;
			return this;
		}
		
		/**
		 * 设置语音图标-打开
		 * */
		public Builder setAudioOn(Drawable voide_on){
			this.audioOn=voide_on;
			return this;
		}

		/**
		 * 设置语音图标-关闭
		 * */
		public Builder setAudioOff(Drawable audio_off){
			this.audioOff=audio_off;
			return this;
		}

		/**
		 * @param type
		 * 设置语音合成时的选择都类型
		 * */	
		public Builder setVoiceType(int type){
			this.voiceType = type;
			return this;
		}

		/**
		 * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name; for example
		 * "#FF0000" gives red, while "FF0000" has no leading # and throws. The exception is logged
		 * and the view keeps its current color. It is package-visible and static so
		 * GameGuardDialog.Builder can call it.
		 */
		static void applyTextColor(TextView view, String color) {
			try {
				view.setTextColor(Color.parseColor(color));
			} catch (IllegalArgumentException e) {
				Log.w("GameDialog", "Invalid font color: " + color, e);
			}
		}

		public GameDialog create() {
			final GameDialog dialog = new GameDialog(context, R.style.Dialog);
			LayoutInflater inflater = LayoutInflater.from(context);
			mContentView = inflater.inflate(R.layout.dialog_game_tips, null);

			FrameLayout main_view = (FrameLayout) mContentView
					.findViewById(R.id.layout_main);
			// The cast requires layout_main's parent to be a LinearLayout. Sizing it to the screen
			// in pixels makes taps outside the card land on this view.
			LinearLayout.LayoutParams main_view_params = (LinearLayout.LayoutParams) main_view
					.getLayoutParams();
			main_view_params.width = ScreenUtil.getScreenWidth(context);
			main_view_params.height = ScreenUtil.getScreenHeight(context);
			main_view.setLayoutParams(main_view_params);
			main_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (!showNeturalButton){
						//显示中性按钮时，点击整个界面不会关闭Dialog
						XfVoiceManage.getInstance().stop();
						dialog.dismiss();
					}
				}
			});

			final Button btnAudioClose = (Button) mContentView.findViewById(R.id.btn_audio_close);
			// The same GameGuide object is read at create time and later mutated by the toggle
			// listener, then written back through updateSoundFlags.
			mGameGuide = LocalApiClient.getInstance().getGameGuide();
			// Without both icons, no click listener is attached and the button keeps the
			// visibility the layout gives it.
			if (audioOn != null && audioOff != null){
				btnAudioClose.setVisibility(View.VISIBLE);
				// With no GameGuide record the button keeps its layout background.
				if (mGameGuide != null) {
					if (mGameGuide.getWordSoundFlag() == 0){
						btnAudioClose.setBackground(audioOn);
					}else{
						btnAudioClose.setBackground(audioOff);
					}
				}
				btnAudioClose.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (null != mGameGuide){
							// Turning sound off sets the flag to 1; playing speech is paused so
							// that turning sound back on can resume it, otherwise any speech is
							// stopped.
							if (mGameGuide.getWordSoundFlag() == 0){
								btnAudioClose.setBackground(audioOff);
								mGameGuide.setWordSoundFlag(1);
								//停止
								if (XfVoiceManage.getInstance().isPlaying()){
									XfVoiceManage.getInstance().pause();
								}else{
									XfVoiceManage.getInstance().stop();
								}
							}else{
								btnAudioClose.setBackground(audioOn);
								mGameGuide.setWordSoundFlag(0);
								// Turning sound on resumes paused speech; if nothing was paused,
								// the message is spoken again from the start, and a null message
								// stays silent.
								if (XfVoiceManage.getInstance().isPausing()){
									XfVoiceManage.getInstance().resume();
								}else{
									if (message!=null){
										XfVoiceManage.getInstance().start(message,voiceType);
									}
								}
							}
							// Saved after every toggle, so the choice carries over to later
							// dialogs that read the record.
							LocalApiClient.getInstance().updateSoundFlags(mGameGuide);
						}
					}
				});
			}

			FrameLayout dialog_main = (FrameLayout) mContentView.findViewById(R.id.layout_dialog_main);
			// Card width is the screen width minus 60dp; on a 1080px-wide screen at density 3 that
			// is 1080 - 180 = 900px. The -20dp top margin pulls the card up 20dp (60px at density
			// 3) over the view above it.
			LinearLayout.LayoutParams dialog_main_params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context)-ScreenUtil.dipTopx(context,60),LinearLayout.LayoutParams.WRAP_CONTENT);
			dialog_main_params.setMargins(0, -ScreenUtil.dipTopx(context,20), 0, 0);
			dialog_main.setLayoutParams(dialog_main_params);

			ImageView img_npc = (ImageView) mContentView.findViewById(R.id.img_npc);
			if (StringUtil.isNotBlank(npcDrawblePath)){
				Glide.with(context).load(npcDrawblePath).dontAnimate().into(img_npc);
			}

			TextView tv_content = (TextView) mContentView.findViewById(R.id.tv_game_dialog_content);
			if (message != null){
				tv_content.setText(message);
				// Speech starts here, while create() runs and before the dialog is shown.
				if (mGameGuide != null && mGameGuide.getWordSoundFlag() == 0) {
					XfVoiceManage.getInstance().start(message, voiceType);
				}
			}

			LinearLayout layout_dialog_content = (LinearLayout) mContentView.findViewById(R.id.layout_dialog_content);
			if (messageBg != null) {
				layout_dialog_content.setBackgroundDrawable(messageBg);
			}

			TextView btnPositive = (TextView) mContentView.findViewById(R.id.tv_positive);
			// A null label leaves the layout's own button text.
			if (positiveButtonText != null) {
				btnPositive.setText(positiveButtonText);
			}
			// set the confirm button
			if (positiveButtonClickListener != null) {
				// The click handlers do not dismiss the dialog themselves; closing it is left to
				// the supplied listener. Without a listener the button has no click handler.
				btnPositive.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						XfVoiceManage.getInstance().stop();
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
			}
			if (positiveNormalBg != null) {
				btnPositive.setBackgroundDrawable(positiveNormalBg);
			}

			// set the cancel button
			TextView btnNegative = (TextView) mContentView.findViewById(R.id.tv_negative);
			if (negativeButtonText != null) {
				btnNegative.setText(negativeButtonText);
			}

			if (negativeButtonClickListener != null) {
				btnNegative.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						XfVoiceManage.getInstance().stop();
						negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}
			if (negativeNormalBg != null) {
				btnNegative.setBackgroundDrawable(negativeNormalBg);
			}
			
			// set the center button
			TextView btnNetural = (TextView) mContentView.findViewById(R.id.tv_neutral);
			if (neturalButtonText != null) {
				btnNetural.setText(neturalButtonText);
			}

			if (neturalButtonClickListener != null) {
				// Like the positive and negative buttons, the neutral button stops speech
				// before calling the listener.
				btnNetural.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						XfVoiceManage.getInstance().stop();
						neturalButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
					}
				});
			}
			// The neutral button shares the positive button's normal background.
			if (positiveNormalBg != null){
				btnNetural.setBackgroundDrawable(positiveNormalBg);
			}

			/** Add the dismiss listener **/
			// Speech is stopped on every dismiss, including by back key.
			dialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					XfVoiceManage.getInstance().stop();
					if (dismissListener != null) {
						dismissListener.onDismiss();
					}
				}
			});

			// set the dialog title
			TextView tv_game_dialog_title = (TextView) mContentView
					.findViewById(R.id.tv_game_dialog_title);
			if (title != null) {
				// A null title leaves the layout's default title text.
				tv_game_dialog_title.setText(title);
			}
			if (titleBg != null) {
				tv_game_dialog_title.setBackgroundDrawable(titleBg);
			}
			// 判断是否需要按钮
			/** 设定Dialog的按钮是否显示 **/
			if (!showButton) {
				// GONE rather than INVISIBLE, so hidden buttons take no space in the layout.
				btnPositive.setVisibility(View.GONE);
				btnNegative.setVisibility(View.GONE);
			}

			/** 设定Dialog的中间按钮是否显示 **/
			if(showNeturalButton){
				btnNetural.setVisibility(View.VISIBLE);
			}else{
				btnNetural.setVisibility(View.GONE);
			}

			// 重新设置文字、按钮等控件的颜色
			if (mGameFontDataEntity != null) {
				// A malformed color is logged and skipped by applyTextColor, so later font
				// settings in this block still apply.
				try {
					// 设置标题文字体颜色
					if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogNpcNameFontColor())) {
						// Each color is applied only when the font data provides a non-blank
						// string.
						applyTextColor(tv_game_dialog_title, mGameFontDataEntity.getDialogNpcNameFontColor());
					}
					// 设置标题字体大小
					if (mGameFontDataEntity.getDialogNpcNameFontSize() > 0) {
						// Sizes are read as scaled pixels and applied only when positive; for
						// example 16 gives 16sp, while 0 keeps the layout's size.
						tv_game_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getDialogNpcNameFontSize());
					}

					// 设置文字体颜色
					if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogContentFontColor())) {
						applyTextColor(tv_content, mGameFontDataEntity.getDialogContentFontColor());
					}
					// 设置字体大小
					if (mGameFontDataEntity.getDialogContentFontSize() > 0) {
						tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getDialogContentFontSize());
					}

					// 设置确认按钮文字体颜色
					if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnOkFontColor())) {
						applyTextColor(btnPositive, mGameFontDataEntity.getDialogBtnOkFontColor());
					}
					// 设置确认按钮文字大小
					if (mGameFontDataEntity.getDialogBtnOkFontSize() > 0) {
						btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getDialogBtnOkFontSize());
					}

					// 设置取消按钮文字体颜色
					if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnCancelFontColor())) {
						applyTextColor(btnNegative, mGameFontDataEntity.getDialogBtnCancelFontColor());
					}
					// 设置取消按钮文字大小
					if (mGameFontDataEntity.getDialogBtnCancelFontSize() > 0) {
						btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getDialogBtnCancelFontSize());
					}

					// 设置中性按钮的参数
					if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnNormalFontColor())) {
						applyTextColor(btnNetural, mGameFontDataEntity.getDialogBtnNormalFontColor());
					}
					// 设置中性按钮文字大小
					if (mGameFontDataEntity.getDialogBtnNormalFontSize() > 0) {
						btnNetural.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getDialogBtnNormalFontSize());
					}

				} catch (Exception e) {

				}
			}

			// The content view is set only after every child view has been configured. The window
			// is then forced to the full screen size in pixels, matching layout_main, so the
			// background tap area covers the whole screen.
			dialog.setContentView(mContentView);
			Window w = dialog.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.width = ScreenUtil.getScreenWidth(context);
			lp.height = ScreenUtil.getScreenHeight(context);
			w.setAttributes(lp);
			return dialog;
		}
	}

	/**
	 * Takes no arguments; it is invoked from the dialog's dismiss listener here and is also
	 * accepted by GameGuardDialog.Builder.
	 */
	public interface DismissListener {
		void onDismiss();
	}

	// 不提供键盘快捷键
	@Override
	public void onProvideKeyboardShortcuts(
			List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
	}
}
