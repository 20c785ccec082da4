/*
 * Connects when it is constructed or when changeDevice is called. Each received frame is passed to
 * FindMyCMD.receiveData, and a watch request to activate the phone becomes a state message to the
 * listener. Status changes other than 666 are reported as errors only while the device is not
 * connected.
 */
package com.quaritra.allbase.bluetooth.service.FindMy;

import android.content.Context;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

public class FindMyService extends BesBaseService {
    public FindMyService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice device, int state, DeviceProtocol type) {
        super.onStatusChanged(device, state, type);
        // State 666 goes to the listener unchanged. Any other state becomes an error only if the
        // connection state is not BES_CONNECT.
        if (state == 666) {
            callBackStateChangedMessage(666, "");
        } else {
            if (getDeviceConnectState(mConfig) != BesSdkConstants.BesConnectState.BES_CONNECT) {
                callBackErrorMessage(state);
            }
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        byte[] sppData = (byte[]) message.getMsgContent();
        // receiveData returns 0 for anything else, so only the activate-phone code reaches the
        // listener.
        int ret = FindMyCMD.receiveData(sppData);
        //通知手机突出显示
        if(ret == FindMyConstants.BES_WATCH_ACTIVATE_PHONE) callBackStateChangedMessage(FindMyConstants.BES_WATCH_ACTIVATE_PHONE, "");

    }


    public void changeDevice(BesServiceConfig config) {
        // Uses the same startConnect path as the constructor, with the new config.
        startConnect(config);
    }

    public void sendFindMyData() {
        sendData(FindMyCMD.getFimdMyCMD());
    }
}
