/*
 * Empty activity that only inherits MainActivity's behaviour.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import cn.elbedor.ui.activity.MainActivity;

public class UCircleActivity extends MainActivity{

}
