/*
 * Empty view contract used as the type argument for the sleep screen.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sleep;

public interface ISleepActivity {
}
