/*
 * Maps Game objects to rows of the GAME table and back through greenDAO's AbstractDao. Each field
 * has a fixed ordinal in Properties, and that ordinal sets its position in four places: the column
 * order in createTable, the statement parameter (ordinal plus one) in bindValues, and the cursor
 * column (offset plus ordinal) in both readEntity methods. Those four places must change together.
 * Writes run from the entity through bindValues into a statement, and reads run from a cursor
 * through readEntity into a new or reused Game. After an insert, updateKeyAfterInsert copies the
 * row id back into the entity.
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
 * DAO for table "GAME".
*/
public class GameDao extends AbstractDao<Game, Long> {

    /**
     * Same name as the quoted table in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "GAME";

    /**
     * Properties of entity Game.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, key flag and column name. Only
         * Id is the key, and it maps to the "_id" column. Primitive int properties match NOT NULL
         * columns, while String and Long properties may hold NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property RoomId = new Property(2, String.class, "roomId", false, "ROOMID");
        public final static Property ActId = new Property(3, String.class, "actId", false, "ACTID");
        public final static Property ActType = new Property(4, int.class, "actType", false, "ACTTYPE");
        public final static Property PlayerId = new Property(5, String.class, "playerId", false, "PLAYERID");
        public final static Property Nickname = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property LineId = new Property(7, String.class, "lineId", false, "LINEID");
        public final static Property LineName = new Property(8, String.class, "lineName", false, "LINENAME");
        public final static Property Skin = new Property(9, String.class, "skin", false, "SKIN");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        /**
         * createTime is a boxed Long, so unlike the int properties around it, its column accepts
         * NULL and the entity can hold null.
         */
        public final static Property CreateTime = new Property(11, Long.class, "createTime", false, "CREATETIME");
        public final static Property GoldCount = new Property(12, int.class, "goldCount", false, "GOLDCOUNT");
        public final static Property IsReplay = new Property(13, int.class, "isReplay", false, "ISREPLAY");
        public final static Property IsLuckDraw = new Property(14, int.class, "isLuckDraw", false, "ISLUCKDRAW");
        public final static Property ShowHelp = new Property(15, int.class, "showHelp", false, "SHOWHELP");
        public final static Property DxCheckSpotHide = new Property(16, int.class, "dxCheckSpotHide", false, "DXCHECKSPOTHIDE");
        public final static Property DxCurrentCheckSpotHide = new Property(17, int.class, "dxCurrentCheckSpotHide", false, "DXCURRENTCHECKSPOTHIDE");
    }


    public GameDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands the session to the base class.
     */
    public GameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "GAME" (...), so it
        // does nothing if the table already exists. With false, an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert
        // with no id bound gets a new id. The column order must follow the Property ordinals
        // because rows are read by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"ROOMID\" TEXT," + // 2: roomId
                "\"ACTID\" TEXT," + // 3: actId
                "\"ACTTYPE\" INTEGER NOT NULL ," + // 4: actType
                "\"PLAYERID\" TEXT," + // 5: playerId
                "\"NICKNAME\" TEXT," + // 6: nickname
                "\"LINEID\" TEXT," + // 7: lineId
                "\"LINENAME\" TEXT," + // 8: lineName
                "\"SKIN\" TEXT," + // 9: skin
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"CREATETIME\" INTEGER," + // 11: createTime
                "\"GOLDCOUNT\" INTEGER NOT NULL ," + // 12: goldCount
                "\"ISREPLAY\" INTEGER NOT NULL ," + // 13: isReplay
                "\"ISLUCKDRAW\" INTEGER NOT NULL ," + // 14: isLuckDraw
                "\"SHOWHELP\" INTEGER NOT NULL ," + // 15: showHelp
                "\"DXCHECKSPOTHIDE\" INTEGER NOT NULL ," + // 16: dxCheckSpotHide
                "\"DXCURRENTCHECKSPOTHIDE\" INTEGER NOT NULL );"); // 17: dxCurrentCheckSpotHide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Game entity) {
        // Clearing first matters because the statement is reused. A null field that is skipped
        // below is then written as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Parameters start at 1, so each field binds at its ordinal plus one, and id (ordinal 0)
        // goes to parameter 1. A null id stays NULL, which lets SQLite choose the row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(4, actId);
        }
        // int fields are bound without a check because a primitive cannot be null and the column
        // is NOT NULL. For example, actType has ordinal 4 and goes to parameter 5.
        stmt.bindLong(5, entity.getActType());
 
        String playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindString(6, playerId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(8, lineId);
        }
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            stmt.bindString(9, lineName);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(10, skin);
        }
        stmt.bindLong(11, entity.getStatus());
 
        Long createTime = entity.getCreateTime();
        // A null createTime leaves parameter 12 unbound, so the column gets NULL.
        if (createTime != null) {
            stmt.bindLong(12, createTime);
        }
        // The six remaining ints fill parameters 13 to 18 in ordinal order, ending with
        // dxCurrentCheckSpotHide (ordinal 17) at 18.
        stmt.bindLong(13, entity.getGoldCount());
        stmt.bindLong(14, entity.getIsReplay());
        stmt.bindLong(15, entity.getIsLuckDraw());
        stmt.bindLong(16, entity.getShowHelp());
        stmt.bindLong(17, entity.getDxCheckSpotHide());
        stmt.bindLong(18, entity.getDxCurrentCheckSpotHide());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Both overloads must keep the same parameter order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Game entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(4, actId);
        }
        stmt.bindLong(5, entity.getActType());
 
        String playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindString(6, playerId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(8, lineId);
        }
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            stmt.bindString(9, lineName);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(10, skin);
        }
        stmt.bindLong(11, entity.getStatus());
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(12, createTime);
        }
        stmt.bindLong(13, entity.getGoldCount());
        stmt.bindLong(14, entity.getIsReplay());
        stmt.bindLong(15, entity.getIsLuckDraw());
        stmt.bindLong(16, entity.getShowHelp());
        stmt.bindLong(17, entity.getDxCheckSpotHide());
        stmt.bindLong(18, entity.getDxCurrentCheckSpotHide());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Game readEntity(Cursor cursor, int offset) {
        // Field i is read from column offset + i. For example, with offset 3, skin (ordinal 9)
        // comes from column 12. Nullable columns are checked with isNull so that NULL becomes Java
        // null, while int columns are read directly because they are NOT NULL.
        Game entity = new Game( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actId
            cursor.getInt(offset + 4), // actType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playerId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lineId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lineName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // skin
            cursor.getInt(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // createTime
            cursor.getInt(offset + 12), // goldCount
            cursor.getInt(offset + 13), // isReplay
            cursor.getInt(offset + 14), // isLuckDraw
            cursor.getInt(offset + 15), // showHelp
            cursor.getInt(offset + 16), // dxCheckSpotHide
            cursor.getInt(offset + 17) // dxCurrentCheckSpotHide
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Game using the same column mapping as the readEntity
     * above, so changes to one must be repeated in the other.
     */
    @Override
    public void readEntity(Cursor cursor, Game entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActType(cursor.getInt(offset + 4));
        entity.setPlayerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLineId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLineName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSkin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setGoldCount(cursor.getInt(offset + 12));
        entity.setIsReplay(cursor.getInt(offset + 13));
        entity.setIsLuckDraw(cursor.getInt(offset + 14));
        entity.setShowHelp(cursor.getInt(offset + 15));
        entity.setDxCheckSpotHide(cursor.getInt(offset + 16));
        entity.setDxCurrentCheckSpotHide(cursor.getInt(offset + 17));
     }
    
    /**
     * rowId is the id the database gave the new row. Storing it in the entity lets later writes of
     * the same object find that row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Game entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Game entity) {
        // Returns null for a null entity; otherwise returns the id, which may itself still be
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Game entity) {
        // Unlike getKey, this needs a non-null entity because it calls getId on it directly. It
        // returns true only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities can be updated in place, as the second
        // readEntity does.
        return true;
    }
    
}
