// Stand-in for the old WeChat SDK (libammsdk, not served): a request from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
