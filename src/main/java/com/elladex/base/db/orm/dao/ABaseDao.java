/*
 * Maps objects of one entity class to rows of its table and back by reflection. The constructor
 * resolves the table name, the @Column fields and their column names once, in matching index
 * order, and remembers the @Id column. Writes go through toValues, reads through toList, and every
 * operation fetches its connection from AbDBHelper.getSharedDatabase, so all DAOs on one file
 * share it.
 */
package com.elladex.base.db.orm.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.elladex.base.db.orm.AbDBHelper;
import com.elladex.base.db.orm.annotation.Id;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 按注解读写一张表的 Dao. Inserts leave out the @Id column and return the new row id; booleans
 * are stored as "true"/"false"; queries return a list, never null. imUpdate and execSql run the
 * whole statement they are given.
 */
public class ABaseDao<T> {
    private final AbDBHelper mHelper;
    private final Class<T> mClazz;
    private final String mTable;
    private final List<Field> mFields;
    /**
     * mColumns[k] is the column name of mFields.get(k); toValues and toList rely on that pairing.
     */
    private final String[] mColumns;
    private String mIdColumn;

    public ABaseDao(AbDBHelper helper, Class<T> clazz) {
        mHelper = helper;
        mClazz = clazz;
        mTable = AbDBHelper.getTableName(clazz);
        mFields = AbDBHelper.getColumnFields(clazz);
        mColumns = new String[mFields.size()];
        for (int k = 0; k < mColumns.length; k++) {
            Field f = mFields.get(k);
            mColumns[k] = AbDBHelper.getColumnName(f);
            if (f.isAnnotationPresent(Id.class))
                mIdColumn = mColumns[k];
        }
    }

    private SQLiteDatabase db() {
        return mHelper.getSharedDatabase();
    }

    private ContentValues toValues(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (int k = 0; k < mColumns.length; k++) {
                Field f = mFields.get(k);
                // The @Id column is left out so SQLite assigns it on insert.
                if (f.isAnnotationPresent(Id.class))
                    continue;
                Object v = f.get(entity);
                String column = mColumns[k];
                if (v == null) {
                    values.putNull(column);
                } else if (v instanceof Integer || v instanceof Long) {
                    // Integer and Long go in as numbers, everything else, booleans included, as
                    // its toString text, matching the INTEGER and TEXT column types AbDBHelper
                    // declares.
                    values.put(column, ((Number) v).longValue());
                } else {
                    values.put(column, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private List<T> toList(Cursor cursor) {
        List<T> list = new ArrayList<T>();
        try {
            int[] index = new int[mColumns.length];
            for (int k = 0; k < index.length; k++)
                index[k] = cursor.getColumnIndex(mColumns[k]);
            while (cursor.moveToNext()) {
                // newInstance needs an accessible no-argument constructor; any reflection failure
                // is rethrown unchecked below.
                T entity = mClazz.newInstance();
                for (int k = 0; k < index.length; k++) {
                    int i = index[k];
                    if (i < 0)
                        continue;
                    Field f = mFields.get(k);
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) {
                        f.set(entity, cursor.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(entity, cursor.getLong(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        // Only the exact text "true" maps to true; NULL or any other text reads as
                        // false.
                        f.set(entity, "true".equals(cursor.getString(i)));
                    } else {
                        f.set(entity, cursor.getString(i));
                    }
                }
                list.add(entity);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The cursor is closed here even when mapping fails, so the query methods hand it over
            // and never close it themselves.
            cursor.close();
        }
        return list;
    }

    public List<T> imQueryList() {
        return imQueryList(null, null, null, null, null, null, null);
    }

    public List<T> imQueryList(String selection, String[] selectionArgs) {
        return imQueryList(null, selection, selectionArgs, null, null, null, null);
    }

    public List<T> imQueryList(String[] columns, String selection, String[] selectionArgs, String groupBy,
                               String having, String orderBy, String limit) {
        return toList(db().query(mTable, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    public int imQueryCount(String selection, String[] selectionArgs) {
        // queryNumEntries returns a long; the count is narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(db(), mTable, selection, selectionArgs);
    }

    /** 返回新行的 id, 失败为 -1 */
    public long imInsert(T entity) {
        return db().insert(mTable, null, toValues(entity));
    }

    /** 在一个事务里插入全部, 返回最后一行的 id (空列表为 0) */
    public long imInsertList(List<T> entities) {
        SQLiteDatabase db = db();
        long rowId = 0;
        // One transaction for the batch; if anything in the loop throws, endTransaction runs
        // without setTransactionSuccessful and the whole batch is rolled back.
        db.beginTransaction();
        try {
            for (T entity : entities) {
                // Only the last id is kept, so -1 means the final row failed, whatever happened to
                // earlier ones.
                rowId = db.insert(mTable, null, toValues(entity));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    public long imDelete(int id) {
        // The id is bound as a string argument against the @Id column; the result is the number of
        // rows removed.
        return db().delete(mTable, mIdColumn + "=?", new String[]{String.valueOf(id)});
    }

    public long imDelete(String whereClause, String[] whereArgs) {
        return db().delete(mTable, whereClause, whereArgs);
    }

    public long imDeleteAll() {
        // A null where clause deletes every row; the table itself stays.
        return db().delete(mTable, null, null);
    }

    public void imUpdate(String sql, String[] bindArgs) {
        db().execSQL(sql, bindArgs);
    }

    public void execSql(String sql, Object[] bindArgs) {
        db().execSQL(sql, bindArgs);
    }
}
