/*
 * Creates and versions the merchart.db SQLite file holding one merchart table whose text columns
 * mirror the RowsBean fields. The framework calls onCreate when the file is first made and
 * onUpgrade when the stored version is below 2.
 */
package com.valrotro.yq.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {


    public SQLiteHelper(Context context) {
        // Version 2: raising this number makes the framework run onUpgrade on existing installs.
        super(context, "merchart.db", null, 2);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // ids is the local row key, separate from the id text column; SQLite does not enforce
        // varchar lengths, so longer values are still stored.
        String sql = "CREATE TABLE merchart(" +
                "ids  integer primary key autoincrement, " +
                "id varchar(30) NULL, " +
                "distance varchar(30) NULL, " +
                "title varchar(30) NULL, " +
                " address varchar(30) NULL, " +
                " avgscore varchar(30) NULL, " +
                " img varchar(30) NULL, " +
                " valexplain varchar(30) NULL, " +
                " zannum varchar(30) NULL, " +
                " avgmoney varchar(30) NULL, " +
                " info varchar(30) NULL, " +
                " area varchar(30) NULL, " +
                " city varchar(30) NULL, " +
                " category varchar(30) NULL " +
                ")";
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Adds an integer amount column to a table made by an older version; DBHelper neither
        // writes nor reads it.
        String sql = "ALTER TABLE merchart add amount integer(50) NULL";
        db.execSQL(sql);
    }


}
