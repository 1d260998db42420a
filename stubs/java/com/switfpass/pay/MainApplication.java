// Stand-in for the SwiftPass SPay SDK (vendor jar, not served): the trade type constant for WeChat app pay.
package com.switfpass.pay;

public class MainApplication {

    public static final String WX_APP_TYPE = "pay.weixin.app";
}
