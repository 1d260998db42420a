package com.valrotro.yq.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valrotro.yq.application.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Preferences of the app's "share_data" file, reached through the application context. The
 * search history is kept there under the key "share_data", newest first.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final String KEY_SEARCH_HISTORY = "share_data";
    private static final int MAX_HISTORY = 10;

    /**
     * Puts a non-blank query at the top of the search history (an earlier copy of it moves up)
     * and returns the history. A blank query only reads it.
     */
    public static List<String> saveSearchHistory(String query) {
        SharedPreferences sp = prefs();
        List<String> history = new ArrayList<>();
        String saved = sp.getString(KEY_SEARCH_HISTORY, null);
        if (!TextUtils.isEmpty(saved)) {
            try {
                JSONArray array = new JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    history.add(array.getString(i));
                }
            } catch (JSONException e) {
                Logg.e("搜索历史解析失败:" + e.getMessage());
            }
        }
        if (query == null || query.trim().length() == 0) {
            return history;
        }
        String item = query.trim();
        history.remove(item);
        history.add(0, item);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        sp.edit().putString(KEY_SEARCH_HISTORY, new JSONArray(history).toString()).apply();
        return history;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
