/*
 * View contract of the settings screen.
 */
package com.quaritra.allbase.view.activity.tools.SettingActivity;

public interface ISettingActivity {
}
