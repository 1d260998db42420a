// Stand-in for the baiiu DropDownMenu filter library (modified copy, not served): told when a pick is made in a menu.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {

    void onSingleFilterDone(int position, int itemPosition, String itemValue);

    void onDoubleFilterDone(int position, int leftPosition, String leftValue, int rightPosition, String rightValue);
}
