/*
 * Maps DxCards objects to rows of the SQLite table DX_CARDS for greenDAO's AbstractDao. Entity
 * fields flow into statements through bindValues and come back out of cursors through readKey and
 * readEntity. Each of these uses one fixed column order: _id, then nine text or int columns, then
 * LINEID last. Properties, createTable, both bindValues overloads and both readEntity forms all
 * repeat that order, so they have to change together.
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
 * DAO for table "DX_CARDS".
*/
public class DxCardsDao extends AbstractDao<DxCards, Long> {

    /**
     * Mirrors the "DX_CARDS" literal embedded in the createTable and dropTable SQL; renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "DX_CARDS";

    /**
     * Properties of entity DxCards.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run 0 to 10 and double as cursor offsets; the statement bind index for each
         * property is its ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARDID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "ENDTIME");
        public final static Property ImgUrl = new Property(5, String.class, "imgUrl", false, "IMGURL");
        /**
         * Status and CardType at ordinals 6 and 8 are the only primitive ints here and map to NOT
         * NULL columns; every other non-key property is a nullable String.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property TargetUrl = new Property(7, String.class, "targetUrl", false, "TARGETURL");
        public final static Property CardType = new Property(8, int.class, "cardType", false, "CARDTYPE");
        public final static Property ActId = new Property(9, String.class, "actId", false, "ACTID");
        public final static Property LineId = new Property(10, String.class, "lineId", false, "LINEID");
    }


    /**
     * Creates the DAO from its configuration alone, without a DaoSession.
     */
    public DxCardsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession builds its DAOs, so AbstractDao keeps the owning session.
     */
    public DxCardsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call idempotent through IF NOT EXISTS; passing false on a
        // database that already has DX_CARDS makes SQLite reject the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases the rowid and gets a value from SQLite when
        // inserted as NULL. STATUS and CARDTYPE are NOT NULL to match their int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_CARDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CARDID\" TEXT," + // 1: cardId
                "\"TITLE\" TEXT," + // 2: title
                "\"ADDRESS\" TEXT," + // 3: address
                "\"ENDTIME\" TEXT," + // 4: endTime
                "\"IMGURL\" TEXT," + // 5: imgUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"TARGETURL\" TEXT," + // 7: targetUrl
                "\"CARDTYPE\" INTEGER NOT NULL ," + // 8: cardType
                "\"ACTID\" TEXT," + // 9: actId
                "\"LINEID\" TEXT);"); // 10: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "DX_CARDS", which errors if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_CARDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxCards entity) {
        // Null Strings below are skipped rather than bound, so clearing first is what turns them
        // into NULL instead of leftovers from the previous entity bound on this reused statement.
        stmt.clearBindings();
 
        // Leaving a null id unbound lets SQLite assign the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
        // Status is bound unconditionally at index 7, which is ordinal 6 plus one.
        stmt.bindLong(7, entity.getStatus());
 
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(8, targetUrl);
        }
        // CardType at ordinal 8 goes to index 9.
        stmt.bindLong(9, entity.getCardType());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(10, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            // LineId is the eleventh and last column, bound at index 11.
            stmt.bindString(11, lineId);
        }
    }

    /**
     * Duplicate of the DatabaseStatement overload for an Android SQLiteStatement; any change to
     * one body must be made to the other, or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxCards entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(8, targetUrl);
        }
        stmt.bindLong(9, entity.getCardType());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(10, actId);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(11, lineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; a NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DxCards readEntity(Cursor cursor, int offset) {
        // Arguments must follow the DxCards constructor's parameter order. With offset 0, cardType
        // is read from column 8 and lineId from column 10; the two int columns are read without
        // NULL checks because they are declared NOT NULL.
        DxCards entity = new DxCards( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgUrl
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // targetUrl
            cursor.getInt(offset + 8), // cardType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // actId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // lineId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DxCards entity, int offset) {
        // Overwrites every field of an existing instance, including id, using the same offsets as
        // the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setTargetUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardType(cursor.getInt(offset + 8));
        entity.setActId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLineId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DxCards entity, long rowId) {
        // Copies SQLite's generated rowid into the entity so it refers to the row just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DxCards entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DxCards entity) {
        // True once id is set, whether by the caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // AbstractDao checks this before writing a generated key back through
        // updateKeyAfterInsert; true allows that write-back for DxCards.
        return true;
    }
    
}
