// Stand-in for UMeng Share 6.0 (not served; an outside service): a share image from a resource or a path/URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    private final String path;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.path = null;
    }

    public UMImage(Context context, String path) {
        this.resId = 0;
        this.path = path;
    }
}
