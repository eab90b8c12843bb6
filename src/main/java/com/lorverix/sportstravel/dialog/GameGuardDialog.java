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
 * Prompt dialog with a title, an image, HTML content and one neutral button that always dismisses
 * it.
 */
public class GameGuardDialog extends Dialog {

	public GameGuardDialog(Context context) {
		super(context);
	}

	public GameGuardDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static class Builder {
		private String title;
		private String content;
		private String imgUrl;
		private GameDialog.DismissListener dismissListener;
		private Drawable contentBg;
		private Drawable buttonBg;
		private ImageView imagePic = null;
		private ResourceManage mResourceManage;
		private Context context;
		private GameFontDataEntity mGameFontDataEntity;
		
		public Builder(Context context) {
			this.context = context;
		}

        /**
		 * Set the Dialog title
		 * @param title
		 * @return this Builder object to allow for chaining of calls to set methods
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}


		/**
		 * Set the Dialog content
		 * @param content
		 * @return this Builder object to allow for chaining of calls to set methods
		 */
		public Builder setContent(String content) {
			this.content = content;
			return this;
		}

		/**
		 * Set the Dialog ImageUrl
		 * @param imgUrl
		 * @return this Builder object to allow for chaining of calls to set methods
		 */
		public Builder setImageUrl(String imgUrl) {
			this.imgUrl = imgUrl;
			return this;
		}

		/**
		 * 设置对话内容背景
		 * @param bg  drawable
		 * @return this Builder object to allow for chaining of calls to set methods
		 */
		public Builder setContentBg(Drawable bg) {
			this.contentBg = bg;
			return this;
		}
		
		/**
		 * 设置对话框Neutral按钮的背景
		 * @param bg
		 * @return this Builder object to allow for chaining of calls to set methods
		 */
		public Builder setButtonBg(Drawable bg) {
			this.buttonBg = bg;
			return this;
		}

		/**
		 * 设置关闭的监听
		 * @param listener
		 * @return this Builder object to allow for chaining of calls to set methods
		 */
		public Builder setDismissListener(GameDialog.DismissListener listener) {
			this.dismissListener = listener;
			return this;
		}

		/** 设置ResourceManage
		 *
		 * */
		public Builder setResourceManage(ResourceManage resourceManage){
			this.mResourceManage = resourceManage;
			return this;
		}
		
		/**
		 * 设置字体
		 * */
		public Builder setFontData(GameFontDataEntity mGameData){
			this.mGameFontDataEntity = mGameData;
			return this;
		}
		
		/**
		 * Creates a GameGuardDialog with the arguments supplied to this builder.
		 */
		public GameGuardDialog create() {
			final GameGuardDialog dialog = new GameGuardDialog(context,R.style.Dialog);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.dialog_game_guard, null);

			FrameLayout dialog_main = (FrameLayout) view.findViewById(R.id.layout_dialog_main);
			//宽度 = 屏幕宽度 - 80dp
			int width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dipTopx(context,80);
			LinearLayout.LayoutParams dialog_main_params = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT);
			dialog_main.setLayoutParams(dialog_main_params);

			//设置标题
			TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
			if (StringUtil.isNotBlank(title)){
				tv_dialog_title.setText(title);
			}

			imagePic = (ImageView) view.findViewById(R.id.img_center);
			LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams)imagePic.getLayoutParams();
			// Image width is the card width minus 24dp; its height keeps a 790:426 aspect, e.g.
			// width 768 gives 768 * 426 / 790 = 414 (integer division truncates).
			mLayoutParams.width = width - ScreenUtil.dipTopx(context,24);
			mLayoutParams.height = (mLayoutParams.width * 426) / 790;
			imagePic.setLayoutParams(mLayoutParams);
			// The image loads only when a ResourceManage is supplied; imgUrl is resolved to a
			// local file path through it.
			if (mResourceManage!=null && StringUtil.isNotBlank(imgUrl)){
				// Decoding at a fixed 525x280 and skipping the memory cache keeps large images
				// from staying in memory after the dialog closes.
				Glide.with(context).load(mResourceManage.getFilePath(imgUrl)).override(525,280).skipMemoryCache(true).into(imagePic);
			}

			LinearLayout layout_dialog_content = (LinearLayout) view.findViewById(R.id.layout_dialog_content);
			if (contentBg != null){
				layout_dialog_content.setBackgroundDrawable(contentBg);
			}

			TextView tv_dialog_content = (TextView) view.findViewById(R.id.tv_dialog_content);
			if (StringUtil.isNotBlank(content)){
				// The plain text set first is overwritten right away by the HTML-parsed version
				// below.
				tv_dialog_content.setText(content);
				// The flags overload of Html.fromHtml exists only from API 24; older versions need
				// the single-argument form.
				if (Build.VERSION.SDK_INT >= 24){
					tv_dialog_content.setText(Html.fromHtml(content,0));
				}else{
					tv_dialog_content.setText(Html.fromHtml(content));
				}
			}

			TextView tv_neturl = (TextView) view.findViewById(R.id.tv_neutral);
			if (buttonBg != null){
				tv_neturl.setBackgroundDrawable(buttonBg);
			}
			// The neutral button always dismisses, so the dismiss listener is the single place
			// callers learn the dialog closed.
			tv_neturl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			if (dismissListener != null){
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						dismissListener.onDismiss();
					}
				});
			}
			
			// 重新设置文字、按钮等控件的颜色
			if (mGameFontDataEntity != null) {
				// A malformed color is logged and skipped by applyTextColor, so later font
				// settings in this block still apply.
				try {
					// 设置标题文字体颜色
					if (StringUtil.isNotBlank(mGameFontDataEntity.getPromptTitleFontColor())) {
						GameDialog.Builder.applyTextColor(tv_dialog_title, mGameFontDataEntity.getPromptTitleFontColor());
					}
					// 设置标题字体大小
					if (mGameFontDataEntity.getPromptTitleFontSize() > 0) {
						tv_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getPromptTitleFontSize());
					}

					// 设置文字体颜色
					if (StringUtil.isNotBlank(mGameFontDataEntity.getPromptContentFontColor())) {
						GameDialog.Builder.applyTextColor(tv_dialog_content, mGameFontDataEntity.getPromptContentFontColor());
					}
					// 设置文字大小
					if (mGameFontDataEntity.getPromptContentFontSize() > 0) {
						tv_dialog_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getPromptContentFontSize());
					}

					// 设置中性按钮的文字颜色
					if (StringUtil.isNotBlank(mGameFontDataEntity.getDialogBtnNormalFontColor())) {
						GameDialog.Builder.applyTextColor(tv_neturl, mGameFontDataEntity.getDialogBtnNormalFontColor());
					}
					// 设置中性按钮文字大小
					if (mGameFontDataEntity.getDialogBtnNormalFontSize() > 0) {
						tv_neturl.setTextSize(TypedValue.COMPLEX_UNIT_SP,mGameFontDataEntity.getDialogBtnNormalFontSize());
					}

				} catch (Exception e) {

				}
			}

			dialog.setContentView(view);
			Window dialogWindow = dialog.getWindow();

			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// A negative y offset of 25dp shifts the window upward from its default centered
			// position.
			lp.y = ScreenUtil.dipTopx(context, -25);
			dialogWindow.setAttributes(lp);
			return dialog;
		}

	}


}
