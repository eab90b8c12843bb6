// Stand-in for GreenDaoUpgradeHelper's MigrationHelper, written for this project (the library is not served).
// Written from its one caller, MySQLiteOpenHelper.onUpgrade. It keeps the rows of each table across a schema
// change: copy to a temp table, drop and recreate through the DAO, copy back the columns that both versions
// share, drop the temp table.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    /**
     * Migrates the table of every given DAO class to the schema that the DAO's createTable writes.
     * A table that does not exist yet is simply created.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        if (daoClasses == null) {
            return;
        }
        Database database = new StandardDatabase(db);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            migrateTable(database, daoClass);
        }
    }

    private static void migrateTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        String table = tableName(daoClass);
        if (!tableExists(db, table)) {
            invokeStatic(daoClass, "createTable", db, true);
            return;
        }
        String temp = table + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
        db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));

        invokeStatic(daoClass, "dropTable", db, true);
        invokeStatic(daoClass, "createTable", db, false);

        Map<String, Column> oldColumns = columns(db, temp);
        Map<String, Column> newColumns = columns(db, table);
        List<String> targets = new ArrayList<>();
        List<String> sources = new ArrayList<>();
        for (Column column : newColumns.values()) {
            if (oldColumns.containsKey(column.name)) {
                targets.add(quote(column.name));
                // A column that became NOT NULL gets a plain default for rows that held NULL.
                sources.add(column.notNull && !column.primaryKey
                        ? "IFNULL(" + quote(column.name) + ", " + defaultValue(column) + ")"
                        : quote(column.name));
            } else if (column.notNull && !column.primaryKey) {
                // A new NOT NULL column has no value in the old rows; give it one.
                targets.add(quote(column.name));
                sources.add(defaultValue(column));
            }
        }
        if (!targets.isEmpty()) {
            db.execSQL("INSERT INTO " + quote(table) + " (" + join(targets) + ") SELECT " + join(sources)
                    + " FROM " + quote(temp));
        }
        db.execSQL("DROP TABLE " + quote(temp));
    }

    private static String tableName(Class<?> daoClass) {
        try {
            return (String) daoClass.getField("TABLENAME").get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(daoClass.getName() + " has no TABLENAME", e);
        }
    }

    private static void invokeStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            Method method = daoClass.getMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException(daoClass.getName() + "." + name + " is not callable", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static Map<String, Column> columns(Database db, String table) {
        Map<String, Column> result = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                Column column = new Column();
                column.name = cursor.getString(nameIndex);
                column.type = cursor.isNull(typeIndex) ? "" : cursor.getString(typeIndex);
                column.notNull = cursor.getInt(notNullIndex) != 0;
                column.primaryKey = cursor.getInt(pkIndex) != 0;
                result.put(column.name, column);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String defaultValue(Column column) {
        String type = column.type.toUpperCase();
        if (type.contains("CHAR") || type.contains("TEXT") || type.contains("CLOB")) {
            return "''";
        }
        return "0";
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String join(List<String> parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }

    private static final class Column {
        String name;
        String type;
        boolean notNull;
        boolean primaryKey;
    }
}
