/*
 * Setting screen presenter; inherits everything from BasePresenter, adding no members.
 */
package com.quaritra.allbase.view.activity.tools.SettingActivity;

import com.quaritra.allbase.view.base.BasePresenter;

public class SettingPresenter extends BasePresenter<ISettingActivity> implements ISettingPresenter {

}
