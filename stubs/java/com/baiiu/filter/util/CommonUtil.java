// Stand-in for the baiiu DropDownMenu filter library (modified copy, not served): collection helper.
package com.baiiu.filter.util;

import java.util.Collection;

public class CommonUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
