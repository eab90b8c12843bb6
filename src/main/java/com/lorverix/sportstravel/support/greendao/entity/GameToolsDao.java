/*
 * Maps GameTools objects to rows of a twelve-column SQLite table for greenDAO's AbstractDao. The
 * Properties ordinals, the column list in createTable, the parameter indexes in both bindValues
 * overloads and the cursor offsets in both readEntity methods all follow one order. Moving or
 * adding a field means changing each of them together. Five int fields live in NOT NULL INTEGER
 * columns and are always bound and read without null checks, while the id and six string fields
 * may be NULL. An insert without an id gets its key from SQLite, and updateKeyAfterInsert writes
 * it back to the object.
 */
package com.lorverix.sportstravel.support.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GAME_TOOLS".
*/
public class GameToolsDao extends AbstractDao<GameTools, Long> {

    /**
     * Must stay equal to the table name spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "GAME_TOOLS";

    /**
     * Properties of entity GameTools.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only primary-key property; readKey, getKey and hasKey all work on this id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToolsId = new Property(1, int.class, "toolsId", false, "TOOLSID");
        public final static Property ToolsCount = new Property(2, int.class, "toolsCount", false, "TOOLSCOUNT");
        /**
         * Stored as an int here, unlike the string spotId column of GAME_SPOT.
         */
        public final static Property SpotId = new Property(3, int.class, "spotId", false, "SPOTID");
        public final static Property ToolsName = new Property(4, String.class, "toolsName", false, "TOOLSNAME");
        public final static Property ToolsDetails = new Property(5, String.class, "toolsDetails", false, "TOOLSDETAILS");
        public final static Property ToolsType = new Property(6, int.class, "toolsType", false, "TOOLSTYPE");
        public final static Property ToolsPic = new Property(7, String.class, "toolsPic", false, "TOOLSPIC");
        public final static Property GoldCount = new Property(8, int.class, "goldCount", false, "GOLDCOUNT");
        public final static Property ShareUrl = new Property(9, String.class, "shareUrl", false, "SHAREURL");
        public final static Property RoomId = new Property(10, String.class, "roomId", false, "ROOMID");
        public final static Property Uid = new Property(11, String.class, "uid", false, "UID");
    }


    public GameToolsDao(DaoConfig config) {
        super(config);
    }
    
    public GameToolsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the prefix differs between the two modes: with ifNotExists true an existing table
        // is left as it is, otherwise execSQL fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_TOOLS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOOLSID\" INTEGER NOT NULL ," + // 1: toolsId
                "\"TOOLSCOUNT\" INTEGER NOT NULL ," + // 2: toolsCount
                "\"SPOTID\" INTEGER NOT NULL ," + // 3: spotId
                "\"TOOLSNAME\" TEXT," + // 4: toolsName
                "\"TOOLSDETAILS\" TEXT," + // 5: toolsDetails
                "\"TOOLSTYPE\" INTEGER NOT NULL ," + // 6: toolsType
                "\"TOOLSPIC\" TEXT," + // 7: toolsPic
                "\"GOLDCOUNT\" INTEGER NOT NULL ," + // 8: goldCount
                "\"SHAREURL\" TEXT," + // 9: shareUrl
                "\"ROOMID\" TEXT," + // 10: roomId
                "\"UID\" TEXT);"); // 11: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_TOOLS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameTools entity) {
        // Clearing first is required because each null string is skipped below; a cleared
        // parameter is bound as NULL instead of keeping a value from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers are ordinal plus one because SQLite parameters start at 1:
            // toolsId, ordinal 1, goes to parameter 2.
            stmt.bindLong(1, id);
        }
        // int values widen to long for bindLong and need no null check, matching the NOT NULL
        // columns.
        stmt.bindLong(2, entity.getToolsId());
        stmt.bindLong(3, entity.getToolsCount());
        stmt.bindLong(4, entity.getSpotId());
 
        String toolsName = entity.getToolsName();
        if (toolsName != null) {
            stmt.bindString(5, toolsName);
        }
 
        String toolsDetails = entity.getToolsDetails();
        if (toolsDetails != null) {
            stmt.bindString(6, toolsDetails);
        }
        stmt.bindLong(7, entity.getToolsType());
 
        String toolsPic = entity.getToolsPic();
        if (toolsPic != null) {
            stmt.bindString(8, toolsPic);
        }
        stmt.bindLong(9, entity.getGoldCount());
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(10, shareUrl);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            // roomId has ordinal 10, so it binds to parameter 11.
            stmt.bindString(11, roomId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameTools entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android statement; any
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getToolsId());
        stmt.bindLong(3, entity.getToolsCount());
        stmt.bindLong(4, entity.getSpotId());
 
        String toolsName = entity.getToolsName();
        if (toolsName != null) {
            stmt.bindString(5, toolsName);
        }
 
        String toolsDetails = entity.getToolsDetails();
        if (toolsDetails != null) {
            stmt.bindString(6, toolsDetails);
        }
        stmt.bindLong(7, entity.getToolsType());
 
        String toolsPic = entity.getToolsPic();
        if (toolsPic != null) {
            stmt.bindString(8, toolsPic);
        }
        stmt.bindLong(9, entity.getGoldCount());
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(10, shareUrl);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(11, roomId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameTools readEntity(Cursor cursor, int offset) {
        // Example with offset 2, as when two other columns come first: toolsId is read from column
        // 3 and uid from column 13.
        GameTools entity = new GameTools( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // toolsId
            cursor.getInt(offset + 2), // toolsCount
            cursor.getInt(offset + 3), // spotId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toolsName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // toolsDetails
            cursor.getInt(offset + 6), // toolsType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // toolsPic
            cursor.getInt(offset + 8), // goldCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shareUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // roomId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameTools entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refills an existing object in place and sets every field, so no value from its earlier
        // state survives.
        entity.setToolsId(cursor.getInt(offset + 1));
        entity.setToolsCount(cursor.getInt(offset + 2));
        entity.setSpotId(cursor.getInt(offset + 3));
        entity.setToolsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToolsDetails(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToolsType(cursor.getInt(offset + 6));
        entity.setToolsPic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoldCount(cursor.getInt(offset + 8));
        entity.setShareUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRoomId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameTools entity, long rowId) {
        // rowId is the row id SQLite reported for the insert, which for an INTEGER PRIMARY KEY
        // table is the "_id" value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameTools entity) {
        if(entity != null) {
            // A null entity returns null rather than failing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameTools entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks GameTools objects as mutable, so the base class may change fields
        // on existing instances, as it does when setting the id.
        return true;
    }
    
}
