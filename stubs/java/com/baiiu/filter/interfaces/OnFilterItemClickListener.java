// Stand-in for the baiiu DropDownMenu filter library (modified copy, not served): a row of a SingleListView was picked.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {

    void onItemClick(int position, T item);
}
