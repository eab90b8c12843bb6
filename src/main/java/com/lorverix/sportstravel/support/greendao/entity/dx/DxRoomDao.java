/*
 * Translates DxRoom objects to and from the DX_ROOM table, the widest table of the set at 28
 * columns, for greenDAO's AbstractDao. createTable and dropTable handle the schema. bindValues
 * copies each field into a statement parameter, and the two readEntity methods and readKey rebuild
 * fields from a cursor row. Primitive int fields map to NOT NULL INTEGER columns and are always
 * bound; the String fields and the Long createTime are nullable and bound only when present. Each
 * field's position is the same in the Properties ordinals, the CREATE TABLE list, the bind indexes
 * (plus one) and the cursor offsets, so adding or moving a field means editing each of these lists
 * in step.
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
 * DAO for table "DX_ROOM".
*/
public class DxRoomDao extends AbstractDao<DxRoom, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DX_ROOM";

    /**
     * Properties of entity DxRoom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Positions run from 0 for Id to 27 for IsOpenUpload. A field's cursor column is offset
         * plus its position, and its bind parameter is its position plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property ActId = new Property(2, String.class, "actId", false, "ACTID");
        public final static Property ActType = new Property(3, int.class, "actType", false, "ACTTYPE");
        public final static Property RoomId = new Property(4, int.class, "roomId", false, "ROOMID");
        public final static Property PlayerId = new Property(5, int.class, "playerId", false, "PLAYERID");
        public final static Property LineId = new Property(6, String.class, "lineId", false, "LINEID");
        public final static Property NickName = new Property(7, String.class, "nickName", false, "NICKNAME");
        public final static Property Skin = new Property(8, String.class, "skin", false, "SKIN");
        public final static Property IsDebug = new Property(9, int.class, "isDebug", false, "ISDEBUG");
        public final static Property ShowScanHelp = new Property(10, int.class, "showScanHelp", false, "SHOWSCANHELP");
        public final static Property MapSwitch = new Property(11, int.class, "mapSwitch", false, "MAPSWITCH");
        public final static Property OrderProcess = new Property(12, int.class, "orderProcess", false, "ORDERPROCESS");
        /**
         * CreateTime is declared as a Long object, not a primitive, so unlike the other numeric
         * properties it can be null and its column allows NULL.
         */
        public final static Property CreateTime = new Property(13, Long.class, "createTime", false, "CREATETIME");
        public final static Property IsCardEnable = new Property(14, int.class, "isCardEnable", false, "ISCARDENABLE");
        public final static Property CloseType = new Property(15, int.class, "closeType", false, "CLOSETYPE");
        public final static Property TeamType = new Property(16, int.class, "teamType", false, "TEAMTYPE");
        public final static Property MemberType = new Property(17, int.class, "memberType", false, "MEMBERTYPE");
        /**
         * TroopsId, TroopsName, ShareContent and ShareBtnText are consecutive text columns at
         * positions 18 to 21, so their bind indexes are 19 to 22.
         */
        public final static Property TroopsId = new Property(18, String.class, "troopsId", false, "TROOPSID");
        public final static Property TroopsName = new Property(19, String.class, "troopsName", false, "TROOPSNAME");
        public final static Property ShareContent = new Property(20, String.class, "shareContent", false, "SHARECONTENT");
        public final static Property ShareBtnText = new Property(21, String.class, "shareBtnText", false, "SHAREBTNTEXT");
        public final static Property JsonPath = new Property(22, String.class, "jsonPath", false, "JSONPATH");
        public final static Property OrderMode = new Property(23, int.class, "orderMode", false, "ORDERMODE");
        public final static Property ShowSetting = new Property(24, int.class, "showSetting", false, "SHOWSETTING");
        public final static Property TeamCode = new Property(25, String.class, "teamCode", false, "TEAMCODE");
        public final static Property JsonUrl = new Property(26, String.class, "jsonUrl", false, "JSONURL");
        /**
         * IsOpenUpload is the last column, position 27, bound at parameter 28. A new column would
         * be appended after it in every list.
         */
        public final static Property IsOpenUpload = new Property(27, int.class, "isOpenUpload", false, "ISOPENUPLOAD");
    }


    /**
     * This constructor creates the DAO from a configuration alone, without an owning session.
     */
    public DxRoomDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the DaoSession to the base class, so the DAO is tied to that
     * session.
     */
    public DxRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement is CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one when NULL is
        // inserted. Every int field maps to an INTEGER NOT NULL column. CREATETIME is INTEGER
        // without NOT NULL to hold a null Long. The text columns all accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_ROOM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"ACTID\" TEXT," + // 2: actId
                "\"ACTTYPE\" INTEGER NOT NULL ," + // 3: actType
                "\"ROOMID\" INTEGER NOT NULL ," + // 4: roomId
                "\"PLAYERID\" INTEGER NOT NULL ," + // 5: playerId
                "\"LINEID\" TEXT," + // 6: lineId
                "\"NICKNAME\" TEXT," + // 7: nickName
                "\"SKIN\" TEXT," + // 8: skin
                "\"ISDEBUG\" INTEGER NOT NULL ," + // 9: isDebug
                "\"SHOWSCANHELP\" INTEGER NOT NULL ," + // 10: showScanHelp
                "\"MAPSWITCH\" INTEGER NOT NULL ," + // 11: mapSwitch
                "\"ORDERPROCESS\" INTEGER NOT NULL ," + // 12: orderProcess
                "\"CREATETIME\" INTEGER," + // 13: createTime
                "\"ISCARDENABLE\" INTEGER NOT NULL ," + // 14: isCardEnable
                "\"CLOSETYPE\" INTEGER NOT NULL ," + // 15: closeType
                "\"TEAMTYPE\" INTEGER NOT NULL ," + // 16: teamType
                "\"MEMBERTYPE\" INTEGER NOT NULL ," + // 17: memberType
                "\"TROOPSID\" TEXT," + // 18: troopsId
                "\"TROOPSNAME\" TEXT," + // 19: troopsName
                "\"SHARECONTENT\" TEXT," + // 20: shareContent
                "\"SHAREBTNTEXT\" TEXT," + // 21: shareBtnText
                "\"JSONPATH\" TEXT," + // 22: jsonPath
                "\"ORDERMODE\" INTEGER NOT NULL ," + // 23: orderMode
                "\"SHOWSETTING\" INTEGER NOT NULL ," + // 24: showSetting
                "\"TEAMCODE\" TEXT," + // 25: teamCode
                "\"JSONURL\" TEXT," + // 26: jsonUrl
                "\"ISOPENUPLOAD\" INTEGER NOT NULL );"); // 27: isOpenUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_ROOM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxRoom entity) {
        // The statement may be reused for several rooms in a row, so bindings are cleared first;
        // each nullable field skipped below is then stored as NULL instead of a previous room's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid that
        // updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // uid and actId are text and bound only when non-null, at parameters 2 and 3.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(3, actId);
        }
        // actType, roomId and playerId are primitives and always bound, at parameters 4 to 6,
        // matching their NOT NULL columns.
        stmt.bindLong(4, entity.getActType());
        stmt.bindLong(5, entity.getRoomId());
        stmt.bindLong(6, entity.getPlayerId());
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(7, lineId);
        }
 
        // nickName and skin follow lineId as nullable text at parameters 8 and 9.
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(8, nickName);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(9, skin);
        }
        // The four int settings at positions 9 to 12 bind to parameters 10 to 13. Each is a plain
        // int, and a room built with the no-argument constructor stores 0 for each unless set.
        stmt.bindLong(10, entity.getIsDebug());
        stmt.bindLong(11, entity.getShowScanHelp());
        stmt.bindLong(12, entity.getMapSwitch());
        stmt.bindLong(13, entity.getOrderProcess());
 
        // createTime is the single nullable numeric field: bindLong is used when it is present,
        // and when it is null parameter 14 is left unbound and stored as NULL.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
        // Positions 14 to 17 are ints bound at parameters 15 to 18 with no null check.
        stmt.bindLong(15, entity.getIsCardEnable());
        stmt.bindLong(16, entity.getCloseType());
        stmt.bindLong(17, entity.getTeamType());
        stmt.bindLong(18, entity.getMemberType());
 
        // The four text fields from troopsId to shareBtnText go to parameters 19 to 22, each
        // skipped when null.
        String troopsId = entity.getTroopsId();
        if (troopsId != null) {
            stmt.bindString(19, troopsId);
        }
 
        String troopsName = entity.getTroopsName();
        if (troopsName != null) {
            stmt.bindString(20, troopsName);
        }
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(21, shareContent);
        }
 
        String shareBtnText = entity.getShareBtnText();
        if (shareBtnText != null) {
            stmt.bindString(22, shareBtnText);
        }
 
        // jsonPath at parameter 23 is text and may be null.
        String jsonPath = entity.getJsonPath();
        if (jsonPath != null) {
            stmt.bindString(23, jsonPath);
        }
        // orderMode and showSetting, positions 23 and 24, bind at 24 and 25.
        stmt.bindLong(24, entity.getOrderMode());
        stmt.bindLong(25, entity.getShowSetting());
 
        // teamCode and jsonUrl, positions 25 and 26, are nullable text at parameters 26 and 27.
        String teamCode = entity.getTeamCode();
        if (teamCode != null) {
            stmt.bindString(26, teamCode);
        }
 
        String jsonUrl = entity.getJsonUrl();
        if (jsonUrl != null) {
            stmt.bindString(27, jsonUrl);
        }
        // The last parameter, 28, receives isOpenUpload. If this count and the statement's
        // parameter count stop matching, binding fails or values land in the wrong columns.
        stmt.bindLong(28, entity.getIsOpenUpload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DxRoom entity) {
        // Performs the same 28-parameter binding on Android's SQLiteStatement. It must match the
        // DatabaseStatement overload exactly, since the base class may use either.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL for an auto-assigned key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(3, actId);
        }
        stmt.bindLong(4, entity.getActType());
        stmt.bindLong(5, entity.getRoomId());
        stmt.bindLong(6, entity.getPlayerId());
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(7, lineId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(8, nickName);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(9, skin);
        }
        stmt.bindLong(10, entity.getIsDebug());
        stmt.bindLong(11, entity.getShowScanHelp());
        stmt.bindLong(12, entity.getMapSwitch());
        stmt.bindLong(13, entity.getOrderProcess());
 
        // The nullable createTime is bound at 14 only when set, as in the other overload.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
        stmt.bindLong(15, entity.getIsCardEnable());
        stmt.bindLong(16, entity.getCloseType());
        stmt.bindLong(17, entity.getTeamType());
        stmt.bindLong(18, entity.getMemberType());
 
        String troopsId = entity.getTroopsId();
        if (troopsId != null) {
            stmt.bindString(19, troopsId);
        }
 
        String troopsName = entity.getTroopsName();
        if (troopsName != null) {
            stmt.bindString(20, troopsName);
        }
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(21, shareContent);
        }
 
        String shareBtnText = entity.getShareBtnText();
        if (shareBtnText != null) {
            stmt.bindString(22, shareBtnText);
        }
 
        String jsonPath = entity.getJsonPath();
        if (jsonPath != null) {
            stmt.bindString(23, jsonPath);
        }
        stmt.bindLong(24, entity.getOrderMode());
        stmt.bindLong(25, entity.getShowSetting());
 
        String teamCode = entity.getTeamCode();
        if (teamCode != null) {
            stmt.bindString(26, teamCode);
        }
 
        String jsonUrl = entity.getJsonUrl();
        if (jsonUrl != null) {
            stmt.bindString(27, jsonUrl);
        }
        // Final parameter 28; the index sequence here must stay identical to the DatabaseStatement
        // version.
        stmt.bindLong(28, entity.getIsOpenUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 0 and maps NULL to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new DxRoom from the 28 columns starting at offset, in constructor argument order.
     * For example, at offset 0 createTime comes from column 13 and isOpenUpload from column 27.
     * Text columns and createTime go through isNull so NULL becomes null; the int columns are read
     * directly because their columns are NOT NULL.
     */
    @Override
    public DxRoom readEntity(Cursor cursor, int offset) {
        DxRoom entity = new DxRoom( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actId
            cursor.getInt(offset + 3), // actType
            cursor.getInt(offset + 4), // roomId
            cursor.getInt(offset + 5), // playerId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lineId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // skin
            cursor.getInt(offset + 9), // isDebug
            cursor.getInt(offset + 10), // showScanHelp
            cursor.getInt(offset + 11), // mapSwitch
            cursor.getInt(offset + 12), // orderProcess
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createTime
            cursor.getInt(offset + 14), // isCardEnable
            cursor.getInt(offset + 15), // closeType
            cursor.getInt(offset + 16), // teamType
            cursor.getInt(offset + 17), // memberType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // troopsId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // troopsName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shareContent
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // shareBtnText
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // jsonPath
            cursor.getInt(offset + 23), // orderMode
            cursor.getInt(offset + 24), // showSetting
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // teamCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // jsonUrl
            cursor.getInt(offset + 27) // isOpenUpload
        );
        // The entity holds all 28 values read from the row.
        return entity;
    }
     
    /**
     * Updates an existing DxRoom in place from the cursor, column for column with the constructor
     * form, so a change to one must be mirrored in the other.
     */
    @Override
    public void readEntity(Cursor cursor, DxRoom entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActType(cursor.getInt(offset + 3));
        entity.setRoomId(cursor.getInt(offset + 4));
        entity.setPlayerId(cursor.getInt(offset + 5));
        entity.setLineId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNickName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSkin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsDebug(cursor.getInt(offset + 9));
        entity.setShowScanHelp(cursor.getInt(offset + 10));
        entity.setMapSwitch(cursor.getInt(offset + 11));
        entity.setOrderProcess(cursor.getInt(offset + 12));
        // createTime is null-checked like the text fields because its column may hold NULL.
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIsCardEnable(cursor.getInt(offset + 14));
        entity.setCloseType(cursor.getInt(offset + 15));
        entity.setTeamType(cursor.getInt(offset + 16));
        entity.setMemberType(cursor.getInt(offset + 17));
        entity.setTroopsId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTroopsName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShareContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setShareBtnText(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setJsonPath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOrderMode(cursor.getInt(offset + 23));
        entity.setShowSetting(cursor.getInt(offset + 24));
        entity.setTeamCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setJsonUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // isOpenUpload at offset + 27 is the last column of this entity's block.
        entity.setIsOpenUpload(cursor.getInt(offset + 27));
     }
    
    /**
     * After an insert, the generated rowid becomes the entity's id and is returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DxRoom entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Gives null for a null entity and for a room without an id.
     */
    @Override
    public Long getKey(DxRoom entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null. It is true once an id has been assigned,
     * for example after insert.
     */
    @Override
    public boolean hasKey(DxRoom entity) {
        return entity.getId() != null;
    }

    /**
     * True allows the base class to set the generated key on a DxRoom after it is inserted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
