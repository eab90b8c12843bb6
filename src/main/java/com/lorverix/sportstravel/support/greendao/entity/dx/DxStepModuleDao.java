/*
 * Maps DxStepModule objects to rows of the DX_STEP_MODULE table for greenDAO's AbstractDao.
 * bindValues writes eight parameters, and readKey and the readEntity pair read the same eight
 * columns back from a cursor at a given offset. Five integer ids are stored NOT NULL and always
 * written, while actId, lineId and the key may be NULL. After an insert, updateKeyAfterInsert puts
 * the assigned row id into the entity.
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
 * DAO for table "DX_STEP_MODULE".
*/
public class DxStepModuleDao extends AbstractDao<DxStepModule, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "DX_STEP_MODULE";

    /**
     * Properties of entity DxStepModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the field's cursor position relative to offset and is one less than
         * its bind index, matching the CREATE TABLE order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The five int ids map to NOT NULL columns, while actId and lineId are Strings that may be
         * NULL.
         */
        public final static Property RoomId = new Property(1, int.class, "roomId", false, "ROOMID");
        public final static Property CheckpointId = new Property(2, int.class, "checkpointId", false, "CHECKPOINTID");
        public final static Property StepId = new Property(3, int.class, "stepId", false, "STEPID");
        public final static Property ModuleGroupId = new Property(4, int.class, "moduleGroupId", false, "MODULEGROUPID");
        public final static Property ModuleId = new Property(5, int.class, "moduleId", false, "MODULEID");
        public final static Property ActId = new Property(6, String.class, "actId", false, "ACTID");
        public final static Property LineId = new Property(7, String.class, "lineId", false, "LINEID");
    }


    public DxStepModuleDao(DaoConfig config) {
        super(config);
    }
    
    public DxStepModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because binding and reading use
        // positions, not names.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_STEP_MODULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOMID\" INTEGER NOT NULL ," + // 1: roomId
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 2: checkpointId
                "\"STEPID\" INTEGER NOT NULL ," + // 3: stepId
                "\"MODULEGROUPID\" INTEGER NOT NULL ," + // 4: moduleGroupId
                "\"MODULEID\" INTEGER NOT NULL ," + // 5: moduleId
                "\"ACTID\" TEXT," + // 6: actId
                "\"LINEID\" TEXT);"); // 7: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false it is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_STEP_MODULE\"";
        db.execSQL(sql);
    }

    /**
     * Must stay identical to the SQLiteStatement overload below, since greenDAO runs whichever
     * fits the statement it holds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DxStepModule entity) {
        // The reused statement keeps earlier bindings unless cleared, and a null actId would then
        // keep the last entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are always bound; each int widens to long for bindLong, so values such as
        // roomId 0 are stored as written.
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckpointId());
        stmt.bindLong(4, entity.getStepId());
        stmt.bindLong(5, entity.getModuleGroupId());
        stmt.bindLong(6, entity.getModuleId());
 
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
     * Android SQLiteStatement twin of the overload above; keep the indexes 1 to 8 the same in
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxStepModule entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckpointId());
        stmt.bindLong(4, entity.getStepId());
        stmt.bindLong(5, entity.getModuleGroupId());
        stmt.bindLong(6, entity.getModuleId());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(8, lineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DxStepModule readEntity(Cursor cursor, int offset) {
        // Field i comes from offset + i, so with offset 2 roomId is read from column 3 and lineId
        // from column 9; only the nullable fields check isNull.
        DxStepModule entity = new DxStepModule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // roomId
            cursor.getInt(offset + 2), // checkpointId
            cursor.getInt(offset + 3), // stepId
            cursor.getInt(offset + 4), // moduleGroupId
            cursor.getInt(offset + 5), // moduleId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // lineId
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same columns as the constructor call above;
     * keep the two in step.
     */
    @Override
    public void readEntity(Cursor cursor, DxStepModule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setCheckpointId(cursor.getInt(offset + 2));
        entity.setStepId(cursor.getInt(offset + 3));
        entity.setModuleGroupId(cursor.getInt(offset + 4));
        entity.setModuleId(cursor.getInt(offset + 5));
        entity.setActId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLineId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Copies the assigned row id into the entity, so an entity inserted with a null id that gets
     * row 5 then has getId() 5.
     */
    @Override
    protected final Long updateKeyAfterInsert(DxStepModule entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DxStepModule entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null; true means it already has a key.
     */
    @Override
    public boolean hasKey(DxStepModule entity) {
        return entity.getId() != null;
    }

    /**
     * Marks entities of this type as updatable for AbstractDao.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
