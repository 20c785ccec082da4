/*
 * Empty view contract that AboutUsActivity implements for its presenter.
 */
package com.quaritra.allbase.view.activity.tools.aboutus;

public interface IAboutUsActivity {
}
