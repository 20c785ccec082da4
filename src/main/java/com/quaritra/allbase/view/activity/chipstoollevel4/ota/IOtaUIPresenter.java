/*
 * Declares what the OTA screen asks of its presenter: choosing and connecting a device, recording
 * firmware files by slot, starting and stopping upgrades, switching to differential mode and
 * sending raw test bytes. A slot needs both a connection and a file before that slot can be
 * started.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public interface IOtaUIPresenter {

    /**
     * 选择设备
     */
    void pickDecice(OtaUIActivity otaUIActivity,int scanType);

    /**
     * 连接设备
     */
    void connectDevice(BesServiceConfig besServiceConfig,BesServiceListener besServiceListener,Context mContext,int ConnectCode);

    /**
     * 选择OTA文件
     */
    void onPickOtaFile(String filePath,int requestCode);

    /**
     * otaType
     * 开始升级
     */
    void startOta(OtaUIActivity otaUIActivity, int otaType, int requestCode);

    /**
     * 停止升级
     */
    void stopOta();

    /**
     * 跳转设置界面
     */
    void goToSettingActivity(OtaUIActivity OtaUIActivity);

    /**
     * 设置差分模式
     */
    void setIsDiffUpgrade();

    boolean sendTestData(byte[] value);

}
