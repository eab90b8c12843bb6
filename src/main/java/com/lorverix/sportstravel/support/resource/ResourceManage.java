/*
 * Loads skin images from files under the active skin's resource folder and caches them as bitmaps
 * and drawables keyed by their relative path. Public getters go through checkBitmapCache or
 * getDrawableResource, which reload an entry if it is missing or recycled. The drawable path
 * builds a BitmapDrawable from the cached bitmap of the same path. Every object ever cached is
 * also added to a tracking list, so releaseBitmap can recycle them all. After releaseBitmap the
 * caches and lists are null and the cached getters return null.
 */
package com.lorverix.sportstravel.support.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源管理
 * 
 */
public class ResourceManage {
	public static String TAG = "bitmapres";

	/**
	 * Holds every bitmap put into the cache, including ones that replaced recycled entries, so
	 * releaseBitmap can recycle all of them.
	 */
	private List<Bitmap> mBitmapList = new ArrayList<>();
	private List<Drawable> mDrawableList = new ArrayList<>();

	/**
	 * Keyed by the path relative to the skin folder only, so a later request for another size gets
	 * the first bitmap decoded for that path.
	 */
	ArrayMap<String, Bitmap> bitmapCache = new ArrayMap<>();
	ArrayMap<String, Drawable> drawableCache = new ArrayMap<>();
	/**
	 * Skin folder name placed between GAME_RESOURCE_PATH and "/Resources/" when building file
	 * paths.
	 */
	private String mSkin;

	public ResourceManage(String Skin) {
		super();
		this.mSkin = Skin;
	}

	/**
	 * Only a bitmap that is live gets recycled and removed; its entry in mBitmapList stays, and
	 * any cached drawable wrapping it is rebuilt on its next request.
	 */
	public void bitmapRecycle(String key) {
		if (bitmapCache.containsKey(key)) {
			Bitmap bitmap = bitmapCache.get(key);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmapCache.remove(key);
				logOut("回收缓存:" + key);
			}
		}
	}

	/**
	 * 获取图片资源
	 * 
	 * @param pFilePath
	 * @param nWidth
	 *            宽
	 * @param nHeigt
	 *            高
	 * @return
	 */
	public Bitmap getBitmapResource(String pFilePath, int nWidth, int nHeigt) {
		return checkBitmapCache(pFilePath, nWidth, nHeigt);
	}

	/**
	 * 获取图片资源
	 * 
	 * @param pFilePath
	 * @param nWidth
	 *            宽
	 * @param nHeigt
	 *            高
	 * @return
	 */
	public Bitmap getBitmapResourceWithDp(String pFilePath, int nWidth, int nHeigt) {
		// Width and height are converted from dp to pixels before the lookup; the cache key is
		// still only the path.
		final Bitmap localBitmap = checkBitmapCache(pFilePath, ScreenUtil.dipTopx(MyApplication.getInstance()
				.getApplicationContext(), nWidth), ScreenUtil.dipTopx(MyApplication.getInstance()
				.getApplicationContext(), nHeigt));
		return localBitmap;
	}

	public Bitmap getBitmapResource(String pFilePath) {
		// A size of 0, 0 means the image is decoded at full size with no scaling.
		return checkBitmapCache(pFilePath, 0, 0);
	}

	/**
	 * 获取bitmap,如有缓存,则从缓存中获取
	 * 
	 * @param pFilePath
	 * @param nWidth
	 * @param nHeigt
	 * @return
	 */
	private Bitmap checkBitmapCache(String pFilePath, int nWidth, int nHeigt) {
		// bitmapCache is null once releaseBitmap has run, so every call then returns null.
		if (bitmapCache != null && pFilePath != null) {
			Bitmap localBitmap = null;
			if (bitmapCache.containsKey(pFilePath)) {
				logOut("使用缓存:" + pFilePath);
				localBitmap = bitmapCache.get(pFilePath);
				// The key exists but the bitmap was recycled elsewhere, so the file is decoded
				// again and the entry replaced.
				if (localBitmap == null || localBitmap.isRecycled()) {
					logOut("添加图片:" + pFilePath);
					localBitmap = getBitmapFromSdCard(pFilePath, nWidth, nHeigt);
					if (localBitmap != null) {
						bitmapCache.put(pFilePath, localBitmap);
						if (mBitmapList != null) {
							mBitmapList.add(localBitmap);
						}
					}
				}
			} else {
				localBitmap = getBitmapFromSdCard(pFilePath, nWidth, nHeigt);
				if (localBitmap != null) {
					logOut("添加图片:" + pFilePath);
					bitmapCache.put(pFilePath, localBitmap);
					if (mBitmapList != null) {
						mBitmapList.add(localBitmap);
					}
				}
			}
			return localBitmap;
		} else {
			return null;
		}
	}

	/**
	 * 添加drawable资源
	 * 
	 * @param pFilePath
	 * @return
	 */
	public Drawable getDrawableResource(String pFilePath) {
		if (drawableCache != null && pFilePath != null) {
			Drawable localDrawable = null;
			if (drawableCache.containsKey(pFilePath)) {
				logOut("使用缓存drawable:" + pFilePath);
				localDrawable = drawableCache.get(pFilePath);
				// A missing entry, or a drawable whose bitmap was recycled, is built again under the
				// same key.
				if (localDrawable == null || (((BitmapDrawable) localDrawable).getBitmap() != null
						&& ((BitmapDrawable) localDrawable).getBitmap().isRecycled())) {
					// Built from the full-size cached bitmap; if that load fails, the drawable
					// wraps a null bitmap, and the check above then keeps it cached as is.
					localDrawable = new BitmapDrawable(MyApplication.getInstance().getApplicationContext()
							.getResources(), getBitmapResource(pFilePath));
					drawableCache.put(pFilePath, localDrawable);
					if (mDrawableList != null) {
						mDrawableList.add(localDrawable);
					}
				}
			} else {
				localDrawable = new BitmapDrawable(MyApplication.getInstance().getApplicationContext().getResources(),
						getBitmapResource(pFilePath));
				logOut("添加drawable:" + pFilePath);
				drawableCache.put(pFilePath, localDrawable);
				if (mDrawableList != null) {
					mDrawableList.add(localDrawable);
				}
			}
			return localDrawable;
		} else {
			return null;
		}
	}

	/**
	 * 从皮肤资源目录读取图片,指定宽高均小于原图时缩放,出错返回null
	 * 
	 * @param pFilePath
	 * @param nWidth
	 * @param nHeigt
	 * @return
	 */
	private Bitmap getBitmapFromSdCard(String pFilePath, int nWidth, int nHeigt) {
		Bitmap localBitmap = null;
		BufferedInputStream bufferedReader = null;
		try {
			// For skin "blue" and path "a/b.png" this reads GAME_RESOURCE_PATH +
			// "blue/Resources/a/b.png".
			String pSrc = Constants.GAME_RESOURCE_PATH + mSkin + "/Resources/" + pFilePath;
			bufferedReader = new BufferedInputStream(new FileInputStream(pSrc));
			BitmapFactory.Options opt = new BitmapFactory.Options();
			if (nWidth > 0 && nHeigt > 0) {
				localBitmap = BitmapFactory.decodeStream(bufferedReader, null, opt);
				// Scales only when both requested sides are smaller than the decoded image, and
				// without keeping the aspect ratio: 800x600 asked as 400x300 is scaled, but asked
				// as 400x700 it is returned at 800x600.
				if (localBitmap != null && (nWidth < localBitmap.getWidth() && nHeigt < localBitmap.getHeight())) {
					Bitmap bitmap = Bitmap.createScaledBitmap(localBitmap, nWidth, nHeigt, false);
					// The full-size original is recycled only when a new bitmap was created.
					if (bitmap != localBitmap) {
						try {
							localBitmap.recycle();
						} catch (Exception e) {
						}
					}
					localBitmap = bitmap;
				}
			} else {
				localBitmap = BitmapFactory.decodeStream(bufferedReader, null, opt);
			}

		} catch (Exception e) {
			// A missing file or decode error gives null; the finally block still closes the
			// stream.
			return null;
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (Exception e) {
				}
			}
		}
		return localBitmap;
	}

	/**
	 * 获取地图图片
	 * 
	 * @param pFilePath
	 * @return
	 */
	public Bitmap getMapBitmap(String pFilePath) {
		Bitmap localBitmap = null;
		BufferedInputStream reader = null;
		try {
			// Takes an absolute path, not one under the skin folder, and is never cached; a blank
			// path returns null without file access.
			if (StringUtil.isNotBlank(pFilePath)) {
				reader = new BufferedInputStream(new FileInputStream(pFilePath));
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				localBitmap = BitmapFactory.decodeStream(reader, null, opt);
			}

		} catch (Exception e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
		return localBitmap;
	}

	public String getFilePath(String pFilePath) {
		String pSrc = Constants.GAME_RESOURCE_PATH + mSkin + "/Resources/" + pFilePath;
		return pSrc;
	}

	public String getSkinPath() {
		String pSrc = Constants.GAME_RESOURCE_PATH + mSkin + "/Resources";
		return pSrc;
	}

	/**
	 * 释放资源
	 */
	public void releaseBitmap() {
		if (mBitmapList != null && mBitmapList.size() > 0) {
			for (int i = 0; i < mBitmapList.size(); i++) {
				if (mBitmapList.get(i) != null) {
					mBitmapList.get(i).recycle();
				}
				Log.i("bitmapRelease", "bitmapRelease");
			}
		}
		if (mDrawableList != null && mDrawableList.size() > 0) {
			for (int i = 0; i < mDrawableList.size(); i++) {
				if (mDrawableList.get(i) != null) {
					// The cast holds because getDrawableResource only ever stores BitmapDrawable
					// instances.
					Bitmap bitmap = ((BitmapDrawable) mDrawableList.get(i)).getBitmap();
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						Log.i("drawableRelease", "drawableRelease");
					}
				}
			}
		}
		System.gc();

		// Nulling the lists and maps makes the instance unusable afterwards: the getters return
		// null.
		mBitmapList.clear();
		mBitmapList = null;
		mDrawableList.clear();
		mDrawableList = null;
		bitmapCache.clear();
		bitmapCache = null;
		drawableCache.clear();
		drawableCache = null;
	}

	/**
	 * 按设定的宽高等比例缩放图片
	 * 
	 * @param nWidth
	 * @param nHeigt
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int nWidth, int nHeigt) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		// For a 2000x1000 image and target 500x400: scaleHeight is 500, 1000/500 rounds to 2,
		// 2000/500 is 4, so 4 is returned. Both sides are divided by the larger target side.
		if (height > nHeigt || width > nWidth) {

			int scaleHeight = nHeigt > nWidth ? nHeigt : nWidth;

			inSampleSize = Math.round((float) height / (float) scaleHeight);

			final int scaleWidth = Math.round((float) width / (float) scaleHeight);
			inSampleSize = inSampleSize > scaleWidth ? inSampleSize : scaleWidth;
		}
		return inSampleSize;
	}

	public void logOut(String msg) {
		Log.i("bitmapres", msg);
	}

}
