/*
 * Maps User objects to rows of the SQLite table USER for greenDAO's AbstractDao, which calls the
 * methods here when it inserts, loads or refreshes entities. Writes go through bindValues, which
 * copies each field into a prepared statement in column order. Reads go through readKey and the
 * two readEntity forms, which take the same columns back from a cursor starting at a given offset.
 * The Properties ordinals, the column order in createTable, the bind indexes and the cursor
 * offsets all describe one layout, so a column change has to be made in every one of them.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Matches the quoted table name hard-coded in the createTable and dropTable SQL, so a rename
     * has to touch all three.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position: Id at 0 is read at cursor offset + 0 and
         * bound at statement index 1, because SQLite bind indexes start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USERNAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        /**
         * Primitive int properties such as Gold map to NOT NULL INTEGER columns and have no null
         * state; Gold at ordinal 4 is bound at index 5 and read at offset + 4.
         */
        public final static Property Gold = new Property(4, int.class, "gold", false, "GOLD");
        public final static Property HeadImg = new Property(5, String.class, "headImg", false, "HEADIMG");
        public final static Property NickName = new Property(6, String.class, "nickName", false, "NICKNAME");
        public final static Property CodeUrl = new Property(7, String.class, "codeUrl", false, "CODEURL");
        public final static Property LoginType = new Property(8, int.class, "loginType", false, "LOGINTYPE");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
        public final static Property IsDebug = new Property(10, int.class, "isDebug", false, "ISDEBUG");
        public final static Property Cards = new Property(11, int.class, "cards", false, "CARDS");
    }


    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * A DaoSession passes itself here so AbstractDao holds a reference to the session that created
     * it.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "USER", so running it on
        // an existing schema does nothing; with false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so a row
        // inserted with a NULL id gets a generated key. The four int fields are NOT NULL because
        // their Java types cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"USERNAME\" TEXT," + // 2: userName
                "\"PHONE\" TEXT," + // 3: phone
                "\"GOLD\" INTEGER NOT NULL ," + // 4: gold
                "\"HEADIMG\" TEXT," + // 5: headImg
                "\"NICKNAME\" TEXT," + // 6: nickName
                "\"CODEURL\" TEXT," + // 7: codeUrl
                "\"LOGINTYPE\" INTEGER NOT NULL ," + // 8: loginType
                "\"TOKEN\" TEXT," + // 9: token
                "\"ISDEBUG\" INTEGER NOT NULL ," + // 10: isDebug
                "\"CARDS\" INTEGER NOT NULL );"); // 11: cards
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable(db, true) runs DROP TABLE IF EXISTS "USER"; with false, dropping a missing
        // table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, such a field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert stores NULL into the rowid alias and SQLite
        // chooses the key, which updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        // Primitive fields are bound without a null check; index 5 is ordinal 4 plus one.
        stmt.bindLong(5, entity.getGold());
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(6, headImg);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
 
        String codeUrl = entity.getCodeUrl();
        if (codeUrl != null) {
            stmt.bindString(8, codeUrl);
        }
        stmt.bindLong(9, entity.getLoginType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
        stmt.bindLong(11, entity.getIsDebug());
        // Index 12 is the last of the twelve columns declared in createTable.
        stmt.bindLong(12, entity.getCards());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on an Android SQLiteStatement. Both
     * bodies have to stay identical, or rows written through one path would differ from those
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        stmt.bindLong(5, entity.getGold());
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(6, headImg);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
 
        String codeUrl = entity.getCodeUrl();
        if (codeUrl != null) {
            stmt.bindString(8, codeUrl);
        }
        stmt.bindLong(9, entity.getLoginType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
        stmt.bindLong(11, entity.getIsDebug());
        stmt.bindLong(12, entity.getCards());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column and is nonzero when other
        // columns come before it in the query; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the User constructor's parameter order. Only String and id columns are
        // checked for NULL, since the int columns are NOT NULL. With offset 3, gold comes from
        // cursor column 7.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.getInt(offset + 4), // gold
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headImg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // codeUrl
            cursor.getInt(offset + 8), // loginType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // token
            cursor.getInt(offset + 10), // isDebug
            cursor.getInt(offset + 11) // cards
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place instead of allocating one, reading the same columns as
        // the constructor form and overwriting every field, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGold(cursor.getInt(offset + 4));
        entity.setHeadImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCodeUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLoginType(cursor.getInt(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsDebug(cursor.getInt(offset + 10));
        entity.setCards(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the key SQLite assigned to the inserted row; storing it lets later updates and
        // deletes find that row by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // A User counts as keyed once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write generated keys back into User objects after insert
        // through updateKeyAfterInsert.
        return true;
    }
    
}
