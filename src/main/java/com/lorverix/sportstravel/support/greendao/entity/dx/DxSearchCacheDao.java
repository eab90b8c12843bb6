/*
 * Maps DxSearchCache objects to rows of the DX_SEARCH_CACHE SQLite table through the hooks
 * greenDAO's AbstractDao calls. Writes go through bindValues, which fills eleven statement
 * parameters in column order. Reads go through readKey and the two readEntity methods, which take
 * the same eleven columns from a cursor starting at an offset. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes (ordinal + 1) and the cursor positions (offset + ordinal)
 * must stay aligned, so adding or reordering a field means editing all four.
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
 * DAO for table "DX_SEARCH_CACHE".
*/
public class DxSearchCacheDao extends AbstractDao<DxSearchCache, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "DX_SEARCH_CACHE";

    /**
     * Properties of entity DxSearchCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key on column "_id", which SQLite treats as the row id; each
         * ordinal is also the field's cursor position relative to offset and one less than its
         * bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Describe = new Property(2, String.class, "describe", false, "DESCRIBE");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        /**
         * Type is the only primitive field here, so its column is NOT NULL and it is bound and
         * read with no null check.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Target = new Property(5, String.class, "target", false, "TARGET");
        public final static Property TargetId = new Property(6, String.class, "targetId", false, "TARGETID");
        public final static Property CurrentTime = new Property(7, Long.class, "currentTime", false, "CURRENTTIME");
        public final static Property ShareTitle = new Property(8, String.class, "shareTitle", false, "SHARETITLE");
        public final static Property ShareDes = new Property(9, String.class, "shareDes", false, "SHAREDES");
        public final static Property SharePic = new Property(10, String.class, "sharePic", false, "SHAREPIC");
    }


    public DxSearchCacheDao(DaoConfig config) {
        super(config);
    }
    
    public DxSearchCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "DX_SEARCH_CACHE", so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except TYPE accepts NULL, which is what bindValues leaves behind for null
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_SEARCH_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIBE\" TEXT," + // 2: describe
                "\"IMG\" TEXT," + // 3: img
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"TARGET\" TEXT," + // 5: target
                "\"TARGETID\" TEXT," + // 6: targetId
                "\"CURRENTTIME\" INTEGER," + // 7: currentTime
                "\"SHARETITLE\" TEXT," + // 8: shareTitle
                "\"SHAREDES\" TEXT," + // 9: shareDes
                "\"SHAREPIC\" TEXT);"); // 10: sharePic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent is an SQL error; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_SEARCH_CACHE\"";
        db.execSQL(sql);
    }

    /**
     * Must bind exactly what the SQLiteStatement overload binds, since greenDAO runs one or the
     * other depending on the statement it holds; if the two drift apart, rows would differ by code
     * path.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DxSearchCache entity) {
        // Compiled statements are reused across entities; without clearing, a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite assigns a row id on
        // insert, for example 1 in an empty table.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
        stmt.bindLong(5, entity.getType());
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(6, target);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(7, targetId);
        }
 
        // The Long is unboxed only after the null check, so a null timestamp becomes a NULL
        // column, not an exception.
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(8, currentTime);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(9, shareTitle);
        }
 
        String shareDes = entity.getShareDes();
        if (shareDes != null) {
            stmt.bindString(10, shareDes);
        }
 
        String sharePic = entity.getSharePic();
        if (sharePic != null) {
            stmt.bindString(11, sharePic);
        }
    }

    /**
     * Same bindings for Android's own SQLiteStatement; keep it in step with the overload above,
     * field by field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxSearchCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
        stmt.bindLong(5, entity.getType());
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(6, target);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(7, targetId);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(8, currentTime);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(9, shareTitle);
        }
 
        String shareDes = entity.getShareDes();
        if (shareDes != null) {
            stmt.bindString(10, shareDes);
        }
 
        String sharePic = entity.getSharePic();
        if (sharePic != null) {
            stmt.bindString(11, sharePic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; the offset lets the same code read an entity that comes after other
        // columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Field i is read at offset + i, so with offset 3 the name comes from column 4 and sharePic
     * from column 13.
     */
    @Override
    public DxSearchCache readEntity(Cursor cursor, int offset) {
        DxSearchCache entity = new DxSearchCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // describe
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // target
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // currentTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shareTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shareDes
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // sharePic
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same columns, in the same order, as the
     * constructor call above; change both together.
     */
    @Override
    public void readEntity(Cursor cursor, DxSearchCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescribe(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTarget(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurrentTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setShareTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShareDes(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSharePic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Stores the row id SQLite returned, so an entity inserted with a null id that gets row 17
     * then reports getId() as 17 and can be updated or deleted by that key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DxSearchCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(DxSearchCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null; true means it already carries an id to update or replace by.
     */
    @Override
    public boolean hasKey(DxSearchCache entity) {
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
