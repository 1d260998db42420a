// Stand-in for PictureSelector 2.x (com.luck.picture.lib, old android.support API, not served): selection constants.
package com.luck.picture.lib.config;

public class PictureConfig {

    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;
}
