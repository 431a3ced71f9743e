/*
 * Stores the two-factor record in a table of quanelio.db with two text columns, date and status.
 * Insert_FactAuth() adds a row, clear_Auth() empties the table, and Auth_Status() and Auth_Date()
 * each read one column of the first row the query returns, giving "" when the table is empty.
 * Inserting without clearing first leaves several rows, and the readers then see whichever row the
 * query returns first.
 */
package com.quanelio.DatabaseHandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanelio.Model.FactAuth_Model;

/**
 * The two-factor authentication row: the day it was recorded and its status, in the app's
 * database.
 */
public class Factor_Auth_DB extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "quanelio.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FACT_AUTH = "fact_auth";
    private static final String KEY_DATE = "auth_date";
    private static final String KEY_STATUS = "auth_status";

    public Factor_Auth_DB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FACT_AUTH + " (" + KEY_DATE + " TEXT, " + KEY_STATUS + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any change of version drops the table and creates it again, so rows stored before an
        // upgrade are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FACT_AUTH);
        onCreate(db);
    }

    public void Insert_FactAuth(FactAuth_Model model) {
        ContentValues values = new ContentValues();
        values.put(KEY_DATE, model.getDate());
        values.put(KEY_STATUS, model.getStatus());
        getWritableDatabase().insert(TABLE_FACT_AUTH, null, values);
    }

    public void clear_Auth() {
        getWritableDatabase().delete(TABLE_FACT_AUTH, null, null);
    }

    /** The stored row's status, empty when there is no row. */
    public String Auth_Status() {
        return firstValue(KEY_STATUS);
    }

    /** The stored row's date, empty when there is no row. */
    public String Auth_Date() {
        return firstValue(KEY_DATE);
    }

    private String firstValue(String column) {
        // The limit "1" fetches at most one row, and try-with-resources closes the cursor whether
        // or not a row is found.
        try (Cursor cursor = getReadableDatabase().query(TABLE_FACT_AUTH, new String[]{column}, null, null, null, null, null, "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
