/*
 * Loads bitmaps from the app's assets, or from a per-bigId folder under
 * Constants.GAME_RESOURCE_PATH, and puts them on views. It wraps them in StateListDrawables for
 * normal and pressed looks, or in NinePatchDrawables when a bitmap carries a nine-patch chunk. The
 * assetsUiSetting overloads fill in defaults (no pressed id, resid -1) and pass them to the
 * four-argument form. That form fetches bitmaps through ResourceManage and falls back to a
 * resource id. releaseImageViewResource recycles an ImageView's bitmap, and the bitmap setters
 * return early on recycled bitmaps.
 */
package com.lorverix.sportstravel.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.support.resource.ResourceManage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetsUtils {
	private static List<Bitmap> mBitmapList = new ArrayList<Bitmap>();

	/**
	 * Opens filename relative to the assets root. On IOException it prints the trace and returns
	 * null; a stream that cannot be decoded also yields null.
	 */
	public static Bitmap getBitmapFromAssets(Context context, String filename) {
		AssetManager am = context.getResources().getAssets();
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			is = am.open(filename);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * The path is GAME_RESOURCE_PATH + bigId + "/" + filename, so bigId "a1" with "btn.png" gives
	 * GAME_RESOURCE_PATH + "a1/btn.png". The constant must therefore end with its own separator.
	 * Returns null when the file is missing or cannot be decoded.
	 */
	public static Bitmap getBitmapFromSdCard(Context context,String bigId , String filename) {
		String sdPath = Constants.GAME_RESOURCE_PATH + bigId + "/" + filename;
		File sdBitmap = new File(sdPath);
		Bitmap btp = null;
		if (sdBitmap.exists()) {
			btp = BitmapFactory.decodeFile(sdPath);
		}
		return btp;
	}

	/**
	 * Only delegates to the SD-card lookup; assets are not consulted here.
	 */
	public static Bitmap getBitmapResource(Context context,String bigId , String filename) {
		return getBitmapFromSdCard(context, bigId, filename);
	}

	/**
	 * Leaves the view unchanged if btpNor is null or recycled, or if btpPre is recycled. The
	 * pressed look needs both the pressed and enabled states; every other state shows btpNor.
	 */
	public static void setImageViewBitmap(ImageView view, Bitmap btpNor,
			Bitmap btpPre) {
		if (btpNor == null) {
			return;
		}
		if (btpNor.isRecycled()) {
			return;
		}
		if (btpPre != null) {
			if (btpPre.isRecycled()) {
				return;
			}
		}
		StateListDrawable sel_up_normal = new StateListDrawable();
		sel_up_normal
				.addState(
						new int[] { android.R.attr.state_pressed,
								android.R.attr.state_enabled },
						new BitmapDrawable(btpPre));
		sel_up_normal.addState(new int[] { android.R.attr.state_enabled },
				new BitmapDrawable(btpNor));
		sel_up_normal.addState(new int[] {}, new BitmapDrawable(btpNor));
		view.setImageDrawable(sel_up_normal);
	}

	/**
	 * The pressed entry is added only when btpPre is non-null, so without one the view shows
	 * btpNor in every state.
	 */
	public static void setViewBackgroundBitmap(View view, Bitmap btpNor,
			Bitmap btpPre) {
		if (btpNor == null) {
			return;
		}
		if (btpNor.isRecycled()) {
			return;
		}
		if (btpPre != null) {
			if (btpPre.isRecycled()) {
				return;
			}
		}

		StateListDrawable sel_up_normal = new StateListDrawable();
		// The first matching state wins, so the pressed state goes before the catch-all ones.
		if (btpPre != null) {
			sel_up_normal
					.addState(
							new int[] { android.R.attr.state_pressed,
									android.R.attr.state_enabled },
							new BitmapDrawable(btpPre));
		}
		sel_up_normal.addState(new int[] {}, new BitmapDrawable(btpNor));
		sel_up_normal.addState(new int[] { android.R.attr.state_enabled },
				new BitmapDrawable(btpNor));
		view.setBackground(sel_up_normal);
	}

	/**
	 * The negated state makes entry match whenever the view is not pressed. setClickable(true)
	 * lets a touch put the view into the pressed state so entryPress can appear.
	 */
	public static void setViewBackgroundDrawable(View view, Drawable entry,
			Drawable entryPress) {
		if (entry == null) {
			return;
		}

		StateListDrawable sel_up_normal = new StateListDrawable();
		
		sel_up_normal.addState(new int[] { -android.R.attr.state_pressed }, entry);
		if (entryPress != null) {
			sel_up_normal	.addState(new int[] { android.R.attr.state_pressed },entryPress);
		}
		view.setClickable(true);
		view.setBackground(sel_up_normal);
	}

	/**
	 * 回收图像控件当前显示的位图
	 * 
	 * @param view
	 */
	public static void releaseImageViewResource(ImageView view) {
		if (view == null) {
			return;
		}
		// Only a plain BitmapDrawable is recycled; a StateListDrawable such as the one
		// setImageViewBitmap installs is left alone. After recycling, the view still holds the
		// recycled bitmap as its drawable.
		Drawable drawable = view.getDrawable();
		if (drawable != null
				&& drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				Log.i("imageview_gc", "gc" + view.getId());
			}
		}
	}

	/**
	 * The background is set only when the bitmap carries a valid nine-patch chunk; otherwise it
	 * stays as it was. The drawable gets empty padding and no source name.
	 */
	public static void setViewBackgroundNinePatchBitmap(View view, Bitmap btp) {
		if (btp == null) {
			return;
		}
		byte[] chunk = btp.getNinePatchChunk();
		if (NinePatch.isNinePatchChunk(chunk)) {
			view.setBackgroundDrawable(new NinePatchDrawable(btp, chunk,
					new Rect(), null));
		}
	}

	/**
	 * Returns null both for null input and for a bitmap without a nine-patch chunk.
	 */
	public static Drawable getBackgroundNinePatchDrawable(Bitmap btp) {
		if (btp == null) {
			return null;
		}
		byte[] chunk = btp.getNinePatchChunk();
		if (NinePatch.isNinePatchChunk(chunk)) {
			return new NinePatchDrawable(btp, chunk, new Rect(), null);
		}
		return null;
	}

	public static void assetsUiSetting(ImageView view, String bigId,
			ResourceManage mResourceManage) {
		assetsUiSetting(view, bigId, null, mResourceManage);
	}

	public static void assetsUiSetting(ImageView view, String bigId,
			String btnBigIdSelect, ResourceManage mResourceManage) {
		assetsUiSetting(view, bigId, btnBigIdSelect, -1, mResourceManage);
	}

	/**
	 * If bigId is blank or its lookup returns null, resid is applied unless it is -1 (the
	 * overloads' default) or 0. Otherwise the normal bitmap is shown, with a pressed state only
	 * when a pressed bitmap is found.
	 */
	public static void assetsUiSetting(ImageView view, String bigId,
			String btnBigIdSelect, int resid, ResourceManage mResourceManage) {
		// Without a manager the view is not touched, even when resid is given.
		if (mResourceManage == null) {
			return;
		}
		Bitmap btpNor = null, btpPre = null;
		if (StringUtil.isNotBlank(bigId)) {
			btpNor = mResourceManage.getBitmapResource(bigId);
		}
		if (StringUtil.isBlank(bigId) || btpNor == null) {
			if (resid != -1 && resid != 0) {
				view.setImageResource(resid);
			}
		} else {
			if (StringUtil.isNotBlank(btnBigIdSelect)) {
				btpPre = mResourceManage.getBitmapResource(btnBigIdSelect);
			}
			// When MyObjectUtils.isNotEmpty accepts btpPre, a pressed/normal state list is used;
			// otherwise only the normal bitmap is set.
			if (MyObjectUtils.isNotEmpty(btpPre)) {
				setImageViewBitmap(view, btpNor, btpPre);
			} else {
				view.setImageBitmap(btpNor);
			}
		}
	}

}
