// Stand-in for the old WeChat SDK (libammsdk, not served): the WeChat API handle.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
