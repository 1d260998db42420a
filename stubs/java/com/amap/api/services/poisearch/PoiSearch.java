// Stand-in for the AMap search SDK (a server that can't be had; replaces com.amap.api:search): answers from the places file /amap-places.txt.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Searches the places of the classpath resource /amap-places.txt (tab-separated: title, address,
 * type, city name, city code, latitude, longitude; '#' starts a comment line). A place matches
 * when one of the '|'-separated keywords is in its title, address or type, one of the
 * '|'-separated categories is in its type, and its city name or code equals the query's city
 * (an empty keyword, category or city matches all). Within a bound only places inside the radius
 * count, nearest first. Pages are numbered from 0. The answer comes on the main looper with code
 * 1000.
 */
public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;

    /** The code of a failure the SDK can't name: here, the places file can't be read. */
    private static final int CODE_UNKNOWN_ERROR = 1900;

    private static final String PLACES = "/amap-places.txt";

    private final Query query;

    private SearchBound bound;

    private OnPoiSearchListener listener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        PoiResult result;
        int code;
        try {
            result = new PoiResult(query, search());
            code = CODE_SUCCESS;
        } catch (IOException e) {
            result = null;
            code = CODE_UNKNOWN_ERROR;
        }
        final PoiResult answer = result;
        final int rCode = code;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(answer, rCode);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() throws IOException {
        final List<PoiItem> found = new ArrayList<>();
        final List<Double> distances = new ArrayList<>();
        InputStream in = PoiSearch.class.getResourceAsStream(PLACES);
        if (in == null) {
            throw new IOException(PLACES + " not found on the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                if (f.length < 7) {
                    continue;
                }
                String title = f[0], snippet = f[1], type = f[2], cityName = f[3], cityCode = f[4];
                LatLonPoint point = new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
                if (!matchesAny(query.keyword, title, snippet, type)
                        || !matchesAny(query.category, type)
                        || !matchesCity(query.city, cityName, cityCode)) {
                    continue;
                }
                double distance = 0;
                if (bound != null) {
                    distance = distanceMetres(bound.center, point);
                    if (distance > bound.radiusInMeters) {
                        continue;
                    }
                }
                found.add(new PoiItem(title, snippet, cityName, point));
                distances.add(distance);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(distances.get(a), distances.get(b));
            }
        });
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum) * query.pageSize;
        for (int i = from; i < order.size() && i < from + query.pageSize; i++) {
            page.add(found.get(order.get(i)));
        }
        return page;
    }

    private static boolean matchesAny(String words, String... fields) {
        if (words == null || words.trim().isEmpty()) {
            return true;
        }
        for (String word : words.split("\\|")) {
            word = word.trim();
            if (word.isEmpty()) {
                continue;
            }
            for (String field : fields) {
                if (field.contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesCity(String city, String cityName, String cityCode) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        city = city.trim();
        return city.equals(cityCode) || city.equals(cityName) || cityName.startsWith(city);
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distanceMetres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;

        private final String category;

        private final String city;

        private int pageSize = 20;

        private int pageNum;

        /** keyword and category may hold several words separated by '|'; city is a name or code. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** Whether the other query asks for the same page of the same search. */
        public boolean queryEquals(Query other) {
            return other != null && Objects.equals(keyword, other.keyword) && Objects.equals(category, other.category)
                    && Objects.equals(city, other.city) && pageSize == other.pageSize && pageNum == other.pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;

        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }
}
