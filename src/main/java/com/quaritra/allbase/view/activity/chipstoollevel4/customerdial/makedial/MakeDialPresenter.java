/*
 * Starts CropPhotoActivity for a result using the caller's request code. MakeDialActivity passes
 * 512 and reads the cropped image path when that result returns.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial;

import android.content.Intent;

import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

class MakeDialPresenter extends BasePresenter<IMakeDialActivity> implements IMakeDialPresenter {
    public final String TAG = getClass().getSimpleName();

    @Override
    public void cropPhoto(MakeDialActivity instance, int requestCode) {
        Intent intent = new Intent();
        ActivityUtils.gotoActForResult(intent, requestCode, instance, CropPhotoActivity.class);
    }
}
