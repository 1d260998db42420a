/*
 * Stores merchant list rows in the local merchart table through SQLiteHelper, opening and closing
 * the database once per call. add and update copy the same thirteen RowsBean fields into columns;
 * find and paging read them back into new RowsBean objects; getCount counts rows. The server id
 * column is not unique, so add can store duplicates, while delete and update act on every row with
 * that id and find reads only the first.
 */
package com.valrotro.yq.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;

import java.util.ArrayList;
import java.util.List;

public class DBHelper implements DBInterface {

    /**
     * Shared by all calls; each method asks it for a database and closes that database before
     * returning.
     */
    SQLiteHelper helper;
    public DBHelper(Context context){
        helper = new SQLiteHelper(context);
    }
    @Override
    public void add(HomeMerchartBean.RowsBean merchart) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id",merchart.getId());
        values.put("distance",merchart.getDistance());
        values.put("title",merchart.getTitle());
        values.put("address",merchart.getAddress());
        values.put("avgscore",merchart.getAvgscore());
        values.put("img",merchart.getImg());
        values.put("valexplain",merchart.getValexplain());
        values.put("zannum",merchart.getZannum());
        values.put("info",merchart.getInfo());
        values.put("area",merchart.getArea());
        values.put("city",merchart.getCity());
        values.put("category",merchart.getCategory());
        values.put("avgmoney",merchart.getAvgmoney());
        // There is no check for an existing id, so adding the same RowsBean twice gives two rows
        // with different ids values.
        db.insert("merchart",null,values);
        db.close();
    }

    @Override
    public void delete(int nid) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The int id is turned into text for the bound argument, e.g. 42 becomes "42", to match
        // the varchar id column; every row with that id is removed.
        db.delete("merchart","id = ?",new String[]{nid+""});
        db.close();
    }

    @Override
    public void deleteALL() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null where clause removes all rows; the autoincrement ids counter is not reset, so
        // rows added later keep getting higher ids.
        db.delete("merchart",null,null);
        db.close();
    }

    @Override
    public void update(HomeMerchartBean.RowsBean merchart) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id",merchart.getId());
        values.put("distance",merchart.getDistance());
        values.put("title",merchart.getTitle());
        values.put("address",merchart.getAddress());
        values.put("avgscore",merchart.getAvgscore());
        values.put("img",merchart.getImg());
        values.put("valexplain",merchart.getValexplain());
        values.put("zannum",merchart.getZannum());
        values.put("info",merchart.getInfo());
        values.put("area",merchart.getArea());
        values.put("city",merchart.getCity());
        values.put("category",merchart.getCategory());
        values.put("avgmoney",merchart.getAvgmoney());
        // Rewrites every column, id included, on all rows whose id matches; an id that is not
        // stored changes nothing and adds no row.
        db.update("merchart",values,"id=?",new String[]{merchart.getId()+""});
        db.close();
    }

    @Override
    public HomeMerchartBean.RowsBean find(int nid) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("merchart", new String[]{"*"}, "id = ?", new String[]{nid+""}, null, null, "id asc");
        // No row with that id gives null, after the cursor and database are closed.
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return null;
        }

        // Columns are looked up by name, so their order in the table does not matter; when the id
        // is repeated, only the first row is read.
        String merchartid=cursor.getString(cursor.getColumnIndex("id"));
        String distance=cursor.getString(cursor.getColumnIndex("distance"));
        String title= cursor.getString(cursor.getColumnIndex("title"));
        String address=cursor.getString(cursor.getColumnIndex("address"));
        String avgscore= cursor.getString(cursor.getColumnIndex("avgscore") );
        String img=cursor.getString(cursor.getColumnIndex("img"));
        String valexplain=cursor.getString(cursor.getColumnIndex("valexplain"));
        String zannum= cursor.getString(cursor.getColumnIndex("zannum") );
        String avgmoney= cursor.getString(cursor.getColumnIndex("avgmoney") );
        String info= cursor.getString(cursor.getColumnIndex("info") );
        String area=cursor.getString(cursor.getColumnIndex("area"));
        String city=cursor.getString(cursor.getColumnIndex("city"));
        String category=cursor.getString(cursor.getColumnIndex("category"));

        cursor.close();
        db.close();
        // Argument order follows the RowsBean constructor, with avgmoney before info, not the
        // order add writes columns; paging passes them in the same order.
        return new HomeMerchartBean.RowsBean(merchartid, distance,title,address,avgscore,img,
                valexplain,zannum,avgmoney,info,area,city,category);
    }

    @Override
    public List<HomeMerchartBean.RowsBean> paging(int offset, int maxResult) {
            List<HomeMerchartBean.RowsBean> persons = new ArrayList<>();

            // The limit text "offset,maxResult" is SQLite's skip-then-take form: offset 20 and
            // maxResult 10 yield the 21st to 30th rows.
            SQLiteDatabase db = helper.getReadableDatabase();
            // Rows come back in the order they were written, the order the list showed them.
            Cursor cursor = db.query("merchart",new String[]{"*"},null,null,null, null, "ids", offset + "," + maxResult);
            // Each pass builds one RowsBean; moveToNext returns false at once on an empty result.
            while (cursor.moveToNext()){
                String merchartid=cursor.getString(cursor.getColumnIndex("id"));
                String distance=cursor.getString(cursor.getColumnIndex("distance"));
                String title= cursor.getString(cursor.getColumnIndex("title"));
                String address=cursor.getString(cursor.getColumnIndex("address"));
                String avgscore= cursor.getString(cursor.getColumnIndex("avgscore") );
                String img=cursor.getString(cursor.getColumnIndex("img"));
                String valexplain=cursor.getString(cursor.getColumnIndex("valexplain"));
                String zannum= cursor.getString(cursor.getColumnIndex("zannum") );
                String avgmoney= cursor.getString(cursor.getColumnIndex("avgmoney") );
                String info= cursor.getString(cursor.getColumnIndex("info") );
                String area=cursor.getString(cursor.getColumnIndex("area"));
                String city=cursor.getString(cursor.getColumnIndex("city"));
                String category=cursor.getString(cursor.getColumnIndex("category"));

                persons.add(new HomeMerchartBean.RowsBean(merchartid, distance,title,address,avgscore,img,valexplain,zannum,avgmoney,info,area,city, category));
            }
            cursor.close();
            db.close();
            // A page past the end gives a shorter or empty list, never null.
            return persons;

    }

    @Override
    public long getCount() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // count(*) always yields exactly one row, so moveToFirst needs no check; an empty table
        // gives 0.
        Cursor cursor = db.query("merchart",new String[]{"count(*)"},null,null,null, null, null);
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        db.close();
        return result;
    }

    // 只打开可写数据库，不做其他操作
    @Override
    public void transferAmount(HomeMerchartBean.RowsBean personFrom, HomeMerchartBean.RowsBean personTo, int amount) {
        helper.getWritableDatabase();
    }
}
