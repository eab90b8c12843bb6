/*
 * Maps the GameGuide entity to rows of the GAME_GUIDE table through greenDAO's AbstractDao. Apart
 * from the id, all nine fields are ints stored in NOT NULL columns. Because of that, binding and
 * reading need a null check only for the key. Each Property ordinal sets the column position, the
 * statement parameter (ordinal plus one) and the cursor column (offset plus ordinal), and these
 * must stay aligned. The openAr column stores whatever getOpenAr returns, so the entity's String
 * setter affects the stored value only through the int it has already parsed.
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
 * DAO for table "GAME_GUIDE".
*/
public class GameGuideDao extends AbstractDao<GameGuide, Long> {

    /**
     * Matches the quoted table name used when creating and dropping the table.
     */
    public static final String TABLENAME = "GAME_GUIDE";

    /**
     * Properties of entity GameGuide.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 9. Id is the only key and maps to "_id", and every other property is a
         * non-null int.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MapGuide = new Property(1, int.class, "mapGuide", false, "MAPGUIDE");
        public final static Property FindGuide = new Property(2, int.class, "findGuide", false, "FINDGUIDE");
        public final static Property ToolsGuide = new Property(3, int.class, "toolsGuide", false, "TOOLSGUIDE");
        public final static Property ScanGuide = new Property(4, int.class, "scanGuide", false, "SCANGUIDE");
        public final static Property MusicFlag = new Property(5, int.class, "musicFlag", false, "MUSICFLAG");
        public final static Property SoundFlag = new Property(6, int.class, "soundFlag", false, "SOUNDFLAG");
        public final static Property WordSoundFlag = new Property(7, int.class, "wordSoundFlag", false, "WORDSOUNDFLAG");
        public final static Property GameLocation = new Property(8, int.class, "gameLocation", false, "GAMELOCATION");
        public final static Property OpenAr = new Property(9, int.class, "openAr", false, "OPENAR");
    }


    public GameGuideDao(DaoConfig config) {
        super(config);
    }
    
    public GameGuideDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is the SQLite row id, so an insert with no id gets one
        // assigned. Every other column is NOT NULL and listed in ordinal order.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_GUIDE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MAPGUIDE\" INTEGER NOT NULL ," + // 1: mapGuide
                "\"FINDGUIDE\" INTEGER NOT NULL ," + // 2: findGuide
                "\"TOOLSGUIDE\" INTEGER NOT NULL ," + // 3: toolsGuide
                "\"SCANGUIDE\" INTEGER NOT NULL ," + // 4: scanGuide
                "\"MUSICFLAG\" INTEGER NOT NULL ," + // 5: musicFlag
                "\"SOUNDFLAG\" INTEGER NOT NULL ," + // 6: soundFlag
                "\"WORDSOUNDFLAG\" INTEGER NOT NULL ," + // 7: wordSoundFlag
                "\"GAMELOCATION\" INTEGER NOT NULL ," + // 8: gameLocation
                "\"OPENAR\" INTEGER NOT NULL );"); // 9: openAr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_GUIDE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameGuide entity) {
        // Clearing first ensures that a null id leaves parameter 1 as NULL rather than the id of
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The ints are bound unconditionally. For example, mapGuide (ordinal 1) goes to parameter
        // 2, and openAr (ordinal 9) goes to parameter 10.
        stmt.bindLong(2, entity.getMapGuide());
        stmt.bindLong(3, entity.getFindGuide());
        stmt.bindLong(4, entity.getToolsGuide());
        stmt.bindLong(5, entity.getScanGuide());
        stmt.bindLong(6, entity.getMusicFlag());
        stmt.bindLong(7, entity.getSoundFlag());
        stmt.bindLong(8, entity.getWordSoundFlag());
        stmt.bindLong(9, entity.getGameLocation());
        stmt.bindLong(10, entity.getOpenAr());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GameGuide entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMapGuide());
        stmt.bindLong(3, entity.getFindGuide());
        stmt.bindLong(4, entity.getToolsGuide());
        stmt.bindLong(5, entity.getScanGuide());
        stmt.bindLong(6, entity.getMusicFlag());
        stmt.bindLong(7, entity.getSoundFlag());
        stmt.bindLong(8, entity.getWordSoundFlag());
        stmt.bindLong(9, entity.getGameLocation());
        stmt.bindLong(10, entity.getOpenAr());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset + 0. NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameGuide readEntity(Cursor cursor, int offset) {
        // Field i comes from column offset + i. For example, with offset 4, soundFlag (ordinal 6)
        // is read from column 10. Only the id is checked for NULL.
        GameGuide entity = new GameGuide( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mapGuide
            cursor.getInt(offset + 2), // findGuide
            cursor.getInt(offset + 3), // toolsGuide
            cursor.getInt(offset + 4), // scanGuide
            cursor.getInt(offset + 5), // musicFlag
            cursor.getInt(offset + 6), // soundFlag
            cursor.getInt(offset + 7), // wordSoundFlag
            cursor.getInt(offset + 8), // gameLocation
            cursor.getInt(offset + 9) // openAr
        );
        return entity;
    }
     
    /**
     * Overwrites each field of an existing GameGuide with the same mapping as the readEntity
     * above. It calls the int setOpenAr, not the String one.
     */
    @Override
    public void readEntity(Cursor cursor, GameGuide entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMapGuide(cursor.getInt(offset + 1));
        entity.setFindGuide(cursor.getInt(offset + 2));
        entity.setToolsGuide(cursor.getInt(offset + 3));
        entity.setScanGuide(cursor.getInt(offset + 4));
        entity.setMusicFlag(cursor.getInt(offset + 5));
        entity.setSoundFlag(cursor.getInt(offset + 6));
        entity.setWordSoundFlag(cursor.getInt(offset + 7));
        entity.setGameLocation(cursor.getInt(offset + 8));
        entity.setOpenAr(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameGuide entity, long rowId) {
        // Stores the row id the database assigned so that later writes of this object reach the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameGuide entity) {
        // Returns null for a null entity, and otherwise returns the possibly null id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameGuide entity) {
        // Unlike getKey, this expects a non-null entity. It is true only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class update entities in place, as the refilling readEntity does.
        return true;
    }
    
}
