/*
 * Pairs OTA service connections with firmware paths by slot index and drives the upgrades.
 * connectDevice inserts a new BesOtaService at a slot and onPickOtaFile stores a path at the
 * matching index. startOta joins the two in a RemoteOTAConfig and starts the transfer, while
 * stopOta halts every task.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.BesOtaService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.ota.OTADfuInfo;
import com.talvazo.sdk.ota.OTATask;
import com.talvazo.sdk.ota.RemoteOTAConfig;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.SettingActivity.SettingActivity;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.ArrayList;

public class OtaUIPresenter extends BasePresenter<IOtaUIActivity> implements IOtaUIPresenter {

    /**
     * Firmware paths by slot index; the list is created on the first pick.
     */
    ArrayList<String> mFilePaths;
    ArrayList<OTATask> mOtaTasks = new ArrayList<>();
    /**
     * The most recent service built by connectDevice; sendTestData talks to it.
     */
    BesOtaService besOtaServiceTest;

    /**
     * 是否差分升级
     */
    boolean isDiffUpgrade = false;

    public OtaUIPresenter() {
    }

    @Override
    public void pickDecice(OtaUIActivity otaUIActivity,int scanType) {
        Intent intent = new Intent();
        intent.putExtra("BES_SCAN", scanType);
        //多设备场景下需要采用这个开关
        intent.putExtra("BES_SCAN_IS_MULTIPLE_DEVICES", true);
        // Results come back under request code 736 whatever scanType is; scanType itself
        // travels as the BES_SCAN extra.
        ActivityUtils.gotoActForResult(intent,REQUEST_CODE_SCAN,otaUIActivity, ScanActivity.class);

    }

    @Override
    public void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context mContext, int ConnectCode) {

        // With the auto-test preference on, each connect starts a fresh list, so ConnectCode must
        // then be 0.
        if ((boolean) (SPHelper.getPreference(mContext, "BES_BLE_OTA_AUTO_TEST", false))) {
            mOtaTasks = new ArrayList<>();
        }
        besOtaServiceTest = new BesOtaService(besServiceConfig, besServiceListener, mContext);
        // This inserts rather than replaces: ConnectCode may range from 0 to the list size, and
        // later entries shift up by one.
        mOtaTasks.add(ConnectCode, besOtaServiceTest);
    }

    @Override
    public void onPickOtaFile(String filePath,int PositionNum) {
        if (mFilePaths == null) {
            mFilePaths = new ArrayList<>();
        }
        // An existing slot is replaced, and a PositionNum equal to the size appends. For example,
        // with size 2 and PositionNum 1, index 1 is removed and the new path goes back in at 1.
        if (mFilePaths.size() > PositionNum) {
            mFilePaths.remove(PositionNum);
        }
        mFilePaths.add(PositionNum, filePath);
    }

    /**
     * Slot i must be filled in both lists before this runs.
     */
    @Override
    public void startOta(OtaUIActivity otaUIActivity, int bdAddr, int i) {
        //可根据实际情况选择具体的OTA任务进行升级
        if (mOtaTasks.get(i) != null && mFilePaths.get(i) != null) {
            RemoteOTAConfig otaConfig = new RemoteOTAConfig();
            // In differential mode the paths ignore i and come from slots 0 and 1, so both must
            // have been picked.
            if (isDiffUpgrade) {
                otaConfig.setLocalPath(mFilePaths.get(0));
                otaConfig.setLocalPathMaster(mFilePaths.get(1));
            } else {
                otaConfig.setLocalPath(mFilePaths.get(i));
            }

            mOtaTasks.get(i).setOtaConfig(otaConfig);
            OTADfuInfo dfuInfo = new OTADfuInfo("001", bdAddr);
            mOtaTasks.get(i).startDataTransfer(dfuInfo, otaUIActivity);

        }
    }

    @Override
    public void stopOta() {
        for (int i = 0; i < mOtaTasks.size(); i++) {
            OTATask ota = mOtaTasks.get(i);
            if (ota != null) {
                ota.stopDataTransfer();
            }
        }
    }

    /**
     * 跳转设置界面
     */
    @Override
    public void goToSettingActivity(OtaUIActivity OtaUIActivity) {
        ActivityUtils.gotoAct(new Intent(), OtaUIActivity, SettingActivity.class);
    }

    @Override
    public void setIsDiffUpgrade() {
        isDiffUpgrade = true;
    }

    @Override
    public boolean sendTestData(byte[] value) {
        // connectDevice must run first, or besOtaServiceTest is still null.
        return besOtaServiceTest.sendTestDsata(value);
    }

}
