package com.lorverix.sportstravel.support.greendao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorverix.sportstravel.support.greendao.entity.DaoMaster;
import com.lorverix.sportstravel.support.greendao.entity.DaoSession;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

/**
 * Holds the app's single greenDAO session. The database is opened on first use through
 * MySQLiteOpenHelper on the application context, so callers need no set-up step.
 */
public class GreenDaoUtils {

    /**
     * Name of the database file under the app's databases folder.
     */
    public static final String DB_NAME = "sportstravel.db";

    private static volatile GreenDaoUtils instance;

    private final Context mContext;
    private final SQLiteDatabase mDatabase;
    private final DaoSession mDaoSession;

    private GreenDaoUtils(Context context) {
        mContext = context;
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, DB_NAME, null);
        mDatabase = helper.getWritableDatabase();
        mDaoSession = new DaoMaster(mDatabase).newSession();
    }

    /**
     * Opens the database on the first call; later calls return the same instance. The database is
     * opened again only when it has been closed or the application context is a new one (a
     * new Application instance, as between host-side test runs).
     */
    public static GreenDaoUtils getInstance() {
        Context context = MyApplication.getContext().getApplicationContext();
        GreenDaoUtils current = instance;
        if (current == null || !current.isUsableFor(context)) {
            synchronized (GreenDaoUtils.class) {
                current = instance;
                if (current == null || !current.isUsableFor(context)) {
                    if (current != null && current.mDatabase.isOpen()) {
                        current.mDatabase.close();
                    }
                    current = new GreenDaoUtils(context);
                    instance = current;
                }
            }
        }
        return current;
    }

    private boolean isUsableFor(Context context) {
        return mContext == context && mDatabase.isOpen();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
