/*
 * Saves each uncaught exception to a timestamped log file in the app's private crash folder, then
 * passes it on to the default handler that was installed before. Call init once with a context
 * before any crash, because saveCrashInfo reads that context to find the folder. On a crash, the
 * file is written first and the exception is forwarded second.
 */
package com.lorverix.sportstravel.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃信息写入应用目录下的 crash 文件夹，再交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Comparing with this keeps a repeated init from recording this handler as its own
        // predecessor, which would make uncaughtException call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(thread, ex);
        // Null when no default handler existed at init time; the crash is then only written to the
        // file.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 写入 crash/crash-时间.log，返回文件；写入失败返回 null
     */
    File saveCrashInfo(Thread thread, Throwable ex) {
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Millisecond precision keeps two crashes in the same second from writing to the same file
        // name.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.CHINA).format(new Date());
        File file = new File(dir, "crash-" + time + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("thread: " + thread.getName());
            // Try-with-resources closes the writer before the file is returned, so the whole trace
            // is flushed to disk.
            ex.printStackTrace(writer);
            return file;
        } catch (IOException e) {
            Log.e(TAG, "saveCrashInfo", e);
            return null;
        }
    }
}
