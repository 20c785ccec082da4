/*
 * Connects to the device through the base service and handles the RSSI exchange. RssiReadStart
 * sends the request built by RssiExtendCMD, and each incoming packet is parsed there and reported
 * to the listener. Connection status codes are turned into state or TOTA callbacks. mContext is
 * static and shared by all instances. It is set from the constructor and is needed by the parser
 * for preferences and file output, and by LOG, which does nothing without it.
 */
package com.quaritra.allbase.bluetooth.service.rssiextend;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.utils.LogUtils;

public class RssiExtendService extends BesBaseService {
    private static Context mContext;

    public RssiExtendService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
        startConnect(config);
        if (context != null) {
            mContext = context;
        }
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
        super.onStatusChanged(device, status, protocol);
        LOG(TAG, "RSSI extend onStatusChanged" +  status);
        // Status 666 is reported with the text "connected", 444 with "not connected", and 771 as a
        // TOTA connection loss. Any other status goes only to the base class.
        if (status == 666) {
            callBackStateChangedMessage(status, "connected");
        } else if (status == 444) {
            callBackStateChangedMessage(status, "not connected");
        } else if (status == 771) {
            callBackTotaConnectState(false);
        }
    }

    @Override
    public void onDataReceived(BaseMessage msg) {
        super.onDataReceived(msg);
        Log.i(TAG,"onDataReceived: -----" + ArrayUtil.toHex((byte[]) msg.getMsgContent()));
        LOG(TAG, "RSSI extend onDataReceived" + ArrayUtil.toHex((byte[]) msg.getMsgContent()));
        String ReceiveData = RssiExtendCMD.receiveData((byte[]) msg.getMsgContent(), mContext);
        // Only a full summary is forwarded under RSSI_START. The empty string, "tota error" (10
        // characters) and "no recv data" (12) are all 20 characters or fewer and are dropped.
        if (ReceiveData.length() > 20) {
            callBackStateChangedMessage(RssiExtendConstants.RSSI_START, ReceiveData);
        }
        // Every packet, valid or not, is also reported as hex under code 772.
        callBackStateChangedMessage(772, ArrayUtil.toHex((byte[]) msg.getMsgContent()));
    }

    /**
     * With protocol type 2, the request is sent without checking totauccess. The check below then
     * sends it again when totauccess is set, and otherwise reports error 771.
     */
    public void RssiReadStart(Context mContext) {
        int type = (int) SPHelper.getPreference(mContext, RssiExtendConstants.RSSI_PROTOCOL, 0);
        if (type ==2){

            sendData(RssiExtendCMD.RssiReadStart(mContext), 5000);
            LOG(TAG, "RSSI extend sendData" + ArrayUtil.toHex(RssiExtendCMD.RssiReadStart(mContext)));
        }
        if (totauccess) {
            sendData(RssiExtendCMD.RssiReadStart(mContext), 5000);
            LOG(TAG, "RSSI extend sendData" + ArrayUtil.toHex(RssiExtendCMD.RssiReadStart(mContext)));
        } else {
            callBackErrorMessage(771);
        }
    }
    @Override
    public void LOG(String TAG, String msg) {
        if (mContext == null) {
            return;
        }
        Log.i(TAG, "LOG:" + msg);
        String LOG_NAME = (String) SPHelper.getPreference(mContext, "BES_SAVE_LOG_NAME", "");
        boolean isLog = (boolean) SPHelper.getPreference(mContext, "BES_SAVE_LOG", true);
        if (isLog) {
            if(LOG_NAME.equals("BESOTA.txt")){
                LogUtils.writeForOTA(TAG, msg  , LOG_NAME);
            } else {
                if (LOG_NAME.length() > 0) {
                    LogUtils.writeForLOG(TAG, msg, LOG_NAME);
                }
            }
        }
    }
}
