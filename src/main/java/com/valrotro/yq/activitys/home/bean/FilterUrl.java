package com.valrotro.yq.activitys.home.bean;

/**
 * The filter menu's current selection, shared by the menu and the shop list screen.
 */
public class FilterUrl {
    private static FilterUrl sInstance;

    public String singleListPosition;
    public int position;
    public String positionTitle;
    public String doubleListLeft;
    public String doubleListRight;

    public static FilterUrl instance() {
        if (sInstance == null) {
            sInstance = new FilterUrl();
        }
        return sInstance;
    }

    public void clear() {
        singleListPosition = null;
        position = 0;
        positionTitle = null;
        doubleListLeft = null;
        doubleListRight = null;
    }
}
