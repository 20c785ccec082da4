/*
 * Presenter for the tool menu that keeps no state; its only action opens SettingActivity with an
 * empty intent, started from the activity passed in.
 */
package com.quaritra.allbase.view.activity.level2;

import android.content.Intent;

import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.SettingActivity.SettingActivity;
import com.quaritra.allbase.view.base.BasePresenter;

public class FunctionChosenPresenter extends BasePresenter<IFunctionChosenActivity> implements IFunctionChosenPresenter {

  @Override
  public void goToSettingActivity(FunctionChosenActivity functionChosenActivity) {
    ActivityUtils.gotoAct(new Intent(), functionChosenActivity, SettingActivity.class);
  }
}
