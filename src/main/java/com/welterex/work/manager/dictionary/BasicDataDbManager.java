/*
 * Reads dictionary and reference tables from an SQLite file in the app's "basicdata" storage
 * folder. Every public query opens the database through queryCursor, reads all rows into
 * BaseDataModel or PlaceTableModel objects, and then closes the cursor and the database. If the
 * file is present it is opened in place; if it is missing or cannot be opened, the bundled
 * "basicdata.db" asset is copied into that folder and opened instead. The last opened database is
 * held in one field that closeDb closes, so queries on one instance are expected to run one at a
 * time.
 */
package com.welterex.work.manager.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.PlaceTableModel;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据──字典数据 数据库管理类
 */
public final class BasicDataDbManager {

    /**
     * The most recently opened database; each open overwrites it, and closeDb closes whatever it
     * holds.
     */
    private SQLiteDatabase database;

    private final String keyA = "a";
    private final String keyB = "b";

    // 打开基础数据库
    private SQLiteDatabase openBasicDataDb(String dbName) {
        String path = StorageUtils.getSubPath("basicdata", dbName);
        // 数据库文件不存在时从assets复制后打开
        if (!StorageUtils.fileExists(path)) {
            // The fallback always yields basicdata.db, whatever dbName was asked for, so a missing
            // file under another name is served by the asset copy.
            return openOrCreateDb();
        }
        try {
            // NO_LOCALIZED_COLLATORS opens the file read-write without setting up the locale
            // collation table.
            database = SQLiteDatabase.openDatabase(path, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            return database;
        } catch (SQLiteCantOpenDatabaseException e) {
            // A file that exists but cannot be opened takes the same asset-copy path as a missing
            // file.
            return openOrCreateDb();
        }
    }

    private SQLiteDatabase openOrCreateDb() {
        File file = getDbFile();
        if (file != null) {
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        }
        return null;
    }

    private File getDbFile() {
        // If the folder cannot be ensured, null is returned up the chain and every query sees no
        // cursor.
        boolean dirCreated = StorageUtils.ensureDir("basicdata");
        if (dirCreated) {
            String filePath = StorageUtils.getSubPath("basicdata", "basicdata.db");
            File fileRs = CommonUtils.copyAssetToFile(filePath, "basicdata.db");
            return fileRs;
        } else {
            return null;
        }
    }

    /**
     * Returns null both when no database could be opened and when the SQL fails; on failure the
     * database is closed before returning. getBaseDataByCode turns that null into an empty list,
     * and every other query returns null.
     */
    private Cursor queryCursor(String dbName, String queryTxt, String... args) {
        SQLiteDatabase db = openBasicDataDb(dbName);
        Cursor cursor;
        if (db != null) {
            try {
                cursor = db.rawQuery(queryTxt, args);
                return cursor;
            } catch (SQLiteException e) {
                LogUtils.log("DbManager.getCursor: 发生错误"
                        + e.getMessage());
                db.close();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 根据Code值获取同类数据
     */
    public List<BaseDataModel> getBaseDataByCode(String code) {
        // Single quotes are doubled so the value stays inside the SQL string literal: a'b becomes
        // 'a''b'. String.valueOf turns a null code into the text "null".
        String sqlStr = String.format("select name , value from basedata where code = '%s'",
                String.valueOf(code).replace("'", "''"));
        Cursor cursor = queryCursor("basicdata.db", sqlStr);
        if (cursor != null) {
            List<BaseDataModel> baseDataModels = new ArrayList<>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                baseDataModels.add(new BaseDataModel(name, value));
            }
            // The cursor is read to the end and closed before the database it came from is closed.
            cursor.close();
            // closeDb ignores its argument and closes the database held in the field.
            closeDb("basicdata.db");
            return baseDataModels;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 根据Code值获取系统参数默认值
     */
    public BaseDataModel getSystemParam(String code) {
        // Only the first matching row is used. No match gives null, the same result as a failed
        // query.
        String sqlStr = String.format("select name , defvalue from systemparam where code = '%s'",
                String.valueOf(code).replace("'", "''"));
        Cursor cursor = queryCursor("basicdata.db", sqlStr);
        if (cursor != null) {
            BaseDataModel baseDataModel = null;
            if (cursor.moveToNext()) {
                baseDataModel = new BaseDataModel(
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("defvalue")));
            }
            cursor.close();
            closeDb("basicdata.db");
            return baseDataModel;
        } else
            return null;
    }

    /**
     * 执行查询语句，以前两列组成数据
     */
    public List<BaseDataModel> queryBaseData(String sqlStr, String... args) {
        // args fill the ? placeholders in sqlStr. The first two result columns become name and
        // value by position, whatever their names are.
        Cursor cursor = queryCursor("basicdata.db", sqlStr, args);
        if (cursor != null) {
            List<BaseDataModel> baseDataModels = new ArrayList<>();
            while (cursor.moveToNext()) {
                BaseDataModel baseDataModel = new BaseDataModel(
                        cursor.getString(0), cursor.getString(1));
                baseDataModels.add(baseDataModel);
            }
            cursor.close();
            closeDb("basicdata.db");
            return baseDataModels;
        } else
            return null;
    }

    /**
     * 查询数据, 名称字段联合code
     *
     * @param sql 获取数据的sql语句
     * @return 组装后的数据集合
     */
    public List<BaseDataModel> queryCodeNameIds(String sql) {
        Cursor cursor = queryCursor("basicdata.db", sql);
        ArrayList<BaseDataModel> baseDataModels = null;
        if (cursor != null) {
            baseDataModels = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The name joins code and name with no separator, e.g. code "A1" and name "Hall"
                // give "A1Hall"; the id becomes the value.
                String nameStr = cursor.getString(cursor
                        .getColumnIndex("code"))
                        + cursor.getString(cursor.getColumnIndex("name"));
                String idStr = cursor.getString(cursor.getColumnIndex("id"));
                baseDataModels.add(new BaseDataModel(nameStr, idStr));
            }
            cursor.close();
            closeDb("basicdata.db");
        }
        return baseDataModels;
    }

    /**
     * 根据票据类型获取付款方式
     *
     * @param strSql bill_class
     */
    public List<BaseDataModel> getPayTypes(String strSql) {
        // strSql is the bill_class value, quoted the same way as in getBaseDataByCode.
        Cursor cursor = queryCursor("basicdata.db", "select id , name from b_PayType  where bill_class = '"
                + String.valueOf(strSql).replace("'", "''") + "'");
        if (cursor != null) {
            List<BaseDataModel> baseDataModels = new ArrayList<>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String value = cursor.getString(cursor.getColumnIndex("id"));
                baseDataModels.add(new BaseDataModel(name, value));
            }
            cursor.close();
            closeDb("basicdata.db");
            return baseDataModels;
        } else
            return null;
    }

    /**
     * Maps each b_State row to a model with the name first and the id as its value, the same shape
     * as getPayTypes.
     */
    public List<BaseDataModel> getStates() {
        Cursor cursor = queryCursor("basicdata.db", "select id , name from b_State");
        if (cursor != null) {
            List<BaseDataModel> baseDataModels = new ArrayList<>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String value = cursor.getString(cursor.getColumnIndex("id"));
                baseDataModels.add(new BaseDataModel(name, value));
            }
            cursor.close();
            closeDb("basicdata.db");
            return baseDataModels;
        } else
            return null;
    }

    /**
     * 获取具有上下包含关系的数据源
     *
     * @param dbName 地点所属于的数据库名
     * @param sql    select id , name , type , pid from 表名
     * @return 返回的数据 数据库中所能查询到的所有数据
     */
    public List<PlaceTableModel> queryPlaces(String dbName, String sql) {
        // sql must return id, name, type and pid columns. Rows come back flat in query order, each
        // keeping its pid.
        Cursor cursor = queryCursor(dbName, sql);
        if (cursor != null) {
            List<PlaceTableModel> tableModels = new ArrayList<>();
            while (cursor.moveToNext()) {
                PlaceTableModel model = new PlaceTableModel();
                model.setId(cursor.getString(cursor.getColumnIndex("id")));
                model.setName(cursor.getString(cursor.getColumnIndex("name")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                model.setPid(cursor.getString(cursor.getColumnIndex("pid")));
                tableModels.add(model);
            }
            cursor.close();
            closeDb(dbName);
            return tableModels;
        } else
            return null;
    }

    /**
     * Closes the last opened database held in the field; dbPath is not used.
     */
    private void closeDb(String dbPath) {
        if (database != null)
            database.close();
    }

}
