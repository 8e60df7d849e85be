/*
 * Creates and shares an SQLite database whose tables come from annotated entity classes. The
 * constructor stores the class list and the file's full path, and the first getSharedDatabase call
 * for that path opens it through getWritableDatabase, which runs onCreate or onUpgrade to issue
 * one CREATE TABLE IF NOT EXISTS per class. The static name and field lookups are the same ones
 * ABaseDao uses, so schema and queries agree on table and column names.
 */
package com.elladex.base.db.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按注解建表的数据库辅助类. One table per registered class: its @Column fields, the @Id column
 * as INTEGER PRIMARY KEY AUTOINCREMENT, int/long as INTEGER, everything else (booleans as "true" /
 * "false") as TEXT. Every helper on the same file shares one open database.
 */
public class AbDBHelper extends SQLiteOpenHelper {
    /**
     * Open connections keyed by absolute file path, static so helpers for the same file reuse one
     * connection even with different class lists; guarded by synchronizing on the map itself.
     */
    private static final Map<String, SQLiteDatabase> sOpenDatabases = new HashMap<String, SQLiteDatabase>();
    private final Class<?>[] mTables;
    private final String mPath;

    public AbDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                      Class<?>[] tables) {
        super(context, name, factory, version);
        mTables = tables;
        mPath = context.getDatabasePath(name).getPath();
    }

    /** 同一数据库文件共用的连接 */
    public SQLiteDatabase getSharedDatabase() {
        synchronized (sOpenDatabases) {
            SQLiteDatabase db = sOpenDatabases.get(mPath);
            // A connection closed elsewhere is replaced rather than returned, so callers never get
            // a closed handle from here.
            if (db == null || !db.isOpen()) {
                db = getWritableDatabase();
                sOpenDatabases.put(mPath, db);
            }
            return db;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> clazz : mTables) {
            // For a class Foo without @Table, holding @Id @Column(name = "_id") int id and
            // @Column(name = "title") String title, this builds CREATE TABLE IF NOT EXISTS Foo
            // (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT), columns in getDeclaredFields
            // order.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + getTableName(clazz) + " (");
            List<Field> fields = getColumnFields(clazz);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                Class<?> t = f.getType();
                sql.append(i > 0 ? ", " : "").append(getColumnName(f));
                if (f.isAnnotationPresent(Id.class)) {
                    sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                } else if (t == int.class || t == long.class || t == Integer.class || t == Long.class) {
                    sql.append(" INTEGER");
                } else {
                    sql.append(" TEXT");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    /** 只建缺少的表; subclasses alter existing tables themselves */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rerunning onCreate only adds tables for newly listed classes; IF NOT EXISTS leaves
        // existing tables and their columns as they were.
        onCreate(db);
    }

    public static String getTableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null ? table.name() : clazz.getSimpleName();
    }

    public static String getColumnName(Field field) {
        // Only valid for fields that carry @Column, such as those returned by getColumnFields.
        return field.getAnnotation(Column.class).name();
    }

    /** 带 @Column 的字段 */
    public static List<Field> getColumnFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field f : clazz.getDeclaredFields()) {
            if (f.isAnnotationPresent(Column.class)) {
                // setAccessible lets ABaseDao read and write private fields through the returned
                // Field objects.
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
