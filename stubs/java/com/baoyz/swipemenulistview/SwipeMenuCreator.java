// Stand-in for SwipeMenuListView 1.3.0 (jcenter only, not served): fills the menu of each row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
