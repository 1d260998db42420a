package com.valrotro.yq.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Six boxes for a pay password, each showing a dot for its digit.
 */
public class SecurityCodeView6 extends SecurityCodeView {

    public SecurityCodeView6(Context context) {
        this(context, null);
    }

    public SecurityCodeView6(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeView6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 6, true);
    }
}
