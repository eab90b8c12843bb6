/*
 * Maps GameSpot objects to rows of a five-column SQLite table for greenDAO's AbstractDao.
 * Properties, createTable, bindValues and the readEntity methods share the order id, uid, roomId,
 * spotId, createTime, so ordinal n means cursor column offset+n and statement parameter n+1. The
 * id and the three string columns may be NULL and are bound or read only when present. createTime
 * is a primitive stored in a NOT NULL column and is always written and read directly. Inserting
 * without an id lets SQLite choose one, which updateKeyAfterInsert then copies back.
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
 * DAO for table "GAME_SPOT".
*/
public class GameSpotDao extends AbstractDao<GameSpot, Long> {

    /**
     * Kept equal to the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "GAME_SPOT";

    /**
     * Properties of entity GameSpot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property RoomId = new Property(2, String.class, "roomId", false, "ROOMID");
        public final static Property SpotId = new Property(3, String.class, "spotId", false, "SPOTID");
        /**
         * long.class rather than Long.class marks a primitive, which is why createTable gives this
         * column NOT NULL.
         */
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATETIME");
    }


    public GameSpotDao(DaoConfig config) {
        super(config);
    }
    
    public GameSpotDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table is a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_SPOT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"ROOMID\" TEXT," + // 2: roomId
                "\"SPOTID\" TEXT," + // 3: spotId
                "\"CREATETIME\" INTEGER NOT NULL );"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_SPOT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameSpot entity) {
        // Null fields are skipped below, so clearing first is what makes them NULL rather than a
        // leftover value from the last entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String spotId = entity.getSpotId();
        if (spotId != null) {
            stmt.bindString(4, spotId);
        }
        // Bound unconditionally: a primitive long cannot be null and the NOT NULL column needs a
        // value, so a createTime of 0 is stored as 0.
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameSpot entity) {
        // Mirror of the DatabaseStatement overload for a raw Android statement; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String spotId = entity.getSpotId();
        if (spotId != null) {
            stmt.bindString(4, spotId);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameSpot readEntity(Cursor cursor, int offset) {
        // Example with offset 0: a row (7, "u1", NULL, "s9", 1000) yields id 7, uid "u1", roomId
        // null, spotId "s9", createTime 1000.
        GameSpot entity = new GameSpot( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // spotId
            cursor.getLong(offset + 4) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameSpot entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpotId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // There is no isNull check here, since the column cannot hold NULL.
        entity.setCreateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameSpot entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameSpot entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameSpot entity) {
        // Only the id is checked; a null id means the object carries no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
