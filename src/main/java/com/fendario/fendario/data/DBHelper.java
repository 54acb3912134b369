/*
 * Opens the app's SQLite file fendario.db at version 1 and creates one search_history table
 * holding a type id, a search name and a search id per row.
 */
package com.fendario.fendario.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "fendario.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "search_history";
    public static final String TYPE = "type_id";
    public static final String SEARCHNAME = "search_name";
    public static final String SEARCHID = "search_id";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file does not yet exist; _id is an
        // autoincrement primary key, and the other column names come from the constants above, so
        // other code can use the same constants.
        String sql = "create table " + TABLE_NAME + "(_id integer primary key autoincrement, " + TYPE + " integer, " + SEARCHNAME + " varchar, " + SEARCHID + " varchar)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
