/*
 * Maps DxSettingFlag objects to rows of the DX_SETTING_FLAG SQLite table for greenDAO. The
 * Properties ordinals, the column order in createTable, the bind slots in both bindValues
 * overloads and the cursor offsets in readKey and both readEntity methods all follow one order,
 * from id first to isRanking last. A column that is added or moved must therefore change in all of
 * them together. Booleans are stored as 1 or 0 and absent strings as NULL, and a null id lets
 * SQLite choose the row id, which updateKeyAfterInsert then writes back into the entity.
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

public class DxSettingFlagDao extends AbstractDao<DxSettingFlag, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DX_SETTING_FLAG";

    /**
     * Properties of entity DxSettingFlag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with column _id marks the primary key; a property with ordinal n is read at
         * cursor offset+n and bound at statement slot n+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MusicFlag = new Property(1, int.class, "musicFlag", false, "MUSICFLAG");
        public final static Property SoundFlag = new Property(2, int.class, "soundFlag", false, "SOUNDFLAG");
        public final static Property WordSoundFlag = new Property(3, int.class, "wordSoundFlag", false, "WORDSOUNDFLAG");
        public final static Property PositionFlag = new Property(4, int.class, "positionFlag", false, "POSITIONFLAG");
        public final static Property HeaderFlag = new Property(5, int.class, "headerFlag", false, "HEADERFLAG");
        public final static Property CloudFlag = new Property(6, boolean.class, "cloudFlag", false, "CLOUDFLAG");
        public final static Property ActId = new Property(7, String.class, "actId", false, "ACTID");
        public final static Property MapSwitchFlag = new Property(8, int.class, "mapSwitchFlag", false, "MAPSWITCHFLAG");
        public final static Property OpenNext = new Property(9, boolean.class, "openNext", false, "OPENNEXT");
        public final static Property LineId = new Property(10, String.class, "lineId", false, "LINEID");
        /**
         * The column for isRanking is named RANKING, so queries should reach it through this
         * property rather than through a name built from the field.
         */
        public final static Property IsRanking = new Property(11, boolean.class, "isRanking", false, "RANKING");
    }

    public DxSettingFlagDao(DaoConfig config) {
        super(config);
    }

    public DxSettingFlagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table that already exists is left untouched instead of making
        // execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every int and boolean column is NOT NULL, while ACTID and LINEID are plain TEXT and may
        // hold NULL; this matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"DX_SETTING_FLAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MUSICFLAG\" INTEGER NOT NULL ," + // 1: musicFlag
                "\"SOUNDFLAG\" INTEGER NOT NULL ," + // 2: soundFlag
                "\"WORDSOUNDFLAG\" INTEGER NOT NULL ," + // 3: wordSoundFlag
                "\"POSITIONFLAG\" INTEGER NOT NULL ," + // 4: positionFlag
                "\"HEADERFLAG\" INTEGER NOT NULL ," + // 5: headerFlag
                "\"CLOUDFLAG\" INTEGER NOT NULL ," + // 6: cloudFlag
                "\"ACTID\" TEXT," + // 7: actId
                "\"MAPSWITCHFLAG\" INTEGER NOT NULL ," + // 8: mapSwitchFlag
                "\"OPENNEXT\" INTEGER NOT NULL ," +//9:openNext
                "\"LINEID\" TEXT," + //10:lineId
                "\"RANKING\" INTEGER NOT NULL );"); // 11: isRanking
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DX_SETTING_FLAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DxSettingFlag entity) {
        // Clearing first is needed because a reused statement would otherwise keep the previous
        // entity's id or strings in the slots this call skips for null values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A skipped slot 1 stays NULL, and inserting NULL into an INTEGER PRIMARY KEY makes SQLite
        // assign a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMusicFlag());
        stmt.bindLong(3, entity.getSoundFlag());
        stmt.bindLong(4, entity.getWordSoundFlag());
        stmt.bindLong(5, entity.getPositionFlag());
        stmt.bindLong(6, entity.getHeaderFlag());
        // Example: cloudFlag true binds 1 to slot 7, and readEntity turns any nonzero value back
        // into true.
        stmt.bindLong(7, entity.getCloudFlag() ? 1L : 0L);

        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(8, actId);
        }
        stmt.bindLong(9, entity.getMapSwitchFlag());
        stmt.bindLong(10, entity.getOpenNext() ? 1L : 0L);
        String lineId = entity.getLineId();
        if(lineId!=null) {
            stmt.bindString(11,lineId);
        }
        // isRanking fills slot 12, which is the last column, RANKING.
        stmt.bindLong(12,entity.getIsRanking()?1l:0l);
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload above, but for the Android
     * statement type, so both overloads must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DxSettingFlag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMusicFlag());
        stmt.bindLong(3, entity.getSoundFlag());
        stmt.bindLong(4, entity.getWordSoundFlag());
        stmt.bindLong(5, entity.getPositionFlag());
        stmt.bindLong(6, entity.getHeaderFlag());
        stmt.bindLong(7, entity.getCloudFlag() ? 1L : 0L);

        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(8, actId);
        }
        stmt.bindLong(9, entity.getMapSwitchFlag());
        stmt.bindLong(10, entity.getOpenNext() ? 1L : 0L);
        String lineId = entity.getLineId();
        if(lineId!=null) {
            stmt.bindString(11,lineId);
        }
        stmt.bindLong(12,entity.getIsRanking()?1l:0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which sits at the given offset within a row that may be
        // wider.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DxSettingFlag readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, actId comes from cursor column 10 and isRanking from column 14.
        // A NULL ACTID yields null rather than an empty string.
        DxSettingFlag entity = new DxSettingFlag( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // musicFlag
                cursor.getInt(offset + 2), // soundFlag
                cursor.getInt(offset + 3), // wordSoundFlag
                cursor.getInt(offset + 4), // positionFlag
                cursor.getInt(offset + 5), // headerFlag
                cursor.getShort(offset + 6) != 0, // cloudFlag
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // actId
                cursor.getInt(offset + 8), // mapSwitchFlag
                cursor.getShort(offset + 9) != 0, //openNext
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), //lineId
                cursor.getShort(offset + 11) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DxSettingFlag entity, int offset) {
        // Refills an existing instance using the same offsets as the constructing readEntity, so
        // the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMusicFlag(cursor.getInt(offset + 1));
        entity.setSoundFlag(cursor.getInt(offset + 2));
        entity.setWordSoundFlag(cursor.getInt(offset + 3));
        entity.setPositionFlag(cursor.getInt(offset + 4));
        entity.setHeaderFlag(cursor.getInt(offset + 5));
        entity.setCloudFlag(cursor.getShort(offset + 6) != 0);
        entity.setActId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMapSwitchFlag(cursor.getInt(offset + 8));
        entity.setOpenNext(cursor.getShort(offset + 9) != 0);
        entity.setLineId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsRanking(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DxSettingFlag entity, long rowId) {
        // Stores the row id that SQLite assigned, so later updates and deletes of this instance
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DxSettingFlag entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DxSettingFlag entity) {
        // Unlike getKey, this dereferences entity with no null check; it reports true once an id
        // has been set or written back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the greenDAO base class that instances of this type may be changed in place, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
