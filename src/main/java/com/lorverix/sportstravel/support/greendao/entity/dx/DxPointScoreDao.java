/*
 * Maps DxPointScore objects to rows of the DX_POINT_SCORE table and back, through the hooks that
 * the greenDAO base class calls during inserts, updates and queries. Each column has one ordinal
 * that is shared by three things: its Properties entry, its position in the CREATE TABLE statement
 * and its cursor offset. Statement parameters use that ordinal plus one. createTable must run
 * before the base DAO touches the table. The key is the SQLite row id, held in the entity's id
 * field.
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
 * DAO for table "DX_POINT_SCORE".
*/
public class DxPointScoreDao extends AbstractDao<DxPointScore, Long> {

    public static final String TABLENAME = "DX_POINT_SCORE";

    /**
     * Properties of entity DxPointScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 has the primary-key flag set and maps to the "_id" column, not to a column
         * named after the property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "ROOMID");
        public final static Property ActId = new Property(2, String.class, "actId", false, "ACTID");
        /**
         * The property is called pointId, but its column is CHECKPOINTID, so query conditions
         * built from this constant match CHECKPOINTID.
         */
        public final static Property PointId = new Property(3, int.class, "pointId", false, "CHECKPOINTID");
        public final static Property PointScore = new Property(4, String.class, "pointScore", false, "POINTSCORE");
        public final static Property LineId = new Property(5, String.class, "lineId", false, "LINEID");
    }


    public DxPointScoreDao(DaoConfig config) {
        super(config);
    }
    
    public DxPointScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does not fail. "_id" is INTEGER PRIMARY KEY and so stands for the
        // SQLite row id. CHECKPOINTID is the only NOT NULL column, which matches the int that is
        // always bound and read.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DX_POINT_SCORE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOMID\" TEXT," + // 1: roomId
                "\"ACTID\" TEXT," + // 2: actId
                "\"CHECKPOINTID\" INTEGER NOT NULL ," + // 3: pointId
                "\"POINTSCORE\" TEXT," + // 4: pointScore
                "\"LINEID\" TEXT);"); // 5: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the DROP fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_POINT_SCORE\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first stops a reused statement from carrying the previous entity's values, so a
     * null field is simply left unbound and SQLite stores NULL. The parameter index is the ordinal
     * plus one: roomId, ordinal 1, binds to index 2. A null id leaves parameter 1 empty, so SQLite
     * picks the row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DxPointScore entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(3, actId);
        }
        stmt.bindLong(4, entity.getPointId());
 
        String pointScore = entity.getPointScore();
        if (pointScore != null) {
            stmt.bindString(5, pointScore);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement.
     * Both overloads must change together when a column is added or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxPointScore entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(3, actId);
        }
        stmt.bindLong(4, entity.getPointId());
 
        String pointScore = entity.getPointScore();
        if (pointScore != null) {
            stmt.bindString(5, pointScore);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(6, lineId);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor. Column offset+0 holds the key,
     * and the result is null when that value is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DxPointScore readEntity(Cursor cursor, int offset) {
        // Reads the columns in ordinal order straight into the six-argument constructor, which
        // must keep that order. pointId uses getInt with no null check because its column is NOT
        // NULL. With offset 3, lineId comes from column 8.
        DxPointScore entity = new DxPointScore( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actId
            cursor.getInt(offset + 3), // pointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pointScore
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lineId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DxPointScore entity, int offset) {
        // Refreshes an existing instance in place instead of building a new one, using the same
        // offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.getInt(offset + 3));
        entity.setPointScore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DxPointScore entity, long rowId) {
        // rowId is what SQLite returned for the insert. Because "_id" aliases the row id, this
        // value is the entity's key, and writing it back lets the object be updated later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DxPointScore entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DxPointScore entity) {
        // Unlike getKey, a null entity here throws NullPointerException. A null id marks an entity
        // that has no row key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh these entities.
        return true;
    }
    
}
