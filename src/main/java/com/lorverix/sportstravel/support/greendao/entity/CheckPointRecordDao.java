/*
 * Persists CheckPointRecord objects in the CHECK_POINT_RECORD SQLite table through greenDAO, keyed
 * by _id. The three data columns, roomId, checkPointId and status, are NOT NULL integers. Writes
 * go through the bindValues overloads, reads go through readKey and the readEntity methods, and
 * updateKeyAfterInsert copies the generated row id back onto the entity. Column order is shared by
 * the Properties ordinals, the CREATE TABLE statement, the bind indices and the cursor offsets.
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
 * DAO for table "CHECK_POINT_RECORD".
*/
public class CheckPointRecordDao extends AbstractDao<CheckPointRecord, Long> {

    public static final String TABLENAME = "CHECK_POINT_RECORD";

    /**
     * Properties of entity CheckPointRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix the column positions that bindValues shifts by one and readEntity
         * adds to its offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomId = new Property(1, int.class, "roomId", false, "ROOMID");
        public final static Property CheckPointId = new Property(2, int.class, "checkPointId", false, "CHECKPOINTID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }


    public CheckPointRecordDao(DaoConfig config) {
        super(config);
    }
    
    public CheckPointRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL integer columns match the entity's primitive fields, which always hold a
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_POINT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOMID\" INTEGER NOT NULL ," + // 1: roomId
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 2: checkPointId
                "\"STATUS\" INTEGER NOT NULL );"); // 3: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_POINT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckPointRecord entity) {
        // Clearing first leaves parameter 1 NULL for an entity without an id, so SQLite assigns a
        // new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The ints are always bound; a record (null, 12, 3, 1) binds NULL, 12, 3 and 1 to
        // parameters 1 to 4.
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckPointId());
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckPointRecord entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must bind
        // the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckPointId());
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckPointRecord readEntity(Cursor cursor, int offset) {
        // The int columns are read without a null check, relying on their NOT NULL constraint;
        // only the key may be null.
        CheckPointRecord entity = new CheckPointRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // roomId
            cursor.getInt(offset + 2), // checkPointId
            cursor.getInt(offset + 3) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckPointRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setCheckPointId(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckPointRecord entity, long rowId) {
        // The _id column aliases SQLite's rowid, so the insert's row id becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckPointRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckPointRecord entity) {
        // Dereferences the entity, so it must be non-null, unlike getKey, which tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
