/*
 * Maps DxMapModule objects to rows of the DX_MAP_MODULE table and back, giving greenDAO's
 * AbstractDao the column-level work it needs for inserts, updates and queries. createTable and
 * dropTable manage the schema. bindValues writes an entity's six fields into a prepared statement.
 * readKey and the two readEntity methods pull the fields back out of a cursor row. One column
 * order is shared by the Properties ordinals, the CREATE TABLE list, the bind indexes (ordinal
 * plus one) and the cursor offsets (offset plus ordinal), so reordering or adding a column means
 * changing it in every one of those places. The _id key is filled in from the SQLite rowid after
 * insert.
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
 * DAO for table "DX_MAP_MODULE".
*/
public class DxMapModuleDao extends AbstractDao<DxMapModule, Long> {

    /**
     * Must match the quoted table name used in createTable, dropTable and the statements the base
     * class builds.
     */
    public static final String TABLENAME = "DX_MAP_MODULE";

    /**
     * Properties of entity DxMapModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the zero-based column position that readEntity adds to its offset.
         * Id is flagged as the primary key and maps to _id; the other five are plain columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomId = new Property(1, int.class, "roomId", false, "ROOMID");
        public final static Property ModuleGroupId = new Property(2, int.class, "moduleGroupId", false, "MODULEGROUPID");
        public final static Property ModuleId = new Property(3, int.class, "moduleId", false, "MODULEID");
        public final static Property ActId = new Property(4, String.class, "actId", false, "ACTID");
        public final static Property LineId = new Property(5, String.class, "lineId", false, "LINEID");
    }


    public DxMapModuleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form gives the base class access to the DaoSession that owns this DAO; the
     * single-argument form leaves it without one.
     */
    public DxMapModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and picks a value when NULL
        // is inserted. The three int fields are NOT NULL because they are Java primitives and
        // always bound; the two text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_MAP_MODULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOMID\" INTEGER NOT NULL ," + // 1: roomId
                "\"MODULEGROUPID\" INTEGER NOT NULL ," + // 2: moduleGroupId
                "\"MODULEID\" INTEGER NOT NULL ," + // 3: moduleId
                "\"ACTID\" TEXT," + // 4: actId
                "\"LINEID\" TEXT);"); // 5: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_MAP_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxMapModule entity) {
        // The base class can bind the same statement for one entity after another, so old values
        // are cleared first. A parameter left unbound is NULL, which is how a null id or null
        // string reaches the row.
        stmt.clearBindings();
 
        // Leaving parameter 1 unbound for a new entity lets SQLite assign the key. If the new
        // rowid is 8, updateKeyAfterInsert then writes 8 back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The parameter index is the Properties ordinal plus one: RoomId has ordinal 1 and goes to
        // parameter 2, ModuleId has ordinal 3 and goes to 4.
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getModuleGroupId());
        stmt.bindLong(4, entity.getModuleId());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(5, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's SQLiteStatement.
     * The two must keep identical indexes and null checks, or rows written through one path will
     * read back differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxMapModule entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoomId());
        stmt.bindLong(3, entity.getModuleGroupId());
        stmt.bindLong(4, entity.getModuleId());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(5, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset + 0. A NULL there yields a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row's columns starting at offset. A nonzero offset lets other
     * columns come first in the same row: with offset 6 it reads columns 6 to 11. The text columns
     * are null-checked; the NOT NULL integer columns are read directly.
     */
    @Override
    public DxMapModule readEntity(Cursor cursor, int offset) {
        DxMapModule entity = new DxMapModule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // roomId
            cursor.getInt(offset + 2), // moduleGroupId
            cursor.getInt(offset + 3), // moduleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // actId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lineId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, using the same offsets as the
     * constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, DxMapModule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setModuleGroupId(cursor.getInt(offset + 2));
        entity.setModuleId(cursor.getInt(offset + 3));
        entity.setActId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Receives the rowid SQLite assigned on insert. Storing it in the entity lets later update and
     * delete calls find the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DxMapModule entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id has not been set.
     */
    @Override
    public Long getKey(DxMapModule entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity without a null check, so callers must pass a non-null
     * entity. It is true once an id is present, for example after insert.
     */
    @Override
    public boolean hasKey(DxMapModule entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class it may write the new key back into the entity after an
     * insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
