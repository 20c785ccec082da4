/*
 * Operations the capacitive-sensor screen asks of its presenter. They cover choosing a device or
 * file through another activity, creating the sensor service connection, starting and stopping
 * sensor data, and reading channel and extra-parameter text. They also send raw bytes and run a
 * test call.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.capsensor;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface ICapSensorPresenter  {
    void pickDecice(CapSensorActivity capSensorActivity, int scanType);

    // must called at 1st
    void connectDevice(BesServiceConfig mConfig, BesServiceListener mCallback, Context mContext);

    void getSensorData();

    String getChannelData();

    String getExtraParamData();

    void stopSensorData();

    void test();

    void selectfile(CapSensorActivity capSensorActivity, int requestCode);

    void sendData(byte[] data);

}
