/*
 * Maps TeamManageRoom objects to the seven-column TEAM_MANAGE_ROOM table: _id, five TEXT columns
 * that may hold NULL, and CLOSETYPE, an int that is NOT NULL. AbstractDao writes rows through
 * bindValues, reads them through readEntity and readKey, and calls updateKeyAfterInsert after an
 * insert. Each column's position must agree across the Properties ordinals, createTable, the
 * 1-based bind indexes and the offset-based cursor reads.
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
 * DAO for table "TEAM_MANAGE_ROOM".
*/
public class TeamManageRoomDao extends AbstractDao<TeamManageRoom, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable, so the three must change
     * together.
     */
    public static final String TABLENAME = "TEAM_MANAGE_ROOM";

    /**
     * Properties of entity TeamManageRoom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property TeamCode = new Property(2, String.class, "teamCode", false, "TEAMCODE");
        public final static Property ActId = new Property(3, String.class, "actId", false, "ACTID");
        public final static Property TeamRoomId = new Property(4, String.class, "teamRoomId", false, "TEAMROOMID");
        /**
         * CloseType is the only non-key property with a primitive type, so it is the only field
         * here that can never be null in the entity.
         */
        public final static Property CloseType = new Property(5, int.class, "closeType", false, "CLOSETYPE");
        public final static Property LineId = new Property(6, String.class, "lineId", false, "LINEID");
    }


    public TeamManageRoomDao(DaoConfig config) {
        super(config);
    }
    
    public TeamManageRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The TEXT columns lack NOT NULL, matching the null checks in bindValues, while CLOSETYPE
        // is NOT NULL, matching its unconditional bind.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_MANAGE_ROOM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TEAMCODE\" TEXT," + // 2: teamCode
                "\"ACTID\" TEXT," + // 3: actId
                "\"TEAMROOMID\" TEXT," + // 4: teamRoomId
                "\"CLOSETYPE\" INTEGER NOT NULL ," + // 5: closeType
                "\"LINEID\" TEXT);"); // 6: lineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_MANAGE_ROOM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamManageRoom entity) {
        // Without clearing, a reused statement would keep the previous entity's strings for fields
        // that are null now, since null fields are skipped rather than bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each bind index is the Property ordinal plus one: uid (ordinal 1) binds at 2 and lineId
        // (ordinal 6) at 7.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String teamCode = entity.getTeamCode();
        if (teamCode != null) {
            stmt.bindString(3, teamCode);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(4, actId);
        }
 
        String teamRoomId = entity.getTeamRoomId();
        if (teamRoomId != null) {
            stmt.bindString(5, teamRoomId);
        }
        // Bound even when 0, because a primitive has no null state to skip.
        stmt.bindLong(6, entity.getCloseType());
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(7, lineId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamManageRoom entity) {
        // Mirrors the DatabaseStatement overload for plain Android statements; both must keep the
        // same indexes and null checks.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String teamCode = entity.getTeamCode();
        if (teamCode != null) {
            stmt.bindString(3, teamCode);
        }
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(4, actId);
        }
 
        String teamRoomId = entity.getTeamRoomId();
        if (teamRoomId != null) {
            stmt.bindString(5, teamRoomId);
        }
        stmt.bindLong(6, entity.getCloseType());
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(7, lineId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so with offset 0 this is column 0 regardless of the six
        // columns after it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeamManageRoom readEntity(Cursor cursor, int offset) {
        // Each TEXT column is checked for NULL so that a stored NULL comes back as null, while
        // closeType is read directly with getInt.
        TeamManageRoom entity = new TeamManageRoom( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // teamRoomId
            cursor.getInt(offset + 5), // closeType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // lineId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeamManageRoom entity, int offset) {
        // Overwrites every field of the given instance, including resetting strings to null where
        // the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeamRoomId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCloseType(cursor.getInt(offset + 5));
        entity.setLineId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeamManageRoom entity, long rowId) {
        // With a null id at insert, SQLite picks the row id, for example 12, and the entity's id
        // is set to 12 so a later update or delete by key finds that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeamManageRoom entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamManageRoom entity) {
        // Needs a non-null entity; it turns true once the caller sets an id or an insert has
        // written one back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
