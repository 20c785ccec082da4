/*
 * Empty view contract that the throughput presenter is typed against through BasePresenter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.throughput;

public interface IThroughputActivity {
}
