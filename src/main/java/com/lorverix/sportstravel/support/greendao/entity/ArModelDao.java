/*
 * Persists ArModel objects in the AR_MODEL SQLite table through greenDAO: twelve data columns plus
 * the _id key. The Properties ordinals, the CREATE TABLE column order, the 1-based bind indices
 * and the 0-based cursor offsets all follow the same sequence. Any added or reordered field has to
 * be changed in each of these places together. String fields may be NULL in the table and in the
 * object. The three int fields pattern, scanType and targetType are NOT NULL columns and are
 * always bound and read directly. After an insert the generated row id is copied back onto the
 * entity as its key.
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
 * DAO for table "AR_MODEL".
*/
public class ArModelDao extends AbstractDao<ArModel, Long> {

    public static final String TABLENAME = "AR_MODEL";

    /**
     * Properties of entity ArModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModelId = new Property(1, String.class, "modelId", false, "MODELID");
        public final static Property ModelName = new Property(2, String.class, "modelName", false, "MODELNAME");
        public final static Property ModelUrl = new Property(3, String.class, "modelUrl", false, "MODELURL");
        public final static Property ActId = new Property(4, String.class, "actId", false, "ACTID");
        public final static Property LineId = new Property(5, String.class, "lineId", false, "LINEID");
        public final static Property SkipUrl = new Property(6, String.class, "skipUrl", false, "SKIPURL");
        public final static Property TargetId = new Property(7, String.class, "targetId", false, "TARGETID");
        /**
         * The int properties correspond to NOT NULL columns, matching primitive fields that can
         * never hold null.
         */
        public final static Property Pattern = new Property(8, int.class, "pattern", false, "PATTERN");
        public final static Property ScanType = new Property(9, int.class, "scanType", false, "SCANTYPE");
        public final static Property TargetType = new Property(10, int.class, "targetType", false, "TARGETTYPE");
        public final static Property ModifyTime = new Property(11, String.class, "modifyTime", false, "MODIFYTIME");
        public final static Property GameName = new Property(12, String.class, "gameName", false, "GAMENAME");
    }


    public ArModelDao(DaoConfig config) {
        super(config);
    }
    
    public ArModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in ordinal order, since bindValues and readEntity address them by
        // position rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"AR_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MODELID\" TEXT," + // 1: modelId
                "\"MODELNAME\" TEXT," + // 2: modelName
                "\"MODELURL\" TEXT," + // 3: modelUrl
                "\"ACTID\" TEXT," + // 4: actId
                "\"LINEID\" TEXT," + // 5: lineId
                "\"SKIPURL\" TEXT," + // 6: skipUrl
                "\"TARGETID\" TEXT," + // 7: targetId
                "\"PATTERN\" INTEGER NOT NULL ," + // 8: pattern
                "\"SCANTYPE\" INTEGER NOT NULL ," + // 9: scanType
                "\"TARGETTYPE\" INTEGER NOT NULL ," + // 10: targetType
                "\"MODIFYTIME\" TEXT," + // 11: modifyTime
                "\"GAMENAME\" TEXT);"); // 12: gameName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored rows; with ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AR_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArModel entity) {
        // Clearing leaves any null string field as SQL NULL; for example, an entity with modelName
        // null leaves parameter 3 NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            // Bind index is the Property ordinal plus one, so modelId with ordinal 1 goes to
            // parameter 2.
            stmt.bindString(2, modelId);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(3, modelName);
        }
 
        String modelUrl = entity.getModelUrl();
        if (modelUrl != null) {
            stmt.bindString(4, modelUrl);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(5, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
 
        String skipUrl = entity.getSkipUrl();
        if (skipUrl != null) {
            stmt.bindString(7, skipUrl);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(8, targetId);
        }
        // Primitive ints are bound unconditionally, since they cannot be null; an unset pattern is
        // stored as 0.
        stmt.bindLong(9, entity.getPattern());
        stmt.bindLong(10, entity.getScanType());
        stmt.bindLong(11, entity.getTargetType());
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(12, modifyTime);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(13, gameName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArModel entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; both
        // must bind identical indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(2, modelId);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(3, modelName);
        }
 
        String modelUrl = entity.getModelUrl();
        if (modelUrl != null) {
            stmt.bindString(4, modelUrl);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(5, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
 
        String skipUrl = entity.getSkipUrl();
        if (skipUrl != null) {
            stmt.bindString(7, skipUrl);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(8, targetId);
        }
        stmt.bindLong(9, entity.getPattern());
        stmt.bindLong(10, entity.getScanType());
        stmt.bindLong(11, entity.getTargetType());
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(12, modifyTime);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(13, gameName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the given offset, so a row whose columns start at position 5 is read
        // with offset 5; a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ArModel readEntity(Cursor cursor, int offset) {
        // String columns are null-checked before reading, while the three int columns at offsets 8
        // to 10 are read with getInt directly, relying on their NOT NULL constraint.
        ArModel entity = new ArModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // actId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lineId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // skipUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // targetId
            cursor.getInt(offset + 8), // pattern
            cursor.getInt(offset + 9), // scanType
            cursor.getInt(offset + 10), // targetType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // modifyTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // gameName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ArModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSkipUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTargetId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Overwrites the existing instance in place, so every field is reassigned, including nulls
        // for NULL string columns.
        entity.setPattern(cursor.getInt(offset + 8));
        entity.setScanType(cursor.getInt(offset + 9));
        entity.setTargetType(cursor.getInt(offset + 10));
        entity.setModifyTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGameName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ArModel entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, the insert row id is the key; an insert returning row
        // 12 sets id to 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ArModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArModel entity) {
        // Requires a non-null entity; a null id means the object has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that these entities have setters, which the in-place
        // readEntity overload relies on.
        return true;
    }
    
}
