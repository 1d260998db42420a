// Stand-in for UMeng Share 6.0 (not served; an outside service): the share progress dialog slot.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

    public static Dialog dialog;
}
