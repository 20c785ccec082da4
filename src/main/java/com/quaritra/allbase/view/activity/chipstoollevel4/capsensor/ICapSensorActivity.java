/*
 * Empty view contract that CapSensorActivity implements for its presenter binding.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.capsensor;

public interface ICapSensorActivity  {
}
