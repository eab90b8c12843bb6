/*
 * Stores DxRequestRecord objects in the DX_REQUEST_RECORD table through the greenDAO base class,
 * supplying the table DDL, statement binding, cursor reading and key handling. Each of the eight
 * columns keeps one ordinal across Properties, the CREATE TABLE order, the cursor offsets and the
 * constructor's argument order, and its bind index is one higher. The five int fields are always
 * written and read as numbers, while id, actId and lineId may be NULL. The key is the SQLite row
 * id, copied into the entity after each insert.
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
 * DAO for table "DX_REQUEST_RECORD".
*/
public class DxRequestRecordDao extends AbstractDao<DxRequestRecord, Long> {

    public static final String TABLENAME = "DX_REQUEST_RECORD";

    /**
     * Properties of entity DxRequestRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 5 are int properties whose columns are NOT NULL, so conditions built on
         * these constants compare integers.
         */
        public final static Property CheckPointId = new Property(1, int.class, "checkPointId", false, "CHECKPOINTID");
        public final static Property StepId = new Property(2, int.class, "stepId", false, "STEPID");
        public final static Property CheckPointPassStatus = new Property(3, int.class, "checkPointPassStatus", false, "CHECKPOINTPASSSTATUS");
        public final static Property StepPassStatus = new Property(4, int.class, "stepPassStatus", false, "STEPPASSSTATUS");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property ActId = new Property(6, String.class, "actId", false, "ACTID");
        public final static Property LineId = new Property(7, String.class, "lineId", false, "LINEID");
    }


    public DxRequestRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DxRequestRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. The five int columns are NOT NULL
        // because the entity holds primitives, which always have a value and are zero by default.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DX_REQUEST_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 1: checkPointId
                "\"STEPID\" INTEGER NOT NULL ," + // 2: stepId
                "\"CHECKPOINTPASSSTATUS\" INTEGER NOT NULL ," + // 3: checkPointPassStatus
                "\"STEPPASSSTATUS\" INTEGER NOT NULL ," + // 4: stepPassStatus
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"ACTID\" TEXT," + // 6: actId
                "\"LINEID\" TEXT);"); // 7: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_REQUEST_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings drops whatever a cached statement held from its last use. The int getters bind
     * to indexes 2 to 6 with no null check, since a primitive is never null. actId and lineId bind
     * only when non-null and otherwise stay NULL. For example, a record with type 2 and no lineId
     * binds 2 at index 6 and leaves index 8 unbound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DxRequestRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCheckPointId());
        stmt.bindLong(3, entity.getStepId());
        stmt.bindLong(4, entity.getCheckPointPassStatus());
        stmt.bindLong(5, entity.getStepPassStatus());
        stmt.bindLong(6, entity.getType());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(8, lineId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for SQLiteStatement. The two must list the same
     * columns at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxRequestRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCheckPointId());
        stmt.bindLong(3, entity.getStepId());
        stmt.bindLong(4, entity.getCheckPointPassStatus());
        stmt.bindLong(5, entity.getStepPassStatus());
        stmt.bindLong(6, entity.getType());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(8, lineId);
        }
    }

    /**
     * Returns the key stored at this entity's starting column, or null when that value is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DxRequestRecord readEntity(Cursor cursor, int offset) {
        // getInt on columns 1 to 5 needs no null check because those columns are NOT NULL. With
        // offset 0, actId is read from column 6 and lineId from column 7.
        DxRequestRecord entity = new DxRequestRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // checkPointId
            cursor.getInt(offset + 2), // stepId
            cursor.getInt(offset + 3), // checkPointPassStatus
            cursor.getInt(offset + 4), // stepPassStatus
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // lineId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DxRequestRecord entity, int offset) {
        // Overwrites all eight fields of an existing object, using the same order and offsets as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckPointId(cursor.getInt(offset + 1));
        entity.setStepId(cursor.getInt(offset + 2));
        entity.setCheckPointPassStatus(cursor.getInt(offset + 3));
        entity.setStepPassStatus(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setActId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLineId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DxRequestRecord entity, long rowId) {
        // The inserted row id becomes the entity's id, so a later update or delete finds the same
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DxRequestRecord entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DxRequestRecord entity) {
        // Dereferences entity directly, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls for this entity type.
        return true;
    }
    
}
