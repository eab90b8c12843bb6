/*
 * Maps DxStep objects to rows of the DX_STEP SQLite table for greenDAO. The Properties ordinals,
 * the createTable column list, the bind slots of both bindValues overloads and the cursor offsets
 * of readKey and both readEntity methods share one order: id, six int columns, then actId and
 * lineId. A change to one of these must be repeated in all the others. Null strings are stored as
 * NULL and read back as null. A null id is filled from the SQLite row id by updateKeyAfterInsert.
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

public class DxStepDao extends AbstractDao<DxStep, Long> {

    public static final String TABLENAME = "DX_STEP";

    /**
     * Properties of entity DxStep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomId = new Property(1, int.class, "roomId", false, "ROOMID");
        public final static Property CheckpointId = new Property(2, int.class, "checkpointId", false, "CHECKPOINTID");
        public final static Property StepId = new Property(3, int.class, "stepId", false, "STEPID");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property ModuleGroupId = new Property(5, int.class, "moduleGroupId", false, "MODULEGROUPID");
        public final static Property ModuleCompleteFlag = new Property(6, int.class, "moduleCompleteFlag", false, "MODULECOMPLETEFLAG");
        public final static Property ActId = new Property(7, String.class, "actId", false, "ACTID");
        /**
         * The column here is named LINE_ID, whereas DX_SETTING_FLAG uses LINEID, so queries on
         * each table need that table's own property.
         */
        public final static Property LineId = new Property(8, String.class, "lineId", false, "LINE_ID");
    }

    public DxStepDao(DaoConfig config) {
        super(config);
    }

    public DxStepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nine columns at positions 0 to 8; the six int columns are NOT NULL, and ACTID and
        // LINE_ID are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_STEP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOMID\" INTEGER NOT NULL ," + // 1: roomId
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 2: checkpointId
                "\"STEPID\" INTEGER NOT NULL ," + // 3: stepId
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"MODULEGROUPID\" INTEGER NOT NULL ," + // 5: moduleGroupId
                "\"MODULECOMPLETEFLAG\" INTEGER NOT NULL ," + // 6: moduleCompleteFlag
                "\"ACTID\" TEXT," + // 7: actId
                "\"LINE_ID\" TEXT);"); // 8: lineId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_STEP\"";
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxStep entity) {
        // Clearing matters because the statement may be reused, and the slots skipped for null id,
        // actId or lineId must not keep the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving slot 1 NULL lets the INTEGER PRIMARY KEY take a new row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckpointId());
        stmt.bindLong(4, entity.getStepId());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getModuleGroupId());
        stmt.bindLong(7, entity.getModuleCompleteFlag());
        // Example: with actId "a" and lineId null, slot 8 gets "a" and slot 9 stays NULL.
        String actId=entity.getActId();
        if(actId!=null) {
            stmt.bindString(8,actId);
        }
        String lineId=entity.getLineId();
        if(lineId!=null) {
            stmt.bindString(9,lineId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DxStep entity) {
        // Mirrors the DatabaseStatement overload above for the Android statement type, so both
        // overloads must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getCheckpointId());
        stmt.bindLong(4, entity.getStepId());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getModuleGroupId());
        stmt.bindLong(7, entity.getModuleCompleteFlag());
        String actId=entity.getActId();
        if(actId!=null) {
            stmt.bindString(8,actId);
        }
        String lineId=entity.getLineId();
        if(lineId!=null) {
            stmt.bindString(9,lineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the given offset, which is where this table's columns begin in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DxStep readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, roomId is read from column 3 and lineId from column 10.
        DxStep entity = new DxStep( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // roomId
                cursor.getInt(offset + 2), // checkpointId
                cursor.getInt(offset + 3), // stepId
                cursor.getInt(offset + 4), // status
                cursor.getInt(offset + 5), // moduleGroupId
                cursor.getInt(offset + 6), // moduleCompleteFlag
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // actId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)  //lineId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DxStep entity, int offset) {
        // Refills an existing instance with the same offsets as the constructing readEntity, so
        // both methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setCheckpointId(cursor.getInt(offset + 2));
        entity.setStepId(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setModuleGroupId(cursor.getInt(offset + 5));
        entity.setModuleCompleteFlag(cursor.getInt(offset + 6));
        entity.setActId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLineId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(DxStep entity, long rowId) {
        // Writes the assigned row id into the entity so later updates and deletes can locate its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DxStep entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DxStep entity) {
        // Dereferences entity directly, unlike getKey; the result is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the greenDAO base class that DxStep instances may be modified in place, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
