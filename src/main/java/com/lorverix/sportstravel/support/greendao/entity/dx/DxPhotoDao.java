/*
 * Moves DxPhoto objects between Java and the DX_PHOTO table for greenDAO's AbstractDao. The static
 * methods create and drop the table. bindValues turns an entity into parameters for insert and
 * update statements, and readEntity and readKey turn a cursor row back into an entity or its key.
 * Nine columns are involved: the key, three NOT NULL integers and five nullable text columns
 * (three image paths plus actId and lineId). Their shared order ties the Properties ordinals, the
 * CREATE TABLE list, the bind indexes and the cursor offsets together.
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
 * DAO for table "DX_PHOTO".
*/
public class DxPhotoDao extends AbstractDao<DxPhoto, Long> {

    /**
     * Must equal the table name quoted in the SQL below.
     */
    public static final String TABLENAME = "DX_PHOTO";

    /**
     * Properties of entity DxPhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each first argument is a zero-based column position: offset plus that number is read
         * from the cursor, and that number plus one is the bind parameter.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CheckPointId = new Property(1, int.class, "checkPointId", false, "CHECKPOINTID");
        public final static Property ModuleId = new Property(2, int.class, "moduleId", false, "MODULEID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        /**
         * The three image path properties are text and may be null; they occupy positions 4, 5 and
         * 8, with ActId and LineId between them.
         */
        public final static Property CheckImagePath = new Property(4, String.class, "checkImagePath", false, "CHECKIMAGEPATH");
        public final static Property ShareImagePath = new Property(5, String.class, "shareImagePath", false, "SHAREIMAGEPATH");
        public final static Property ActId = new Property(6, String.class, "actId", false, "ACTID");
        public final static Property LineId = new Property(7, String.class, "lineId", false, "LINEID");
        /**
         * PassImagePath is the last column, at position 8 and bind parameter 9; any new column
         * would follow it in every list.
         */
        public final static Property PassImagePath = new Property(8, String.class, "passImagePath", false, "PASSIMAGEPATH");
    }


    public DxPhotoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor passes the owning DaoSession to the base class; the other leaves the
     * session unset.
     */
    public DxPhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so creating an existing table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid and is assigned automatically when
        // inserted as NULL. The int fields map to NOT NULL columns, and every String field maps to
        // a TEXT column that accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_PHOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 1: checkPointId
                "\"MODULEID\" INTEGER NOT NULL ," + // 2: moduleId
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"CHECKIMAGEPATH\" TEXT," + // 4: checkImagePath
                "\"SHAREIMAGEPATH\" TEXT," + // 5: shareImagePath
                "\"ACTID\" TEXT," + // 6: actId
                "\"LINEID\" TEXT," + // 7: lineId
                "\"PASSIMAGEPATH\" TEXT);"); // 8: passImagePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS when requested, so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxPhoto entity) {
        // The statement can be reused for several entities, so earlier values are cleared. Every
        // skipped nullable field below then goes in as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so the database chooses the key; updateKeyAfterInsert
        // stores it afterwards.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three primitive ints are always bound, at parameters 2, 3 and 4, one above their
        // ordinals 1, 2 and 3.
        stmt.bindLong(2, entity.getCheckPointId());
        stmt.bindLong(3, entity.getModuleId());
        stmt.bindLong(4, entity.getStatus());
 
        // Each text field is bound only when non-null. A photo with no check image yet leaves
        // CHECKIMAGEPATH NULL instead of an empty string.
        String checkImagePath = entity.getCheckImagePath();
        if (checkImagePath != null) {
            stmt.bindString(5, checkImagePath);
        }
 
        String shareImagePath = entity.getShareImagePath();
        if (shareImagePath != null) {
            stmt.bindString(6, shareImagePath);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(8, lineId);
        }
 
        // passImagePath is bound at 9, the highest index; the statement the base class prepares
        // has to have nine column parameters for this to line up.
        String passImagePath = entity.getPassImagePath();
        if (passImagePath != null) {
            stmt.bindString(9, passImagePath);
        }
    }

    /**
     * Repeats the DatabaseStatement binding for Android's SQLiteStatement. Both versions must stay
     * identical in order and null checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxPhoto entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCheckPointId());
        stmt.bindLong(3, entity.getModuleId());
        stmt.bindLong(4, entity.getStatus());
 
        String checkImagePath = entity.getCheckImagePath();
        if (checkImagePath != null) {
            stmt.bindString(5, checkImagePath);
        }
 
        String shareImagePath = entity.getShareImagePath();
        if (shareImagePath != null) {
            stmt.bindString(6, shareImagePath);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(8, lineId);
        }
 
        String passImagePath = entity.getPassImagePath();
        if (passImagePath != null) {
            stmt.bindString(9, passImagePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0; a NULL key column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh entity from nine columns starting at offset. For example, at offset 0
     * shareImagePath comes from column 5 and passImagePath from column 8. Every String column goes
     * through isNull so NULL stays null; the int columns are read directly because they are NOT
     * NULL.
     */
    @Override
    public DxPhoto readEntity(Cursor cursor, int offset) {
        DxPhoto entity = new DxPhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // checkPointId
            cursor.getInt(offset + 2), // moduleId
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // checkImagePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shareImagePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lineId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // passImagePath
        );
        return entity;
    }
     
    /**
     * Overwrites all nine fields of an existing entity from the cursor, with the same offsets as
     * the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, DxPhoto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckPointId(cursor.getInt(offset + 1));
        entity.setModuleId(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCheckImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShareImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLineId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPassImagePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Receives the rowid produced by an insert, sets it as the entity's id and returns it as the
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DxPhoto entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity by returning null.
     */
    @Override
    public Long getKey(DxPhoto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity and reports whether its id is set. A photo not yet inserted returns
     * false.
     */
    @Override
    public boolean hasKey(DxPhoto entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base class write generated keys back into DxPhoto objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
