/*
 * Relays raw messages to the device over a TOTA link and reports the replies. adbMessageForward
 * wraps outgoing bytes with UsbConnectCMD. onDataReceived decodes each incoming message through
 * UsbConnectCMD.receiveData and forwards every result other than "error data" under SPP_MESSAGE.
 * The Context is kept in a static field, so all instances share it, and LOG and decoding both read
 * it.
 */
package com.quaritra.allbase.bluetooth.service.UsbConnect;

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

/**
 * @ClassName UsbConnectService
 */
public class UsbConnectService extends BesBaseService {

    /**
     * Static, so the last non-null context passed to any instance wins. LOG does nothing while it
     * is null.
     */
    private static Context mContext;

    /**
     * startConnect runs before mContext is assigned. Any LOG call made during it finds mContext
     * null and returns early, unless an earlier instance already set it.
     */
    public UsbConnectService(BesServiceConfig config, BesServiceListener besServiceListener, Context context) {
        super(config, besServiceListener, context);
        startConnect(config);
        if (context != null){
            mContext = context;
        }
    }

    @Override
    public void onStatusChanged(HmDevice hmDevice, int state, DeviceProtocol protocol) {
        super.onStatusChanged(hmDevice, state, protocol);
        LOG(TAG, "UsbConnectService onStatusChanged" + state);
        Log.i(TAG, "onStatusChanged: ---------" + state);
        // States 666 and 444 are forwarded with empty text. State 771 reports the TOTA link as
        // down. Any other state is only logged.
        if (state == 666) {
            callBackStateChangedMessage(state, "");
        } else if (state == 444) {
            callBackStateChangedMessage(state, "");
        } else if (state == 771) {
            callBackTotaConnectState(false);
        }
    }

    @Override
    public void onDataReceived(BaseMessage baseMessage) {
        super.onDataReceived(baseMessage);
        Log.i(TAG, "onDataReceived: -----" + ArrayUtil.toHex((byte[]) baseMessage.getMsgContent()));
        LOG(TAG, "ADB onDataReceived" + ArrayUtil.toHex((byte[]) baseMessage.getMsgContent()));
        String message = UsbConnectCMD.receiveData((byte[]) baseMessage.getMsgContent(), mContext);
        // The exact sentinel from UsbConnectCMD.receiveData. Matching it suppresses the callback
        // for unparsable replies.
        if (!message.equals("error data")) {
            callBackStateChangedMessage(UsbConnectConstants.SPP_MESSAGE, message);
        }
    }

    public void adbMessageForward(byte[] bytes, boolean statusProtocol) {
        Log.i(TAG, "adbMessageForward: ");
        // totauccess is inherited state. When it is false, nothing is sent and error 771 is
        // reported instead.
        if (totauccess) {
            sendData(UsbConnectCMD.ADB_TotaMessage(bytes), 50);
            // This builds the command a second time for the log; the bytes are the same and IsTota
            // is cleared again.
            LOG(TAG, "adbMessage sendData" + ArrayUtil.toHex(UsbConnectCMD.ADB_TotaMessage(bytes)));
        } else {
            callBackErrorMessage(771);
        }
    }


    @Override
    public void LOG(String tag, String msg) {
        if (mContext == null) return;
        Log.i(tag, "LOG:" + msg);
        // Logging to file is on by default. The name "BESOTA.txt" selects the OTA writer, and an
        // empty name writes nothing beyond logcat.
        String LOG_NAME = (String) SPHelper.getPreference(mContext, "BES_SAVE_LOG_NAME", "");
        Boolean BES_SAVE_LOG = (Boolean) SPHelper.getPreference(mContext, "BES_SAVE_LOG", true);
        if (!BES_SAVE_LOG) {
            return;
        }
        if (LOG_NAME.equals("BESOTA.txt")) {
            LogUtils.writeForOTA(tag, msg, LOG_NAME);
        } else {
            if (LOG_NAME.length() > 0) {
                LogUtils.writeForLOG(tag, msg, LOG_NAME);
            }
        }
    }

}
