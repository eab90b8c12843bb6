/*
 * Maps DxTools objects, each a tool id, a count, a name, a picture and a room id, to rows of the
 * DX_TOOLS table for greenDAO's AbstractDao. bindValues writes six parameters in column order, and
 * readKey and the readEntity pair read the same six columns from a cursor at an offset. toolsId
 * and count are primitive and NOT NULL, while the strings and the key may be NULL.
 * updateKeyAfterInsert copies the new row id back into the entity.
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
 * DAO for table "DX_TOOLS".
*/
public class DxToolsDao extends AbstractDao<DxTools, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "DX_TOOLS";

    /**
     * Properties of entity DxTools.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the field's cursor position relative to offset and one less than its
         * bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToolsId = new Property(1, int.class, "toolsId", false, "TOOLSID");
        /**
         * Count is a primitive int, so its column is NOT NULL and it is written and read with no
         * null check.
         */
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property ToolsName = new Property(3, String.class, "toolsName", false, "TOOLSNAME");
        public final static Property ToolsPic = new Property(4, String.class, "toolsPic", false, "TOOLSPIC");
        /**
         * roomId is kept here as text, not as an integer column.
         */
        public final static Property RoomId = new Property(5, String.class, "roomId", false, "ROOMID");
    }


    public DxToolsDao(DaoConfig config) {
        super(config);
    }
    
    public DxToolsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true an existing table is left as it is instead of causing an error.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_TOOLS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOOLSID\" INTEGER NOT NULL ," + // 1: toolsId
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"TOOLSNAME\" TEXT," + // 3: toolsName
                "\"TOOLSPIC\" TEXT," + // 4: toolsPic
                "\"ROOMID\" TEXT);"); // 5: roomId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false it is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_TOOLS\"";
        db.execSQL(sql);
    }

    /**
     * Must bind exactly what the SQLiteStatement overload binds, since greenDAO runs one or the
     * other depending on the statement it holds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DxTools entity) {
        // Clearing stops a null string field from inheriting the previous entity's binding on the
        // reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both ints are always bound; a count of 0 is stored as 0, not as NULL.
        stmt.bindLong(2, entity.getToolsId());
        stmt.bindLong(3, entity.getCount());
 
        String toolsName = entity.getToolsName();
        if (toolsName != null) {
            stmt.bindString(4, toolsName);
        }
 
        String toolsPic = entity.getToolsPic();
        if (toolsPic != null) {
            stmt.bindString(5, toolsPic);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(6, roomId);
        }
    }

    /**
     * Android SQLiteStatement twin of the overload above; keep the indexes 1 to 6 the same in
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxTools entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getToolsId());
        stmt.bindLong(3, entity.getCount());
 
        String toolsName = entity.getToolsName();
        if (toolsName != null) {
            stmt.bindString(4, toolsName);
        }
 
        String toolsPic = entity.getToolsPic();
        if (toolsPic != null) {
            stmt.bindString(5, toolsPic);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(6, roomId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DxTools readEntity(Cursor cursor, int offset) {
        // Field i comes from offset + i, so with offset 4 toolsId is read from column 5 and roomId
        // from column 9.
        DxTools entity = new DxTools( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // toolsId
            cursor.getInt(offset + 2), // count
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // toolsName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toolsPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // roomId
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same columns as the constructor call above;
     * keep the two in step.
     */
    @Override
    public void readEntity(Cursor cursor, DxTools entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToolsId(cursor.getInt(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setToolsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToolsPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DxTools entity, long rowId) {
        // Without this copy an entity inserted with a null id would keep null and could not be
        // updated by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DxTools entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DxTools entity) {
        // The entity must not be null; true means it already has a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updatable for AbstractDao.
        return true;
    }
    
}
