package cn.elbedor.zzkit.province;

import android.content.Context;
import android.database.Cursor;

import com.elbedor.app.aphone.cn.directseller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads provinces, cities and districts from the shipped database (res/raw/province.db, tables
 * province(id, name), city(id, name, province_id) and area(id, name, city_id)).
 */
public class BaseDBDao {

    private BaseDBDao() {
    }

    public static List<Item> getProvinces(Context context) {
        return query(context, "SELECT id, name FROM province ORDER BY id");
    }

    /** The cities of a province, in id order; empty for an unknown or null id. */
    public static List<Item> getCitys(String provinceId, Context context) {
        if (provinceId == null) {
            return new ArrayList<>();
        }
        return query(context, "SELECT id, name FROM city WHERE province_id = ? ORDER BY id", provinceId);
    }

    /** The districts of a city, in id order; empty for an unknown or null id. */
    public static List<Item> getCountries(String cityId, Context context) {
        if (cityId == null) {
            return new ArrayList<>();
        }
        return query(context, "SELECT id, name FROM area WHERE city_id = ? ORDER BY id", cityId);
    }

    private static List<Item> query(Context context, String sql, String... args) {
        List<Item> items = new ArrayList<>();
        GYMDatabase db = new GYMDatabase(context, R.raw.province);
        Cursor cursor = null;
        try {
            cursor = db.getDatabase().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                items.add(new Item(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return items;
    }
}
