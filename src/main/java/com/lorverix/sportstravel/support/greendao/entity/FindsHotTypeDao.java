/*
 * Maps FindsHotType objects to rows of the FINDS_HOT_TYPE table and back for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and loads. createTable and
 * dropTable build the schema. The bindValues pair writes an entity's four fields into a prepared
 * statement by position, and the readEntity methods rebuild an entity from a cursor in the same
 * column order. The Long key is the SQLite row id, which updateKeyAfterInsert copies back into the
 * entity.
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
 * DAO for table "FINDS_HOT_TYPE".
*/
public class FindsHotTypeDao extends AbstractDao<FindsHotType, Long> {

    public static final String TABLENAME = "FINDS_HOT_TYPE";

    /**
     * Properties of entity FindsHotType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 3 give each column's cursor position relative to the read offset, and
         * the statement index in bindValues is that ordinal plus one. typeId is stored in the
         * column named THEMEID, so queries on it must use that column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeId = new Property(1, String.class, "typeId", false, "THEMEID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property HotType = new Property(3, int.class, "hotType", false, "HOTTYPE");
    }


    public FindsHotTypeDao(DaoConfig config) {
        super(config);
    }
    
    public FindsHotTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this on a database that already has the table
        // does nothing instead of failing. HOTTYPE is NOT NULL because hotType is a primitive int.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FINDS_HOT_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"THEMEID\" TEXT," + // 1: typeId
                "\"TITLE\" TEXT," + // 2: title
                "\"HOTTYPE\" INTEGER NOT NULL );"); // 3: hotType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINDS_HOT_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FindsHotType entity) {
        // The statement can be reused across entities, so clearing it first leaves a null id,
        // typeId or title as SQL NULL rather than the previous entity's value. Example: id null,
        // typeId "a", title null and hotType 2 bind NULL, "a", NULL, 2, and the NULL id lets
        // SQLite pick the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(2, typeId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getHotType());
    }

    /**
     * Binds the same four values as the Database overload, for base-class paths that hold
     * Android's SQLiteStatement directly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FindsHotType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(2, typeId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getHotType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 4, the id is read
        // from column 4 and hotType from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FindsHotType readEntity(Cursor cursor, int offset) {
        // hotType needs no null check because its column is NOT NULL, while the other three
        // columns map SQL NULL to Java null.
        FindsHotType entity = new FindsHotType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3) // hotType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FindsHotType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHotType(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FindsHotType entity, long rowId) {
        // rowId is the value SQLite assigned, and it equals _id because an INTEGER PRIMARY KEY
        // column is the row id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FindsHotType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FindsHotType entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
