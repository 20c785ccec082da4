/*
 * Starts SettingActivity from the given AboutUsActivity by passing a new empty Intent and the
 * target class to ActivityUtils.gotoAct; it keeps no state.
 */
package com.quaritra.allbase.view.activity.tools.aboutus;

import android.content.Intent;

import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.SettingActivity.SettingActivity;
import com.quaritra.allbase.view.base.BasePresenter;

public class AboutUsPresenter extends BasePresenter<IAboutUsActivity> implements IAboutUsPresenter {

    @Override
    public void goToSettingActivity(AboutUsActivity activity) {
        ActivityUtils.gotoAct(new Intent(), activity, SettingActivity.class);
    }
}
