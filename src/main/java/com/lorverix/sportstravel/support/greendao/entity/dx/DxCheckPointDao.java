/*
 * Maps DxCheckPoint objects to rows of the SQLite table DX_CHECK_POINT for greenDAO's AbstractDao.
 * Unlike the other tables, its first six columns after _id are all NOT NULL integers, followed by
 * four nullable text columns. bindValues writes fields into statements in that order, and readKey
 * and readEntity read them back from a cursor at a given offset. Properties ordinals, createTable
 * column order, bind indexes and cursor offsets must stay aligned across every method here.
 */
package com.lorverix.sportstravel.support.greendao.entity.dx;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorverix.sportstravel.support.greendao.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DX_CHECK_POINT".
*/
public class DxCheckPointDao extends AbstractDao<DxCheckPoint, Long> {

    /**
     * Same value as the "DX_CHECK_POINT" literal inside the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "DX_CHECK_POINT";

    /**
     * Properties of entity DxCheckPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal is both the cursor offset and one less than the bind index, so Id is read at
         * offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * RoomId through ModuleCompleteFlag, ordinals 1 to 6, are primitive ints with no null
         * state.
         */
        public final static Property RoomId = new Property(1, int.class, "roomId", false, "ROOMID");
        public final static Property CheckpointId = new Property(2, int.class, "checkpointId", false, "CHECKPOINTID");
        public final static Property PassNumber = new Property(3, int.class, "passNumber", false, "PASSNUMBER");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property ModuleGroupId = new Property(5, int.class, "moduleGroupId", false, "MODULEGROUPID");
        public final static Property ModuleCompleteFlag = new Property(6, int.class, "moduleCompleteFlag", false, "MODULECOMPLETEFLAG");
        /**
         * ActId through LineId, ordinals 7 to 10, are Strings and may be stored as NULL.
         */
        public final static Property ActId = new Property(7, String.class, "actId", false, "ACTID");
        public final static Property NextContent = new Property(8, String.class, "nextContent", false, "NEXTCONTENT");
        public final static Property NextPic = new Property(9, String.class, "nextPic", false, "NEXTPIC");
        public final static Property LineId = new Property(10, String.class, "lineId", false, "LINEID");
    }


    /**
     * Builds the DAO with no DaoSession, from the configuration only.
     */
    public DxCheckPointDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps a reference to the DaoSession that created this DAO in AbstractDao.
     */
    public DxCheckPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, so repeated calls are harmless; false makes
        // SQLite fail when DX_CHECK_POINT already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the rowid and is filled by SQLite when inserted as
        // NULL; the six int columns are NOT NULL because their fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_CHECK_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOMID\" INTEGER NOT NULL ," + // 1: roomId
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 2: checkpointId
                "\"PASSNUMBER\" INTEGER NOT NULL ," + // 3: passNumber
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"MODULEGROUPID\" INTEGER NOT NULL ," + // 5: moduleGroupId
                "\"MODULECOMPLETEFLAG\" INTEGER NOT NULL ," + // 6: moduleCompleteFlag
                "\"ACTID\" TEXT," + // 7: actId
                "\"NEXTCONTENT\" TEXT," + // 8: nextContent
                "\"NEXTPIC\" TEXT," + // 9: nextPic
                "\"LINEID\" TEXT);"); // 10: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_CHECK_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxCheckPoint entity) {
        // Clearing first keeps a skipped null String from inheriting the value bound for the
        // previous entity on this reused statement.
        stmt.clearBindings();
 
        // A null id stays unbound so SQLite generates the key during insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The six int fields are bound without checks at consecutive indexes 2 to 7, each its
        // ordinal plus one; ModuleCompleteFlag at ordinal 6 lands on index 7.
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckpointId());
        stmt.bindLong(4, entity.getPassNumber());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getModuleGroupId());
        stmt.bindLong(7, entity.getModuleCompleteFlag());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(8, actId);
        }
 
        String nextContent = entity.getNextContent();
        if (nextContent != null) {
            stmt.bindString(9, nextContent);
        }
 
        String nextPic = entity.getNextPic();
        if (nextPic != null) {
            stmt.bindString(10, nextPic);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            // LineId at index 11 is the last of the eleven columns.
            stmt.bindString(11, lineId);
        }
    }

    /**
     * Same body as the DatabaseStatement overload but for an Android SQLiteStatement; both must
     * bind identically so either write path produces the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxCheckPoint entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckpointId());
        stmt.bindLong(4, entity.getPassNumber());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getModuleGroupId());
        stmt.bindLong(7, entity.getModuleCompleteFlag());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(8, actId);
        }
 
        String nextContent = entity.getNextContent();
        if (nextContent != null) {
            stmt.bindString(9, nextContent);
        }
 
        String nextPic = entity.getNextPic();
        if (nextPic != null) {
            stmt.bindString(10, nextPic);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(11, lineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor; a NULL key column comes
        // back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DxCheckPoint readEntity(Cursor cursor, int offset) {
        // Arguments follow the DxCheckPoint constructor's parameter order. Offsets 1 to 6 use
        // getInt directly because those columns are NOT NULL, and 7 to 10 check for NULL. With
        // offset 2, status comes from cursor column 6.
        DxCheckPoint entity = new DxCheckPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // roomId
            cursor.getInt(offset + 2), // checkpointId
            cursor.getInt(offset + 3), // passNumber
            cursor.getInt(offset + 4), // status
            cursor.getInt(offset + 5), // moduleGroupId
            cursor.getInt(offset + 6), // moduleCompleteFlag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // actId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nextContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nextPic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // lineId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DxCheckPoint entity, int offset) {
        // Refreshes an existing instance in place, overwriting all eleven fields, id included,
        // from the same offsets as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setCheckpointId(cursor.getInt(offset + 2));
        entity.setPassNumber(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setModuleGroupId(cursor.getInt(offset + 5));
        entity.setModuleCompleteFlag(cursor.getInt(offset + 6));
        entity.setActId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNextContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNextPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLineId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DxCheckPoint entity, long rowId) {
        // Stores the rowid SQLite assigned so the entity now points at its inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DxCheckPoint entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DxCheckPoint entity) {
        // An entity counts as keyed once id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao write the generated key back into DxCheckPoint objects after
        // insert through updateKeyAfterInsert.
        return true;
    }
    
}
