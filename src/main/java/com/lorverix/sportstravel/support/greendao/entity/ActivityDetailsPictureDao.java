/*
 * Stores ActivityDetailsPicture objects in a one-column SQLite table through greenDAO, keyed by
 * _id. The static createTable and dropTable build and remove the schema. The two bindValues
 * overloads fill insert or update parameters, and readKey and readEntity turn cursor rows back
 * into keys and objects. Keys flow both ways: an unset id lets SQLite choose the row id, which is
 * then written onto the entity after insert.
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
 * DAO for table "ACTIVITY_DETAILS_PICTURE".
*/
public class ActivityDetailsPictureDao extends AbstractDao<ActivityDetailsPicture, Long> {

    public static final String TABLENAME = "ACTIVITY_DETAILS_PICTURE";

    /**
     * Properties of entity ActivityDetailsPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and column "_id" must agree with the column order in createTable and the
         * cursor offsets used below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public ActivityDetailsPictureDao(DaoConfig config) {
        super(config);
    }
    
    public ActivityDetailsPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_DETAILS_PICTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_DETAILS_PICTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityDetailsPicture entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivityDetailsPicture entity) {
        // Clearing first keeps the id parameter NULL when the entity has no id, which makes SQLite
        // generate one instead of reusing a stale binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActivityDetailsPicture readEntity(Cursor cursor, int offset) {
        // Builds a fresh object from the row; the three-argument overload below fills an existing
        // instance from the same column instead.
        ActivityDetailsPicture entity = new ActivityDetailsPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActivityDetailsPicture entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActivityDetailsPicture entity, long rowId) {
        // The row id SQLite reports is the _id value, since an INTEGER PRIMARY KEY column is the
        // rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActivityDetailsPicture entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActivityDetailsPicture entity) {
        // An entity with no id yet counts as unsaved.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
