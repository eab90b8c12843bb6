/*
 * Persists DxModuleGroup objects in the DX_MODULE_GROUP table, giving greenDAO's base class the
 * schema statements, statement binding, cursor reading and key handling for this entity. Its six
 * columns keep one order across the Properties ordinals, the CREATE TABLE column list, the bind
 * parameter indexes and the cursor offsets. An entity written by bindValues reads back correctly
 * through readEntity because those orders agree. The _id key is null on a new entity and is set
 * from the SQLite rowid once the row is inserted.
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
 * DAO for table "DX_MODULE_GROUP".
*/
public class DxModuleGroupDao extends AbstractDao<DxModuleGroup, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DX_MODULE_GROUP";

    /**
     * Properties of entity DxModuleGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used for cursor reads; the bind index is one
         * higher, so ActId at position 1 binds to parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActId = new Property(1, String.class, "actId", false, "ACTID");
        public final static Property RoomId = new Property(2, int.class, "roomId", false, "ROOMID");
        public final static Property ModuleGroupId = new Property(3, int.class, "moduleGroupId", false, "MODULEGROUPID");
        /**
         * Status is a primitive int and its column is NOT NULL, so it is always stored. An entity
         * made with the no-argument constructor and never given a status is saved as 0.
         */
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property LineId = new Property(5, String.class, "lineId", false, "LINEID");
    }


    public DxModuleGroupDao(DaoConfig config) {
        super(config);
    }
    
    public DxModuleGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so repeated creation does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike DX_MAP_MODULE, the text column ACTID comes second here, right after _id. Bind
        // indexes and cursor offsets in this class follow this order, not the other table's.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_MODULE_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTID\" TEXT," + // 1: actId
                "\"ROOMID\" INTEGER NOT NULL ," + // 2: roomId
                "\"MODULEGROUPID\" INTEGER NOT NULL ," + // 3: moduleGroupId
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"LINEID\" TEXT);"); // 5: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_MODULE_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxModuleGroup entity) {
        // Clears bindings left over from a previous entity, so every nullable field skipped below
        // is written as NULL rather than an old value.
        stmt.clearBindings();
 
        // An unset id leaves parameter 1 NULL, so SQLite generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null actId is skipped, so column 2 is stored as NULL, which the TEXT column allows.
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(2, actId);
        }
        // Primitive ints are bound unconditionally at parameters 3 to 5, matching the NOT NULL
        // columns.
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getModuleGroupId());
        stmt.bindLong(5, entity.getStatus());
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to indexes
     * or null handling has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxModuleGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(2, actId);
        }
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getModuleGroupId());
        stmt.bindLong(5, entity.getStatus());
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from the six columns starting at offset. For example, with offset 0,
     * status comes from column 4 and lineId from column 5. Nullable text columns are checked with
     * isNull first.
     */
    @Override
    public DxModuleGroup readEntity(Cursor cursor, int offset) {
        DxModuleGroup entity = new DxModuleGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actId
            cursor.getInt(offset + 2), // roomId
            cursor.getInt(offset + 3), // moduleGroupId
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lineId
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place with the same column offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, DxModuleGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.getInt(offset + 2));
        entity.setModuleGroupId(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setLineId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Copies the SQLite rowid into the entity after insert and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DxModuleGroup entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(DxModuleGroup entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; it is true once an id has been assigned.
     */
    @Override
    public boolean hasKey(DxModuleGroup entity) {
        return entity.getId() != null;
    }

    /**
     * Allows the base class to set the generated key on the entity after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
