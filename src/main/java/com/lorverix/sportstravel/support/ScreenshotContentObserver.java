/*
 * Detects screenshots by watching external MediaStore images. Each change queries all images
 * newest-modified first. It reports through the ScreenshotListener only when the image count has
 * grown and the newest image was added under 1.5 s ago, has "screenshot" in its lowercased path,
 * and is no wider than the screen. getInstance must be called with a context before startObserve;
 * stopObserve unregisters and clears the instance, so the next getInstance builds a new one.
 */
package com.lorverix.sportstravel.support;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import com.lorverix.sportstravel.common.utils.ScreenUtil;

/**
 * 用于监听截图事件
 */

public class ScreenshotContentObserver extends ContentObserver {

    /**
     * startObserve and stopObserve act on this field, so calling either one before getInstance
     * throws NullPointerException.
     */
    private static ScreenshotContentObserver instance;
    private Context mContext;
    private ScreenshotListener mScreenshotListener;
    /**
     * Image count seen at the previous change; 0 means no baseline has been set yet.
     */
    private int imageNum;

    private ScreenshotContentObserver(Context context) {
        // With a null Handler, onChange runs directly on the thread that delivers the change
        // instead of being posted to a Looper.
        super(null);
        this.mContext = context;
    }

    public static void startObserve() {
        instance.register();
    }

    /**
     * The context from the first call is kept for the instance's life; later calls ignore their
     * argument.
     */
    public static ScreenshotContentObserver getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenshotContentObserver(context);
        }
        return instance;
    }

    public static void stopObserve() {
        instance.unregister();
        instance = null;
    }

    private void register() {
        // notifyForDescendants is false, so only changes reported on this exact URI are observed.
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this);
    }

    private void unregister() {
        mContext.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.i("contentObserver", "onChange");
        Cursor cursor = null;
        String[] mediaProjections = {MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.DATA};
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaProjections,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (null == cursor) {
                return;
            }
            int count = cursor.getCount();
            // The first change sets the baseline and still goes on to check the newest image.
            // After that, an equal or lower count updates the baseline and returns, so only growth
            // is examined: a count going from 120 to 121 proceeds, and from 121 to 120 returns.
            if (this.imageNum == 0) {
                this.imageNum = count;
            } else if (this.imageNum >= count) {
                this.imageNum = count;
                return;
            }
            this.imageNum = count;
            // Only the newest-modified row is inspected, and all three checks must pass before
            // reporting.
            if (cursor.moveToFirst()) {
                String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                if (matchAddTime(dateAdded) && matchPath(imagePath) && matchSize(imagePath)) {
                    doReport(imagePath);
                }
            }
        } catch (Exception e) {
            // Failures while querying or checking, such as a missing column or a null path, are
            // logged and dropped, so the observer stays registered.
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean matchAddTime(long date) {
        long currentTimeMillis = System.currentTimeMillis();
        // DATE_ADDED is in seconds, so it is scaled to milliseconds. An image added at 1,000 s,
        // checked at 1,001,200 ms, gives 1,200 ms and falls under the 1,500 ms window.
        long imgTimeMillis = date * 1000;
        Log.i("contentObserver", String.valueOf(currentTimeMillis - imgTimeMillis));
        // A date ahead of the clock gives a negative difference and also passes.
        return System.currentTimeMillis() - imgTimeMillis < 1500;
    }

    private boolean matchSize(String imgPath) {
        int  width = ScreenUtil.getScreenWidth(mContext);
        int height = ScreenUtil.getScreenHeight(mContext);
        BitmapFactory.Options tag = new BitmapFactory.Options();
        // Only the image bounds are decoded into outWidth and outHeight, with no pixels allocated.
        // A file that cannot be decoded leaves outWidth at -1, which passes the width check.
        tag.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, tag);
        Log.i("contentObserver","width:"+width+",outWidth:"+tag.outWidth+",height:"+height+",outHeight:"+tag.outHeight);
        // Only width is compared and height is just logged, so on a 1080-wide screen any image up
        // to 1080 pixels wide passes.
        return width >= tag.outWidth;
    }

    private boolean matchPath(String imgPath) {
        // Matching ignores case, so a path containing "Screenshots" or "screenshot_" matches.
        String tag = imgPath.toLowerCase();
        Log.i("contentObserver", tag);
        return tag.contains("screenshot");
    }

    private void doReport(String imgPath) {
        Log.i("contentObserver", "截图成功");
        if (mScreenshotListener != null) {
            // This runs on the observer's callback thread, which is not necessarily the main
            // thread.
            mScreenshotListener.screenshotDone();
        }
    }

    public void setScreenShotListener(ScreenshotListener mScreenshotListener) {
        this.mScreenshotListener = mScreenshotListener;
    }

    public interface ScreenshotListener {

        void screenshotDone();
    }
}
