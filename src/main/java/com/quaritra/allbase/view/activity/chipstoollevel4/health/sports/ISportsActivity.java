/*
 * Empty view contract that the sports presenter is typed against; it declares no methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.sports;

public interface ISportsActivity {
}
