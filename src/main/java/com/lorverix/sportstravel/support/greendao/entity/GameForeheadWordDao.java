/*
 * Maps GameForeheadWord objects to rows of the GAME_FOREHEAD_WORD table through greenDAO's
 * AbstractDao. Each field's Property ordinal fixes its column position in createTable, its
 * statement parameter (ordinal plus one) in bindValues, and its cursor column (offset plus
 * ordinal) in readEntity, so these places must change together. npcId, status and voice are ints
 * stored in NOT NULL columns. The four text fields and the id may be NULL. After an insert, the
 * new row id is written back into the entity.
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
 * DAO for table "GAME_FOREHEAD_WORD".
*/
public class GameForeheadWordDao extends AbstractDao<GameForeheadWord, Long> {

    /**
     * Matches the quoted table name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "GAME_FOREHEAD_WORD";

    /**
     * Properties of entity GameForeheadWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 give column positions. Id is the only key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NpcId = new Property(1, int.class, "npcId", false, "NPCID");
        public final static Property NpcName = new Property(2, String.class, "npcName", false, "NPCNAME");
        public final static Property NpcIcon = new Property(3, String.class, "npcIcon", false, "NPCICON");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property ButtonContent = new Property(5, String.class, "buttonContent", false, "BUTTONCONTENT");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Voice = new Property(7, int.class, "voice", false, "VOICE");
    }


    public GameForeheadWordDao(DaoConfig config) {
        super(config);
    }
    
    public GameForeheadWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is the SQLite row id, so an insert without an id gets one
        // assigned. The column order must follow the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_FOREHEAD_WORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NPCID\" INTEGER NOT NULL ," + // 1: npcId
                "\"NPCNAME\" TEXT," + // 2: npcName
                "\"NPCICON\" TEXT," + // 3: npcIcon
                "\"CONTENT\" TEXT," + // 4: content
                "\"BUTTONCONTENT\" TEXT," + // 5: buttonContent
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"VOICE\" INTEGER NOT NULL );"); // 7: voice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_FOREHEAD_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameForeheadWord entity) {
        // The statement is reused, so bindings are cleared first. This way a null field that is
        // skipped is written as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // npcId is a primitive and is always bound, at parameter 2 (ordinal 1 plus one).
        stmt.bindLong(2, entity.getNpcId());
 
        String npcName = entity.getNpcName();
        if (npcName != null) {
            stmt.bindString(3, npcName);
        }
 
        String npcIcon = entity.getNpcIcon();
        if (npcIcon != null) {
            stmt.bindString(4, npcIcon);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        // buttonContent has ordinal 5, so it binds at parameter 6. If it is null, the column stays
        // NULL.
        String buttonContent = entity.getButtonContent();
        if (buttonContent != null) {
            stmt.bindString(6, buttonContent);
        }
        // status and voice fill the last two parameters, 7 and 8.
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getVoice());
    }

    /**
     * Same binding for Android's SQLiteStatement. It must match the DatabaseStatement overload in
     * order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GameForeheadWord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNpcId());
 
        String npcName = entity.getNpcName();
        if (npcName != null) {
            stmt.bindString(3, npcName);
        }
 
        String npcIcon = entity.getNpcIcon();
        if (npcIcon != null) {
            stmt.bindString(4, npcIcon);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String buttonContent = entity.getButtonContent();
        if (buttonContent != null) {
            stmt.bindString(6, buttonContent);
        }
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getVoice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, offset + 0. NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameForeheadWord readEntity(Cursor cursor, int offset) {
        // Field i is read from column offset + i. For example, with offset 2, content (ordinal 4)
        // comes from column 6. Only nullable columns are checked with isNull.
        GameForeheadWord entity = new GameForeheadWord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // npcId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // npcName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // npcIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // buttonContent
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7) // voice
        );
        return entity;
    }
     
    /**
     * Refills an existing entity with the same column mapping as the readEntity above, so the two
     * must change together.
     */
    @Override
    public void readEntity(Cursor cursor, GameForeheadWord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNpcId(cursor.getInt(offset + 1));
        entity.setNpcName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNpcIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setButtonContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setVoice(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameForeheadWord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameForeheadWord entity) {
        // Returns null for a null entity; otherwise returns the id, which may itself be null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameForeheadWord entity) {
        // Needs a non-null entity, unlike getKey. It is true only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to update entities in place, as the refilling readEntity does.
        return true;
    }
    
}
