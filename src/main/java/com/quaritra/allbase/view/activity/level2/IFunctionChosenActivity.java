/*
 * Empty view contract that the tool-menu presenter is typed against.
 */
package com.quaritra.allbase.view.activity.level2;

public interface IFunctionChosenActivity {

}
