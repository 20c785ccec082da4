/*
 * Presenter contract: navigate from the given AboutUsActivity to SettingActivity.
 */
package com.quaritra.allbase.view.activity.tools.aboutus;

public interface IAboutUsPresenter {
    void goToSettingActivity(AboutUsActivity activity);
}
