/*
 * Writes error-level log lines tagged YQ, gated by the constant ENABLED flag.
 */
package com.valrotro.yq.util;

import android.util.Log;

public class Logg {
	public static final boolean ENABLED= true;//为true时输出日志
	public static void e(String message) {
		if(ENABLED)
			Log.e("YQ", message);
	}

}
