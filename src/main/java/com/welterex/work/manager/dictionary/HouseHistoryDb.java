/*
 * Stores and reads house search history rows in the local houseHistory table through
 * LocalDbHelper. Each call builds a new helper from the given Context, opens the database, runs
 * one read or insert, and closes the helper before returning. The helper field keeps only the
 * latest instance, which is the one closeHelper closes.
 */
package com.welterex.work.manager.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.welterex.work.data.local.HouseHistoryItem;
import com.welterex.work.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseHistoryDb {

    private LocalDbHelper dbHelper;

    private SQLiteDatabase openReadableDb(Context context) {
        dbHelper = new LocalDbHelper(context);
        return dbHelper.getReadableDatabase();
    }

    /**
     * Null means either that no database was available or that the query failed; on failure the
     * helper is closed first.
     */
    private Cursor queryCursor(Context context, String sql) {
        SQLiteDatabase db = openReadableDb(context);
        Cursor cursor;
        if (db != null) {
            try {
                cursor = db.rawQuery(sql, null);
                return cursor;
            } catch (SQLiteException e) {
                LogUtils.log("DbManager.getCursor: 发生错误" + e.getMessage());
                closeHelper();
                return null;
            }
        } else {
            return null;
        }
    }

    //返回房源历史记录
    public List<HouseHistoryItem> getHouseHistory(Context context, String sql) {
        // sql must select the userId, name and value columns, which are read by name into each
        // item.
        Cursor cursor = queryCursor(context, sql);
        if (cursor != null) {
            List<HouseHistoryItem> itemHs = new ArrayList<>();
            while (cursor.moveToNext()) {
                String userId = cursor.getString(cursor.getColumnIndex("userId"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                itemHs.add(new HouseHistoryItem(userId, name, value));
            }
            cursor.close();
            closeHelper();
            return itemHs;
        } else
            return null;
    }

    /**
     * Stores desc in the name column and keys in the value column; the id comes from
     * autoincrement. The insert runs on the database from getReadableDatabase, and its result is
     * not checked.
     */
    public void saveHouseHistory(Context context, String userId, String desc, String keys) {
        SQLiteDatabase db = openReadableDb(context);
        ContentValues contentValues = new ContentValues();
        contentValues.put("userId", userId);
        contentValues.put("name", desc);
        contentValues.put("value", keys);
        db.insert("houseHistory", null, contentValues);
        closeHelper();
    }

    private void closeHelper() {
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

}
