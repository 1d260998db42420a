// Stand-in for PictureSelector 2.x (com.luck.picture.lib, old android.support API, not served): entry point and result reader.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The images picked in PictureSelectorActivity, in the order they were ticked. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Object result = data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
            if (result != null) {
                return (List<LocalMedia>) result;
            }
        }
        return new ArrayList<>();
    }
}
