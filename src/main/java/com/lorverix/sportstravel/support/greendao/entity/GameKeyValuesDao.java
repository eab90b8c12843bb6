/*
 * Maps GameKeyValues objects to rows of a three-column SQLite table for greenDAO's AbstractDao.
 * Properties, createTable, bindValues and readEntity share one column order: id, key, values. So
 * property ordinal n is cursor column offset+n and statement parameter n+1. After an insert
 * without an id, updateKeyAfterInsert copies the new row id into the object.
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
 * DAO for table "GAME_KEY_VALUES".
*/
public class GameKeyValuesDao extends AbstractDao<GameKeyValues, Long> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "GAME_KEY_VALUES";

    /**
     * Properties of entity GameKeyValues.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Values = new Property(2, String.class, "values", false, "VALUES");
    }


    public GameKeyValuesDao(DaoConfig config) {
        super(config);
    }
    
    public GameKeyValuesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Identifiers are double-quoted so KEY and VALUES, both SQL keywords, are accepted as
        // column names.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_KEY_VALUES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUES\" TEXT);"); // 2: values
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_KEY_VALUES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameKeyValues entity) {
        // Clearing first matters because null fields are left unbound below, and a cleared
        // parameter is NULL; otherwise a reused statement could keep the previous entity's value.
        // Example: id null, key "a", values null binds only parameter 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id leaves "_id" NULL, so SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String values = entity.getValues();
        if (values != null) {
            stmt.bindString(3, values);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameKeyValues entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android statement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String values = entity.getValues();
        if (values != null) {
            stmt.bindString(3, values);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameKeyValues readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same cursor can carry
        // other columns before them.
        GameKeyValues entity = new GameKeyValues( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // values
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameKeyValues entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValues(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameKeyValues entity, long rowId) {
        // rowId is what SQLite returned for the insert; storing it lets later update or delete
        // calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameKeyValues entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameKeyValues entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
