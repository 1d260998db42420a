// Stand-in for the old WeChat SDK (libammsdk, not served): an answer from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
