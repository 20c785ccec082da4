/*
 * Connects through the base service, passes each received reply to RssiCMD for parsing and reports
 * the results through the base class callbacks. RssiReadStart sends the read command, and the
 * reply arrives later in onDataReceived, which reports the parsed text under
 * RssiConstants.RSSI_START and the raw hex under status 772. The context sits in a static field
 * shared by all instances, and both the parser and LOG depend on it.
 */
package com.quaritra.allbase.bluetooth.service.rssi;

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

public class RssiService extends BesBaseService {
    public RssiService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener ,context);
        // mContext is set only after startConnect returns and only from a non-null context, so a
        // null context keeps whatever an earlier instance stored.
        startConnect(config);
        if (context != null) {
            mContext = context;
        }
    }

    private static Context mContext ;

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
        super.onStatusChanged(device, status, protocol);
        LOG(TAG, "RSSI onStatusChanged" + status);
        Log.i(TAG, "onStatusChanged: ---------" + status);
        // Statuses 666 and 444 go straight to the listener, 771 reports the connection as down,
        // and any other status is only logged.
        if (status == 666) {
            callBackStateChangedMessage(status, "");
        } else if (status == 444) {
            callBackStateChangedMessage(status, "");
        } else if (status == 771) {
            callBackTotaConnectState(false);
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);

        Log.i(TAG, "onDataReceived: -----" + ArrayUtil.toHex((byte[])message.getMsgContent()));

        LOG(TAG, "RSSI onDataReceived" + ArrayUtil.toHex((byte[])message.getMsgContent()));

        // A null mContext still reaches receiveData here if no instance has stored a context yet.
        String data = RssiCMD.receiveData((byte[])message.getMsgContent(),mContext);
        String showlog = RssiCMD.showlog((byte[])message.getMsgContent());

        // short results ("", "error", "no recv data") are not reported
        if (data.length() > 20) {
            callBackStateChangedMessage(RssiConstants.RSSI_START, data);
        }

        if (showlog.length() > 0) {
            callBackStateChangedMessage(772, showlog);
        }
    }

    public void RssiReadStart(Context mContext) {
        int RSSI_PROTOCOL = (int) SPHelper.getPreference(mContext, RssiConstants.RSSI_PROTOCOL, 0);
        // Value 2 maps to the oldest opcode in RssiCMD and is sent without checking totauccess;
        // any other value needs totauccess set, or error 771 is reported and nothing is sent.
        if (RSSI_PROTOCOL == 2) {
            sendData(RssiCMD.RssiReadStart(mContext),5000L);
            LOG(TAG, "RSSI sendData" + ArrayUtil.toHex(RssiCMD.RssiReadStart(mContext)));
        } else if (totauccess) {
            sendData(RssiCMD.RssiReadStart(mContext),5000L);
            LOG(TAG, "RSSI sendData" + ArrayUtil.toHex(RssiCMD.RssiReadStart(mContext)));
        } else {
            callBackErrorMessage(771);
        }
    }

    @Override
    public void LOG(String TAG, String msg) {
        // Without a stored context nothing is logged. Files are written only when the save-log
        // preference (default true) is on and a log name is stored; one specific name goes to
        // writeForOTA and any other non-empty name to writeForLOG.
        if (mContext == null){
            return;
        }
        Log.i(TAG, "LOG:" + msg);
        String LogName = (String) SPHelper.getPreference(mContext, "BES_SAVE_LOG_NAME", "");
        boolean SaveLog = (Boolean) SPHelper.getPreference(mContext, "BES_SAVE_LOG", true);
        if (SaveLog) {
            if (LogName.equals("BESOTA.txt")){
                LogUtils.writeForOTA(TAG, (msg), LogName);
            } else if (LogName.length() > 0) {
                LogUtils.writeForLOG(TAG, (msg), LogName);
            }
        }
    }
}
