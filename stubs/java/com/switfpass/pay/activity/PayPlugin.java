// Stand-in for the SwiftPass SPay SDK (vendor jar, not served): billing, so every payment ends unpaid (cancelled).
package com.switfpass.pay.activity;

import android.app.Activity;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    /** No payment is made: the user is told it was cancelled and nothing is charged. */
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();
    }
}
