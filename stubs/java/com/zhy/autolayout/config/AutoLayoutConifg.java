// Stand-in for AutoLayout 1.4.5 (com.zhy, not served; the class name's spelling is the library's): the layout scaling settings.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measure against the whole device screen (status and navigation bars included). */
    public void useDeviceSize() {
        useDeviceSize = true;
    }
}
