/*
 * Service that connects on construction and sends the pulse request on demand. Incoming messages
 * go to the base class first, are logged, and their payload is passed to SportsCMD.footStep.
 */
package com.quaritra.allbase.bluetooth.service.health.pulse;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.message.BaseMessage;
import com.quaritra.allbase.bluetooth.service.health.sports.SportsCMD;

public class PulseService extends BesBaseService {

    public PulseService( BesServiceConfig mConfig,   BesServiceListener mCallbackListener, Context mContext) {
        super(mConfig, mCallbackListener, mContext);
        startConnect(mConfig);
    }


    //获取详细信息
    public void sendRequest() {
        // Sends only while the inherited totauccess flag is set; otherwise error code 771 is
        // reported and nothing is sent.
        if( totauccess ) {
            sendData(PulseCMD.PulseRequest(mContext, 0), 0L);
        }else {
            callBackErrorMessage(771);
        }
    }


    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        Log.i(TAG,"onDataReceived: ---blood----");
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        callBackStateChangedMessage(PulseConstants.OP_TOTA_RING_PULSE_INFO, SportsCMD.footStep((byte[]) message.getMsgContent()));
    }
}
