/*
 * Single no-argument callback for a listener to implement; it carries no data.
 */
package com.valrotro.yq.interfaces;

public interface OnPasswordInputFinish {
    void inputFinish();
}
