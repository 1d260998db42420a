// Stand-in for the AMap search SDK (a server that can't be had; replaces com.amap.api:search): one place found.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;

    private final String snippet;

    private final String cityName;

    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, String cityName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    /** The place's name. */
    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    /** Where the place is. */
    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
