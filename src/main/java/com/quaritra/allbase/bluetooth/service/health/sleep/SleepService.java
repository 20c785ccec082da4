/*
 * Service that connects on construction and sends the sleep info request through OPSleepInfo.
 * Incoming messages go to the base class, are logged, and their payload is passed to
 * SportsCMD.footStep.
 */
package com.quaritra.allbase.bluetooth.service.health.sleep;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.message.BaseMessage;
import com.quaritra.allbase.bluetooth.service.health.sports.SportsCMD;

public class SleepService extends BesBaseService {

    public SleepService( BesServiceConfig mConfig,   BesServiceListener mCallbackListener, Context mContext) {
        super(mConfig, mCallbackListener, mContext);
        startConnect(mConfig);
    }


    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        Log.i(TAG,"onDataReceived: ---sports----");
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        callBackStateChangedMessage(SleepConstants.OP_TOTA_RING_SLEEP_INFO, SportsCMD.footStep((byte[]) message.getMsgContent()));
    }

    public void OPSleepInfo(int value){
        // Without the inherited totauccess flag, nothing is sent and error code 771 goes to the
        // listener.
        if( totauccess ){
            sendData( SleepCMD.SleepInfo( mContext ,value), 0L );
        }else{
            callBackErrorMessage( 771);
        }
    }
}
