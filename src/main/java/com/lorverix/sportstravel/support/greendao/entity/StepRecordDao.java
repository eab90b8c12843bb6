/*
 * Maps StepRecord objects to the STEP_RECORD table through greenDAO's AbstractDao. The four int
 * fields are primitives, so they are always bound and declared NOT NULL; only the id may be
 * missing, in which case SQLite assigns it and updateKeyAfterInsert copies it back into the
 * entity. Column order must stay the same across Properties, createTable, the bind methods and the
 * read methods.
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
 * DAO for table "STEP_RECORD".
*/
public class StepRecordDao extends AbstractDao<StepRecord, Long> {

    public static final String TABLENAME = "STEP_RECORD";

    /**
     * Properties of entity StepRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column names are the field names upper-cased without separators, so checkPointId becomes
         * CHECKPOINTID; query conditions built from these properties use these names.
         */
        public final static Property RoomId = new Property(1, int.class, "roomId", false, "ROOMID");
        public final static Property CheckPointId = new Property(2, int.class, "checkPointId", false, "CHECKPOINTID");
        public final static Property StepId = new Property(3, int.class, "stepId", false, "STEPID");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
    }


    public StepRecordDao(DaoConfig config) {
        super(config);
    }
    
    public StepRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false makes CREATE fail when the table already exists; true turns that case into
        // a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOMID\" INTEGER NOT NULL ," + // 1: roomId
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 2: checkPointId
                "\"STEPID\" INTEGER NOT NULL ," + // 3: stepId
                "\"STATUS\" INTEGER NOT NULL );"); // 4: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without a null check, so a record built with the no-argument
        // constructor stores 0 in each of these four columns.
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckPointId());
        stmt.bindLong(4, entity.getStepId());
        stmt.bindLong(5, entity.getStatus());
    }

    /**
     * Binds exactly as the DatabaseStatement version does, for plain Android statements, so an
     * edit to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StepRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckPointId());
        stmt.bindLong(4, entity.getStepId());
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StepRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order, which matches column order: offset+1 is roomId
        // through offset+4 for status.
        StepRecord entity = new StepRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // roomId
            cursor.getInt(offset + 2), // checkPointId
            cursor.getInt(offset + 3), // stepId
            cursor.getInt(offset + 4) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StepRecord entity, int offset) {
        // Refills an existing instance in place instead of allocating one, reading the same
        // columns as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setCheckPointId(cursor.getInt(offset + 2));
        entity.setStepId(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StepRecord entity, long rowId) {
        // rowId becomes the id because _id is an alias of SQLite's row id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StepRecord entity) {
        // Returns null both for a null entity and for one whose id has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
