/*
 * Static Android helpers with no shared mutable state: network and Wi-Fi queries, date and size
 * formatting and parsing, bitmap scaling, capture and saving, file download and lookup under
 * external storage, clipboard access, alpha animations, view and window sizing, RecyclerView and
 * banner setup, and APK installation. Each method works on its own arguments, and TAG is the only
 * shared field. A few form chains: savePicToPhone and savePicToSDCard build a directory and call
 * savePic, the check methods call checkFileExist, getEditTime relies on getIntervalDay,
 * checkInstallPermission ends in autoInstall, and downloadFile and copyAssest2SD close their
 * streams through closeQuietly.
 */
package com.lorverix.sportstravel.common.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Tools {
    /**
     * Log tag used by every Log.d call in this class.
     */
    public static final String TAG = "Tools";

    /**
     * 获取随机数（包括start和end）
     */
    public static int getRandom(int start, int end) {
        // A new Random is created on each call. Both ends are inclusive and their order does not
        // matter: getRandom(5, 2) takes the second branch and returns 2 + nextInt(4), a value from
        // 2 to 5; equal arguments return that value.
        Random random = new Random();
        if (end > start) {
            return start + random.nextInt(end - start + 1);
        } else if (end < start) {
            return end + random.nextInt(start - end + 1);
        } else return start;
    }

    /**
     * 获取当前的网络状态 ：
     *
     * @return "WIFI"：WIFI网络, "GPRS"：移动网络, ""：无网络
     */
    public static String getAPNType(Context context) {
        // A mobile connection gives "GPRS" and Wi-Fi gives "WIFI". No active network, or an active
        // network of another type such as ethernet, leaves the empty string.
        String netType = "";
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = "GPRS";
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "WIFI";
        }
        return netType;
    }


    /**
     * 获取当前连接的wifi强度等级
     *
     * @param numLevels 信号等级的数量
     */
    public static int getWifiRssi(Context context, int numLevels) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A null BSSID means the device is not associated with an access point. Otherwise
        // calculateSignalLevel maps the RSSI onto 0 to numLevels - 1, so 0 is returned both for
        // the weakest level and for no connection.
        if (!(wifiInfo.getBSSID() == null)) {
            return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numLevels);
        } else {
            return 0;//代表信号差，或者未连接上信号
        }
    }

    /**
     * 开启或者关闭 移动网络
     */
    public static boolean setMobileDataEnabled(Context context, boolean pEnabled) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // The method is looked up by reflection on the manager's runtime class. If it is
            // absent or invoke throws, the exception is printed and false is returned, so true
            // only means the invocation completed.
            Method mMethod = cm.getClass().getDeclaredMethod("setMobileDataEnabled", boolean.class);
            mMethod.invoke(cm, pEnabled);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 弹出Toast消息
     */
    public static void toast(Context context, String msg) {
        // Short duration here; toastLong below uses LENGTH_LONG.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }

    /**
     * 获取AndroidManifest.xml（application）设置值
     *
     * @param context Context
     * @param metaKey String
     * @return String
     */
    public static String getMetaDate(Context context, String metaKey) {
        String resulTvt = "";
        try {
            // Reads the application's meta-data entries from the manifest. A missing key or a
            // value not stored as a string gives null from Bundle.getString, so "" is returned. If
            // the application has no meta-data at all, metaData is null, and the resulting
            // NullPointerException is caught, also giving "".
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                String temp = appInfo.metaData.getString(metaKey);
                if (temp != null) {
                    resulTvt = temp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resulTvt;
    }


    //获取当前的年月日
    public static int getYear() {
        // Each getter below builds a fresh Calendar in the default time zone and locale at the
        // moment of the call.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH is zero-based, so January (0) is returned as 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getWeek() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }


    /**
     * 获取两个日期间的间隔天数，针对两个Date数据
     */
    public static int getIntervalDay(Date dateStar, Date dateEnd) {
        // Both dates are reset to local midnight before subtracting, so only calendar days count.
        // A start on Monday at 23:50 and an end on Tuesday at 00:10 give 1, not 0. The result is
        // positive when dateEnd is later and negative when it is earlier.
        Calendar calendarStar = Calendar.getInstance();
        calendarStar.setTime(dateStar);
        calendarStar.set(Calendar.HOUR_OF_DAY, 0);
        calendarStar.set(Calendar.MINUTE, 0);
        calendarStar.set(Calendar.SECOND, 0);
        calendarStar.set(Calendar.MILLISECOND, 0);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(dateEnd);
        calendarEnd.set(Calendar.HOUR_OF_DAY, 0);
        calendarEnd.set(Calendar.MINUTE, 0);
        calendarEnd.set(Calendar.SECOND, 0);
        calendarEnd.set(Calendar.MILLISECOND, 0);

        // 1000 * 60 * 60 * 24 = 86,400,000 ms per day, which fits in an int. The long difference
        // is divided first and then cast.
        long absDay = (calendarEnd.getTime().getTime() - calendarStar.getTime().getTime()) / (1000 * 60 * 60 * 24);
        return (int) absDay;
    }

    /**
     * 将日期转换为timestamp
     *
     * @param str 日期字符串
     * @param pattern 日期格式
     * @return    日期字符串对应的时间戳
     */
    public static long getTime(String str, String pattern) {
        // Parsing uses the default locale and time zone. An unparseable string is logged and
        // returns 0, which cannot be told apart from the epoch itself. An invalid pattern throws
        // IllegalArgumentException from the constructor, and that is not caught here.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date dt2 = null;
        try {
            dt2 = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return dt2.getTime();
    }

    /**
     * Formats a millisecond timestamp relative to today. Within the last three calendar days it
     * gives "今天", "昨天" or "前天" followed by HH:mm. Older timestamps give MM-dd. Day distance comes
     * from getIntervalDay, measured from the timestamp to now.
     */
    public static String getEditTime(long time) {
        Date date = new Date(time);
        Date dateEnd = new Date(System.currentTimeMillis());

        int f = getIntervalDay(date, dateEnd);

        String desc = "";
        // f counts calendar days back from today. A timestamp in the future gives a negative f,
        // which passes f < 3 but matches no case, so only "HH:mm" is returned.
        if (f < 3) {
            switch (f) {
                case 0:// day
                    desc = "今天 ";
                    break;
                case 1:
                    desc = "昨天 ";
                    break;
                case 2:
                    desc = "前天 ";
                    break;
            }
            int h = date.getHours();
            String s_h = String.valueOf(h);
            // Pads to two digits: hour 9 becomes "09", minute 5 becomes "05".
            if (h < 10) {
                s_h = "0" + h;
            }

            int m = date.getMinutes();
            String s_min = String.valueOf(m);
            if (m < 10) {
                s_min = "0" + m;
            }

            desc = desc + s_h + ":" + s_min;
        } else {
            // Date.getMonth is zero-based. No year is shown, so 5 March of any earlier year
            // formats as "03-05".
            int month = date.getMonth() + 1;
            String s_month = String.valueOf(month);
            if (month < 10) {
                s_month = "0" + month;
            }

            int day = date.getDate();
            String s_day = String.valueOf(day);
            if (day < 10) {
                s_day = "0" + day;
            }

            desc = s_month + "-" + s_day;
        }
        return desc;
    }

    /**
     * 文件大小格式化
     */
    public static String getChangeSize(long size) {
        // Sizes of 1024 × 1024 and above are shown in MB, sizes of 1024 and above in KB, and
        // anything smaller as the raw byte count with "B". For example, 1536 gives 1.5, formatted
        // "1.50" and trimmed to "1.5KB"; 2048 gives "2.00", trimmed to "2KB"; 500 gives "500B".
        String tvSize = "";
        int type = 0;
        double size1000 = 0;
        if (size >= 1024 * 1024) {
            size1000 = (double) size / (1024 * 1024);
            type = 1;
        } else if (size >= 1024) {
            size1000 = (double) size / (1024);
            type = 2;
        } else
            size1000 = 0;
        // String.format follows the default locale. The trimming below runs only when the decimal
        // separator is a dot; with a comma separator the two decimals are kept.
        String volume = String.format("%.2f", size1000);
        int index = volume.indexOf(".");
        if (index > 0) {
            // The first test drops ".00" entirely. The second looks only at the last digit and
            // drops a single trailing zero.
            if (volume.substring(index + 1, volume.length()).equals("00")) {
                volume = volume.substring(0, index);
            } else if (volume.substring(index + 2, volume.length()).equals("0")) {
                volume = volume.substring(0, index + 2);
            }
        }
        switch (type) {
            case 1:
                tvSize = volume + "MB";
                break;
            case 2:
                tvSize = volume + "KB";
                break;
            default:
                tvSize = size + "B";
        }
        return tvSize;
    }

    /**
     * 文件大小格式化
     */
    public static long getChangeSize(String size) {

        // Converts a size string back to bytes using the number before the last unit letter.
        // "1.5M" gives 1.5 × 1048576 = 1572864, "2K" gives 2048, and "300B" or "300" gives 300.
        // Letters are tried in the order M, m, K, k, B, b, so "1.5MB" is caught by M and "1.5KB"
        // by K.
        long getSize = 0;
        if (size == null || size.equals("")) {
            return 0;
        }

        int indexM = size.lastIndexOf("M");
        // The index must be above 0, so a unit letter with no number before it falls through to
        // the later checks. Null or empty input returns 0. Any remaining text that Double.valueOf
        // or Long.valueOf cannot parse throws NumberFormatException to the caller; the byte
        // branches parse as long, so "1.5B" throws.
        if (indexM > 0) {
            double curSize = Double.valueOf(size.substring(0, indexM)) * 1024 * 1024;
            getSize = (long) curSize;
        } else {
            int indexm = size.lastIndexOf("m");
            if (indexm > 0) {
                double curSize = Double.valueOf(size.substring(0, indexm)) * 1024 * 1024;
                getSize = (long) curSize;
            } else {
                int indexK = size.lastIndexOf("K");
                if (indexK > 0) {
                    double curSize = Double.valueOf(size.substring(0, indexK)) * 1024;
                    getSize = (long) curSize;
                } else {
                    int indexk = size.lastIndexOf("k");
                    if (indexk > 0) {
                        double curSize = Double.valueOf(size.substring(0, indexk)) * 1024;
                        getSize = (long) curSize;
                    } else {
                        int indexB = size.lastIndexOf("B");
                        if (indexB > 0) {
                            getSize = Long.valueOf(size.substring(0, indexB));
                        } else {
                            int indexb = size.lastIndexOf("b");
                            if (indexb > 0) {
                                getSize = Long.valueOf(size.substring(0, indexb));
                            } else {
                                getSize = Long.valueOf(size);
                            }
                        }
                    }
                }
            }
        }
        return getSize;
    }

    /**
     * 缩小图片
     *
     * @param bitmap
     * @param w      width
     * @param h      height
     */
    public static Bitmap zoomImage(Bitmap bitmap, double w, double h) {
        // The input is returned unchanged only when both sides are below the target. Otherwise
        // each axis is scaled on its own to exactly w × h, so the aspect ratio can change and one
        // axis can grow. For example, 200 × 100 scaled to 100 × 100 gives sx 0.5 and sy 1.0.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (width < w && height < h) {
            return bitmap;
        }
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float sx = (float) w / width;
        float sy = (float) h / height;
        // 设置缩放比例
        matrix.postScale(sx, sy);
        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        Bitmap bitmapScale = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
        return bitmapScale;
    }


    /**
     * 截取屏幕
     */
    public static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // Enabling and building the decor view's drawing cache yields a bitmap of the whole
        // window. The result is created from that cache bitmap before destroyDrawingCache releases
        // the cache, so this order must be kept.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取屏幕长和高
        int width = b1.getWidth();
        int hidth = b1.getHeight();
        Bitmap b = Bitmap.createBitmap(b1, 0, 0, width, hidth);
        view.destroyDrawingCache();
        Log.d(TAG, "b1.getHeight() = " + b1.getHeight() + " : b1.getWidht = " + b1.getWidth());
        return b;
    }


    /**
     * 判断SD卡是否存在
     */
    public static boolean isExitSD() {
        String status = Environment.getExternalStorageState(); // 判断ＳＤ卡存在与否！
        // Only MEDIA_MOUNTED counts. A read-only mount or a removed card returns false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 以覆盖方式保存图片到android手机中
     */
    public static boolean savePicToPhone(Activity activity, Bitmap bitmap, String fileName) {
        // The path is the app's private data directory, built from the package name. The file goes
        // directly into it, with no subdirectory.
        String path = "/data/data/" + activity.getPackageName();
        return savePic(bitmap, path, fileName);
    }

    /**
     * 以覆盖方式保存图片到SD中
     */
    public static boolean savePicToSDCard(Bitmap bitmap, String fileName) {
        // The file goes directly into the external storage root.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        return savePic(bitmap, path, fileName);
    }

    /**
     * 以覆盖方式保存图片
     */
    public static boolean savePic(Bitmap bitmap, String path, String fileName) {
        try {
            // The default FileOutputStream mode truncates an existing file of the same name. The
            // data is always JPEG at quality 60, whatever extension fileName carries. A missing
            // directory raises FileNotFoundException, and the method returns false.
            FileOutputStream fos = new FileOutputStream(path + "/" + fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            Log.d(TAG, "savePic FileNotFoundException:" + e.getMessage());
            return false;
        } catch (IOException e) {
            Log.d(TAG, "savePic IOException:" + e.getMessage());
            return false;
        }
    }

    /**
     * 检查android手机中指定图片文件是否存在
     */
    public static boolean checkFileExistInPhone(Activity activity, String fileName) {
        String path = "/data/data/" + activity.getPackageName();
        return checkFileExist(path, fileName);
    }

    /**
     * 检查SD卡中指定图片文件是否存在
     */
    public static boolean checkFileExistInSD(String fileName) {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        return checkFileExist(path, fileName);
    }

    /**
     * 检查指定图片文件是否存在
     */
    public static boolean checkFileExist(String path, String fileName) {
        File isFileExist = null;
        path = path + "/" + fileName;
        Log.d(TAG, path);
        isFileExist = new File(path);
        // Only existence is checked, so a directory with that name also returns true.
        if (!isFileExist.exists()) {
            Log.d(TAG, "SD卡不存在");
            return false;
        } else {
            Log.d(TAG, "SD卡已插入");
            return true;
        }

    }

    /**
     * 获取手机内部存储可用大小
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // blockSize is a long, so the int block count is widened and the product is computed in
        // long arithmetic. Sizes above 2 GB therefore do not overflow.
        long blockSize = stat.getBlockSize();
        return stat.getAvailableBlocks() * blockSize;

    }

    /**
     * 获取sd卡剩余大小
     */
    public static long getExternalStorageRemainSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        return stat.getAvailableBlocks() * blockSize;
    }


    /**
     * 返回获取http请求的内容
     */
    public static String getHttpContext(String strUrl) {
        String result = "";
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are 5 seconds each.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            // Only status 200 reads the body. Any other status, and any exception such as a
            // malformed URL or a timeout, returns "".
            if (200 == code) {
                connection.setInstanceFollowRedirects(true);
                connection.connect();
                InputStream is = connection.getInputStream();
                // The whole body is collected in memory in 1 KB reads. It is then decoded with the
                // platform default charset, whatever charset the response declares.
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                try {
                    int len = is.read(buffer);
                    while (len != -1) {
                        bao.write(buffer, 0, len);
                        len = is.read(buffer);
                    }
                    buffer = bao.toByteArray();
                    result = new String(buffer);
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                } finally {
                    bao.close();
                }
            }
            return result;
        } catch (Exception e) {
            Log.d(TAG, "getHttpContext:" + e.getMessage());
            return result;
        } finally {
            // Because finally runs after the return value is computed, the connection is
            // disconnected on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 获取ip地址
     */
    public static String getIp(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        boolean wifiEnabled = wifiManager.isWifiEnabled();
        if (!wifiEnabled) {
            return "0.0.0.0";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        StringBuilder ip = new StringBuilder();
        //由于wifiInfo返回的是int型数字，需要进行转换
        ip.append((ipAddress & 0xFF)).append(".").append(
                ((ipAddress >> 8) & 0xFF)).append(".").append(
                ((ipAddress >> 16) & 0xFF)).append(".").append(
                ((ipAddress >> 24) & 0xFF));
        return ip.toString();
    }

    /**
     * 根据带有固定符号的字符，以及索引获取其中的值
     *
     * @param context
     * @param index   索引值
     * @param symobol
     */
    public static String getStringByTag(String context, int index, String symobol) {
        // Returns the index-th field, counted from zero, of a string divided by symobol, which
        // defaults to ",". For "a,b,c" with index 1, the first separator sits at 1, so value1 = 2;
        // the next sits at 3, so value2 = 3; the result is "b".
        if (context == null || context.equals("")) {
            return "";
        }
        if (symobol == null || symobol.equals("")) {
            symobol = ",";
        }

        int sCount = 0;
        int value1 = 0;
        int value2 = 0;

        // Before index is reached, each separator moves value1 past it; at index, the next
        // separator marks the end, value2. If the separators run out exactly at index, the field
        // runs to the end of the string: "a,b,c" with index 2 gives "c". If there are fewer fields
        // than index + 1, value2 stays 0 and "" is returned. An empty field, as in "a,,c" with
        // index 1, gives value1 = value2 = 2, which also returns "".
        while (true) {
            if (sCount > index) {
                break;
            } else {
                int idx = context.indexOf(symobol, value1);
                if (idx >= 0) {
                    if (sCount < index) {
                        // Adding 1 skips exactly one character, the width of the default
                        // single-character separator.
                        value1 = idx + 1;
                    } else {
                        value2 = idx;
                    }
                    sCount++;
                } else {
                    if (sCount == index) {
                        value2 = context.length();
                    }
                    break;
                }
            }
        }

        if (value2 > value1) {
            return context.substring(value1, value2);
        } else {
            return "";
        }
    }

    /**
     * 根据给定的字符串以及字符识别名，获取字符内容，以识别名为获取依据
     */
    public static String getXml(String context, String text) {
        // Returns the text between the first "<text>" and the next "</text>". For "<id>7</id>"
        // with text "id", len is 2 and startIndex is 0, so the content starts at 0 + 2 + 2 = 4 and
        // "7" is returned. Only the exact opening tag is matched, so a tag carrying attributes is
        // not found. A null text throws NullPointerException at length().
        if (context == null || context.equals("")) {
            return "";
        }
        int len = text.length();
        int startIndex = context.indexOf("<" + text + ">");
        // The closing tag is searched from startIndex, so a closing tag that sits before the
        // opening one is ignored. When the opening tag is absent, startIndex is -1 and the search
        // starts at 0, but the check below still rejects that case.
        int endIndex = context.indexOf("</" + text + ">", startIndex);
        if (startIndex != -1 && endIndex != -1) {
            return context.substring(startIndex + len + 2, endIndex);
        } else {
            return "";
        }

    }

    /**
     * 将全角转半角
     *
     * @param input String.
     * @return 半角字符串
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ASCII space. Full-width forms U+FF01 to
            // U+FF5E are shifted down by 65248 (0xFEE0) into ASCII 0x21 to 0x7E: U+FF21 (65313) −
            // 65248 = 65, which is 'A'. All other characters are left unchanged, and null input
            // throws.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);
        return returnString;
    }


    /**
     * 系统剪贴板功能
     */
    public static void copy(Context context, String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the text-only android.content.ClipboardManager API, so the current clip is replaced
        // with plain text.
        cmb.setText(content);
    }

    /**
     * 系统剪贴板功能
     */
    public static String paste(Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = cmb.getText();
        // An empty clipboard gives "". Otherwise leading and trailing whitespace is trimmed, so "
        // 123 " pastes as "123".
        return text == null ? "" : text.toString().trim();
    }


    public static void cleanDrawable(Drawable drawable) {
        try {
            // Setting the callback to null detaches the drawable from whatever was receiving its
            // invalidate and scheduling calls. Any exception is printed and swallowed.
            if (drawable != null) {
                drawable.setCallback(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void cleanDrawable(List<Drawable> list) {
        try {
            if (list != null) {
                for (Drawable dr : list) {
                    if (dr != null) {
                        dr.setCallback(null);
                    }
                }
                // Each non-null drawable is detached, then the list itself is emptied. The array
                // overload below detaches the drawables but leaves the array contents in place.
                list.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void cleanDrawable(Drawable[] list) {
        try {
            if (list != null) {
                for (Drawable dr : list) {
                    if (dr != null) {
                        dr.setCallback(null);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据下载链接url将文件下载到指定位置
     *
     * @param context
     * @param dirPath  下载目录
     * @param fileName 生成的文件名称
     * @param url      文件下载的链接
     * @return 生成后的文件
     */
    public static File downloadFile(Context context, String dirPath, String fileName, String url) {
        // dirPath is taken relative to the external storage root. mkdir creates only the last
        // level, so a nested dirPath whose parents are missing is not created; opening the temp
        // file then fails, and the method returns null.
        dirPath = Environment.getExternalStorageDirectory() + "/" + dirPath;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The download is written to fileName + ".temp" and renamed to the final name only after
        // both streams are closed. A download that fails midway therefore leaves only the temp
        // file behind.
        String tempFileName = dirPath + "/" + fileName + ".temp";    //temp文件
        String saveFileName = dirPath + "/" + fileName;              //文件完整路径
        File tempFile = new File(tempFileName);
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL myURL = new URL(url);
            conn = (HttpURLConnection) myURL.openConnection();
            conn.setConnectTimeout(6 * 1000);
            conn.setReadTimeout(6 * 1000);
            is = conn.getInputStream();
            fos = new FileOutputStream(tempFile);
            byte[] b = new byte[256];
            conn.connect();
            if (conn.getResponseCode() < 400) {
                int len;        //读出 到 b[256] 中的字节数，
                // The body is copied to the temp file in 256-byte reads until end of stream.
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                }
            }
            conn.disconnect();
            fos.close();
            is.close();
            File file = new File(saveFileName);
            tempFile.renameTo(file);
            return file;
        } catch (Exception exp) {
            // Any failure returns null. The finally block closes both streams and disconnects even
            // when the try already did so; by the Closeable contract, closing again has no effect.
            return null;
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    private static void closeQuietly(Closeable c) {
        // Null-safe. An IOException from close is discarded, so a close failure never replaces the
        // caller's own result or exception.
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 从本地存储中获取下载好的文件对象
     *
     * @param context
     * @param dirPath  下载目录
     * @param fileName 下载到本地的文件名称
     * @return 下载好的文件
     */
    public static File getDownloadFile(Context context, String dirPath, String fileName) {

        // Only looks up external storage root + dirPath + fileName and never creates anything.
        // Returns null when either the directory or the file is missing.
        dirPath = Environment.getExternalStorageDirectory() + "/" + dirPath;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return null;
        }
        String saveFile = dirPath + "/" + fileName;              //文件完整路径
        File file = new File(saveFile);

        if (file == null || !file.exists()) {
            return null;
        } else return file;
    }

    /**
     * 删除存储卡中下载好的文件
     *
     * @param context
     * @param dirPath  下载目录
     * @param fileName 下载到本地的文件名称
     */
    public static void deleteDownloadFile(Context context, String dirPath, String fileName) {
        try {
            // A missing directory or file is a silent no-op. The result of delete and any
            // exception are not reported to the caller.
            dirPath = Environment.getExternalStorageDirectory() + "/" + dirPath;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                return;
            }
            String saveFile = dirPath + "/" + fileName;              //文件完整路径
            File file = new File(saveFile);

            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public static void callTelephone(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user must press call,
        // so the CALL_PHONE permission is not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL); // 启动新的拨打界面
        intent.setData(Uri.parse("tel:" + phoneNum)); // 添加拨打的电话号码
        context.startActivity(intent);
    }

    /**
     * 显示视图  启用 透明度动画
     */
    public static void showAnimationAlpha(final View view, int defTime, float start, float end) {
        // Animates from start to end over defTime ms, and each frame passes the animated value to
        // ViewHelper.setAlpha. The view is made VISIBLE when the animation starts, so a fade-in
        // typically goes from 0f to 1f.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(defTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当前动画的透明度值
                float currentValue = (float) animation.getAnimatedValue();
                ViewHelper.setAlpha(view,currentValue);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 隐藏视图   启用透明度动画
     */
    public static void hideAnimationAlpha(final View view, int defTime, float start, float end) {
        // Mirrors showAnimationAlpha, except that visibility becomes GONE only in onAnimationEnd.
        // The view therefore keeps its place in the layout while it fades.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(defTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                ViewHelper.setAlpha(view,currentValue);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public static List deleteListElement(List list, int position) {
        // Copies every element except the one at position, then refills the same list. The
        // caller's instance, for example an adapter's backing list, is changed in place and
        // returned. For example, [a, b, c] with position 1 becomes [a, c]; an out-of-range
        // position removes nothing.
        List newlist = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (i != position) {
                newlist.add(list.get(i));
            }
        }
        list.clear();
        list.addAll(newlist);
        return list;
    }

    /**
     * 判断一个控件是否展示，借助gone分析
     */
    public static boolean isGone(View v) {
        // Only GONE counts; INVISIBLE returns false.
        if (v.getVisibility() == View.GONE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * xrecyclerview属性设置
     */
    public static void setXrecyclerProperty(Context context, XRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Sets a vertical linear layout, turns pull-to-refresh off, and declares a fixed size so
        // item changes do not re-measure the RecyclerView itself. The adapter is attached last,
        // after the layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);   //设置布局管理器为线性布局（默认从属性为纵向）
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * xrecyclerview属性设置，带分割线
     */
    public static void setXrecyclerProperty(Context context, XRecyclerView recyclerView, RecyclerView.Adapter adapter, int divider) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);   //设置布局管理器为线性布局（默认从属性为纵向）
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setHasFixedSize(true);
        // A new RecyItemDecoration is added on every call, so configuring the same view twice adds
        // a second divider decoration.
        recyclerView.addItemDecoration(new RecyItemDecoration(divider));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 自定义屏幕适配
     */
    public static void fitScreen(Context context, ViewGroup.LayoutParams params, View view, int height, int width, int margin) {
        // Width is the screen width minus the margin on both sides, with the margin passed through
        // ScreenUtil.dipTopx and doubled. Height keeps the height:width ratio using integer
        // division. If the screen is 1080 and the margin converts to 45, then w = 990; with height
        // 9 and width 16, the height is 990 * 9 / 16 = 556. A width of 0 throws
        // ArithmeticException.
        int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dipTopx(context, margin) * 2;
        params.width = w;
        params.height = params.width * height / width;
        view.setLayoutParams(params);
    }

    /**
     * 自定义屏幕适配
     */
    public static void fitScreen(Context context, ViewGroup.LayoutParams params, View view, int margin) {
        // Only the width changes; the height keeps whatever params already held.
        int w = ScreenUtil.getScreenWidth(context) - ScreenUtil.dipTopx(context, margin) * 2;
        params.width = w;
        view.setLayoutParams(params);
    }

    /**
     * 自定义屏幕适配
     */
    public static void fitScreen(Context context, ViewGroup.LayoutParams params, View view, float ratio, int mode) {
        // ratio is always applied to the screen width. Mode 0 sets only the width, mode 1 only the
        // height, and any other mode sets both, giving a square. For example, a width of 1080 with
        // ratio 0.8 gives 864.
        int w = ScreenUtil.getScreenWidth(context);
        if(mode == 0){
            params.width = (int)(w * ratio);
        }else if(mode == 1){
            params.height = (int)(w * ratio);
        }else{
            params.height = params.width = (int) (w * ratio);
        }
        view.setLayoutParams(params);
    }

    /**
     * 适配Dialog
     * @param activity
     * @param ratio
     */
    public static void fitScreenByWindow(FragmentActivity activity, float ratio, int mode) {
        int d_w = ScreenUtil.getScreenWidth(activity);
        // Uses the same mode rules as fitScreen, applied to the activity window's attributes.
        // setAttributes makes the window apply the changed values.
        Window window = activity.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        if (mode == 0) {
            windowParams.width = (int) (d_w * ratio);
        } else if (mode == 1) {
            windowParams.height = (int) (d_w * ratio);
        } else {
            windowParams.height = windowParams.width = (int) (d_w * ratio);
        }
        window.setAttributes(windowParams);
    }

    /**
     * 用新数据替换列表内容并刷新适配器
     */
    public static void upDataRecy(List list1, List list2, RecyclerView.Adapter adapter) {
        // list1 must be the list the adapter renders. If list1 and list2 are the same instance,
        // clear empties it before addAll runs, leaving it empty. notifyDataSetChanged then rebinds
        // every item.
        list1.clear();
        list1.addAll(list2);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置banner广告属性，在bgabanner的包中含有
     */
    public static void setBannerProperty(BGABanner bgaBanner, List models, BGABanner.Adapter adapter) {
        // Null or empty models leave the banner untouched. Items use the fixed
        // item_home_all_description_banner layout, while the overload below takes a layout id
        // instead. More than one model enables swiping and autoplay; exactly one disables both, so
        // a single page stays still.
        if (models != null && models.size() > 0) {
            bgaBanner.setAdapter(adapter);
            bgaBanner.setData(R.layout.item_home_all_description_banner, models, null);
            if (models.size() > 1) {
                bgaBanner.requestFocus();
                bgaBanner.setAllowUserScrollable(true);
                bgaBanner.startAutoPlay();
            } else {
                bgaBanner.requestFocus();
                bgaBanner.setAllowUserScrollable(false);
                bgaBanner.stopAutoPlay();
            }
        }

    }

    /**
     * 设置banner广告属性，在bgabanner的包中含有
     */
    public static void setBannerProperty(BGABanner bgaBanner, List models, BGABanner.Adapter adapter, int itemLayoutId) {
        // Follows the same rules as the overload above, but with the caller's item layout.
        if (models != null && models.size() > 0) {
            bgaBanner.setAdapter(adapter);
            bgaBanner.setData(itemLayoutId, models, null);
            if (models.size() > 1) {
                bgaBanner.requestFocus();
                bgaBanner.setAllowUserScrollable(true);
                bgaBanner.startAutoPlay();
            } else {
                bgaBanner.requestFocus();
                bgaBanner.setAllowUserScrollable(false);
                bgaBanner.stopAutoPlay();
            }
        }

    }

    /**
     * 检查安装权限
     * @param activity
     * @param fileName  文件名称
     * @param requestCode   请求码
     */
    public static void checkInstallPermission(Activity activity, File fileName, int requestCode){
        // From API 26 the app must be allowed to install unknown apps. Without that permission, a
        // toast is shown and the settings screen opens under requestCode, and installation is not
        // started here; the result arrives in the activity's onActivityResult. Below API 26 the
        // install starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                autoInstall(activity,fileName);
            }else {
                ToastUtil.toast(activity,"请手动开启安装应用权限！");
                //请求安装未知应用来源的权限
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES),requestCode);
            }
        }else {
            autoInstall(activity,fileName);
        }
    }

    /**
     * 根据供应商和实际路径自动安装
     * @param activity
     * @param fileName
     */
    public static void autoInstall(Context activity, File fileName){
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity, "com.lorverix.sportstravel.fileprovider", fileName);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(fileName), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(i);
    }

    /**
     * 拷贝文件
     */
    public static void copyAssest2SD(String filePath, String fileName, String assetsfileName) {
        OutputStream myOutput = null;
        InputStream myInput = null;
        try {
            // filePath and fileName are joined without a separator, so filePath must end with "/".
            // The asset is opened through the application instance. Copying stops when read
            // returns 0 or -1. Errors are printed and swallowed, and both streams are closed again
            // quietly in finally.
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath + fileName);
            myOutput = new FileOutputStream(file.getAbsoluteFile());
            myInput = MyApplication.getInstance().getAssets().open(assetsfileName);
            // 将输入流写入输出流
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.flush();
            myInput.close();
            myOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(myInput);
            closeQuietly(myOutput);
        }
    }

    /**
     * 对ip地址进行拆分
     * @param ip
     */
    public static String[] splitString(String ip){
        String[] ipSegement = ip.split("\\.");
        return ipSegement;
    }

    /**
     * 对view尺寸进行测量
     * @param view
     */
    public static void  measureWidthAndHeight(View view) {
        // UNSPECIFIED in both directions lets the view report its desired size. Afterwards
        // getMeasuredWidth and getMeasuredHeight hold that size, even before the view is laid out.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
    }

    public static String list2str(List<String> list){
        // Joins the elements with commas and no trailing comma. An empty list gives "", and null
        // elements appear as "null".
        StringBuilder result = new StringBuilder();
        for(int i=0;i<list.size();i++){
            if(i==0){
                result.append(list.get(i));
            }else {
                result.append(",");
                result.append(list.get(i));
            }
        }
        return result.toString();
    }

    public static String getRoomId(String result){
        // Returns the text after the last "=": "room=abc" gives "abc", and a string with no "=" is
        // returned whole. split drops trailing empty strings, so "id=" yields ["id"] and returns
        // "id".
        String[] array = result.split("\\=");
        return array[array.length-1];
    }

    public static boolean isEmptyOrNull(String str){
        // A string of only whitespace, such as " ", returns false.
        return str == null || str.isEmpty();
    }
}
