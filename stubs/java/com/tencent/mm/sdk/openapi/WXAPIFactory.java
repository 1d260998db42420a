// Stand-in for the old WeChat SDK (libammsdk, not served): billing; no WeChat is here, so no payment answer ever arrives.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            /** No intent here carries a WeChat answer, so nothing is handled and the payment stays unpaid. */
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }
}
