/*
 * Empty view contract that the temperature presenter is typed against, with no methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.temperature;

public interface ITemperatureActivity {
}
