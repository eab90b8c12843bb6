/*
 * Maps RecommendActivity objects to rows of a fifteen-column SQLite table for greenDAO's
 * AbstractDao. Data goes out through the two bindValues overloads, which fill statement parameters
 * 1 to 15. It comes back through readKey and the two readEntity methods, which read cursor columns
 * offset to offset+14. All of these follow the order of the Properties ordinals and of
 * createTable, so field n is parameter n+1 and column offset+n. The five int fields sit in NOT
 * NULL columns and are handled without null checks; the id and nine string fields may be NULL.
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
 * DAO for table "RECOMMEND_ACTIVITY".
*/
public class RecommendActivityDao extends AbstractDao<RecommendActivity, Long> {

    /**
     * Kept equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RECOMMEND_ACTIVITY";

    /**
     * Properties of entity RecommendActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only primary-key property; the key type Long in the class declaration matches its
         * Long.class here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActId = new Property(1, String.class, "actId", false, "ACTID");
        public final static Property Sid = new Property(2, String.class, "sid", false, "SID");
        public final static Property Scene = new Property(3, String.class, "scene", false, "SCENE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * int.class properties become INTEGER NOT NULL columns in createTable; String.class ones
         * become TEXT and allow NULL.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property PlayedNumber = new Property(7, int.class, "playedNumber", false, "PLAYEDNUMBER");
        public final static Property IsMarketing = new Property(8, int.class, "isMarketing", false, "ISMARKETING");
        public final static Property IsOpen = new Property(9, int.class, "isOpen", false, "ISOPEN");
        public final static Property IsRecommend = new Property(10, int.class, "isRecommend", false, "ISRECOMMEND");
        public final static Property MinPicture = new Property(11, String.class, "minPicture", false, "MINPICTURE");
        public final static Property Picture = new Property(12, String.class, "picture", false, "PICTURE");
        public final static Property Skin = new Property(13, String.class, "skin", false, "SKIN");
        /**
         * Highest ordinal, so the label is parameter 15 and cursor column offset+14.
         */
        public final static Property Label = new Property(14, String.class, "label", false, "LABEL");
    }


    public RecommendActivityDao(DaoConfig config) {
        super(config);
    }
    
    public RecommendActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix means a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are the uppercased field names, matching the last argument of each Property
        // above.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOMMEND_ACTIVITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTID\" TEXT," + // 1: actId
                "\"SID\" TEXT," + // 2: sid
                "\"SCENE\" TEXT," + // 3: scene
                "\"NAME\" TEXT," + // 4: name
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CONTENT\" TEXT," + // 6: content
                "\"PLAYEDNUMBER\" INTEGER NOT NULL ," + // 7: playedNumber
                "\"ISMARKETING\" INTEGER NOT NULL ," + // 8: isMarketing
                "\"ISOPEN\" INTEGER NOT NULL ," + // 9: isOpen
                "\"ISRECOMMEND\" INTEGER NOT NULL ," + // 10: isRecommend
                "\"MINPICTURE\" TEXT," + // 11: minPicture
                "\"PICTURE\" TEXT," + // 12: picture
                "\"SKIN\" TEXT," + // 13: skin
                "\"LABEL\" TEXT);"); // 14: label
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns a missing table into a no-op; without it execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMEND_ACTIVITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecommendActivity entity) {
        // Needed because null strings are skipped below: after clearing, each skipped parameter is
        // NULL instead of the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next row id and updateKeyAfterInsert
            // copies it back.
            stmt.bindLong(1, id);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(2, actId);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String scene = entity.getScene();
        if (scene != null) {
            stmt.bindString(4, scene);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // type is a primitive int and is always bound; it widens to long for bindLong.
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // These four int fields are bound in ordinal order, 7 to 10, each at parameter ordinal
        // plus one.
        stmt.bindLong(8, entity.getPlayedNumber());
        stmt.bindLong(9, entity.getIsMarketing());
        stmt.bindLong(10, entity.getIsOpen());
        stmt.bindLong(11, entity.getIsRecommend());
 
        String minPicture = entity.getMinPicture();
        if (minPicture != null) {
            stmt.bindString(12, minPicture);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(13, picture);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(14, skin);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            // Example: a label of "x,y," is stored as that single string; a null label leaves
            // parameter 15 NULL.
            stmt.bindString(15, label);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecommendActivity entity) {
        // Copy of the DatabaseStatement overload for a raw Android statement; keep the two
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(2, actId);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String scene = entity.getScene();
        if (scene != null) {
            stmt.bindString(4, scene);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getPlayedNumber());
        stmt.bindLong(9, entity.getIsMarketing());
        stmt.bindLong(10, entity.getIsOpen());
        stmt.bindLong(11, entity.getIsRecommend());
 
        String minPicture = entity.getMinPicture();
        if (minPicture != null) {
            stmt.bindString(12, minPicture);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(13, picture);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(14, skin);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(15, label);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0, returning null when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecommendActivity readEntity(Cursor cursor, int offset) {
        // Example with offset 0 and a row whose CONTENT is NULL and TYPE is 2: content comes back
        // null and type 2. int columns are read with getInt and no null check because createTable
        // forbids NULL there.
        RecommendActivity entity = new RecommendActivity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scene
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getInt(offset + 7), // playedNumber
            cursor.getInt(offset + 8), // isMarketing
            cursor.getInt(offset + 9), // isOpen
            cursor.getInt(offset + 10), // isRecommend
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // minPicture
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // picture
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // skin
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // label
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecommendActivity entity, int offset) {
        // Refills an existing object from the row; every one of the fifteen fields is overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScene(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayedNumber(cursor.getInt(offset + 7));
        entity.setIsMarketing(cursor.getInt(offset + 8));
        entity.setIsOpen(cursor.getInt(offset + 9));
        entity.setIsRecommend(cursor.getInt(offset + 10));
        entity.setMinPicture(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPicture(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSkin(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLabel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecommendActivity entity, long rowId) {
        // Sets the id on the object and returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecommendActivity entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecommendActivity entity) {
        // Dereferences entity, so it must not be null; a null id means no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks RecommendActivity objects as mutable, letting the base class set fields such
        // as the id on existing instances.
        return true;
    }
    
}
