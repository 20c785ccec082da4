/*
 * Declares the single presenter action, which opens the settings screen.
 */
package com.quaritra.allbase.view.activity.level2;

public interface IFunctionChosenPresenter {
  void goToSettingActivity(FunctionChosenActivity functionChosenActivity);
}
