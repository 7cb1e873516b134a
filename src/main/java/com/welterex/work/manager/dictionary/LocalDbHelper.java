/*
 * Creates and opens localDb.db at schema version 1. On first creation it builds the houseHistory
 * table with an autoincrement id and three text columns.
 */
package com.welterex.work.manager.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库
 */

class LocalDbHelper extends SQLiteOpenHelper {

    public LocalDbHelper(Context context) {
        super(context, "localDb.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table houseHistory(id integer primary key autoincrement,userId varchar,name varchar,value varchar)");
    }

    /**
     * The body is empty, so raising the version number leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
