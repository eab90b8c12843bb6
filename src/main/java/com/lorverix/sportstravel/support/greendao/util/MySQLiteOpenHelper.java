/*
 * Opens the greenDAO database and, on a schema version change, hands the upgrade to
 * MigrationHelper with a fixed list of DAO classes. The constructor only forwards to
 * DaoMaster.OpenHelper, which creates the tables for a new database, so this class adds just the
 * upgrade path. Android's SQLiteOpenHelper calls onUpgrade itself, inside a transaction, when the
 * stored version is lower than the schema version, so nothing here is called directly.
 */
package com.lorverix.sportstravel.support.greendao.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.lorverix.sportstravel.support.greendao.entity.ActivityDao;
import com.lorverix.sportstravel.support.greendao.entity.ActivityDetailsDao;
import com.lorverix.sportstravel.support.greendao.entity.ActivityDetailsPictureDao;
import com.lorverix.sportstravel.support.greendao.entity.ArModelDao;
import com.lorverix.sportstravel.support.greendao.entity.DaoMaster;
import com.lorverix.sportstravel.support.greendao.entity.FindsHotTypeDao;
import com.lorverix.sportstravel.support.greendao.entity.GameDao;
import com.lorverix.sportstravel.support.greendao.entity.GameForeheadWordDao;
import com.lorverix.sportstravel.support.greendao.entity.GameGuideDao;
import com.lorverix.sportstravel.support.greendao.entity.GameKeyValuesDao;
import com.lorverix.sportstravel.support.greendao.entity.GameSpotDao;
import com.lorverix.sportstravel.support.greendao.entity.GameToolsDao;
import com.lorverix.sportstravel.support.greendao.entity.RecommendActivityDao;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistoryDao;
import com.lorverix.sportstravel.support.greendao.entity.TeamManageRoomDao;
import com.lorverix.sportstravel.support.greendao.entity.UserDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCardsDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPointDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModuleDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPhotoDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecordDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoomDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlagDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModuleDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxToolsDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    /**
     * name is the database file name; factory may be null to use the default cursors, as with
     * SQLiteOpenHelper.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not read, so every upgrade step runs the same full
        // migration over these tables. Only the DAO classes listed here take part. MigrationHelper
        // rebuilds each listed table from its DAO's current schema and carries over the rows for
        // columns that still exist.
        MigrationHelper.migrate(db,
                ActivityDao.class,
                ActivityDetailsDao.class,
                ActivityDetailsPictureDao.class,
                FindsHotTypeDao.class,
                GameDao.class,
                GameSpotDao.class,
                GameToolsDao.class,
                RecommendActivityDao.class,
                SearchHistoryDao.class,
                UserDao.class,
                ArModelDao.class,
                GameGuideDao.class,
                DxSettingFlagDao.class,
                DxRoomDao.class,
                DxCheckPointDao.class,
                DxStepDao.class,
                DxStepModuleDao.class,
                DxToolsDao.class,
                DxPhotoDao.class,
                DxCardsDao.class,
                DxRequestRecordDao.class,
                GameForeheadWordDao.class,
                DxMapModuleDao.class,
                TeamManageRoomDao.class,
                GameKeyValuesDao.class);
    }
}
