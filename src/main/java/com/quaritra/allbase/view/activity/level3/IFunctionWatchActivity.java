/*
 * Empty view interface that the watch presenter is typed to.
 */
package com.quaritra.allbase.view.activity.level3;

public interface IFunctionWatchActivity {
}
