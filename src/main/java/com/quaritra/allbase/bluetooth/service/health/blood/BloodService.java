/*
 * Service that connects on construction and sends the blood request on demand. Each incoming
 * message goes to the base class first, is logged, and its payload is passed to
 * SportsCMD.footStep.
 */
package com.quaritra.allbase.bluetooth.service.health.blood;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.message.BaseMessage;
import com.quaritra.allbase.bluetooth.service.health.sports.SportsCMD;

public class BloodService extends BesBaseService {

    public BloodService(BesServiceConfig mConfig, BesServiceListener mCallbackListener, Context mContext) {
        super(mConfig, mCallbackListener, mContext);
        startConnect(mConfig);
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        Log.i(TAG,"onDataReceived: ---blood----");
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        callBackStateChangedMessage(BloodConstants.OP_TOTA_RING_BOS_INFO, SportsCMD.footStep((byte[]) message.getMsgContent()));
    }

    //获取详细信息
    public void sendRequest() {
        // Sends only while the inherited totauccess flag is set; otherwise it reports error code
        // 771 instead.
        if( totauccess ) {
            sendData(BloodCMD.BloodRequest(mContext, 0), 0L);
        }else {
            callBackErrorMessage(771);
        }
    }
}
