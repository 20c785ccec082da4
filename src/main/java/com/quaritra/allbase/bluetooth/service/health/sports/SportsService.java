/*
 * Service that connects on construction and sends the sports info request through OPSportsInfo.
 * Incoming messages reach the base class first, then are logged and passed to SportsCMD.footStep.
 */
package com.quaritra.allbase.bluetooth.service.health.sports;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.message.BaseMessage;

public class SportsService extends BesBaseService {

    public SportsService( BesServiceConfig mConfig , BesServiceListener mCallbackListener, Context mContext) {
        super(mConfig, mCallbackListener, mContext);
        startConnect( mConfig  );
    }


    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        Log.i(TAG,"onDataReceived: ---sports----");
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        callBackStateChangedMessage(SportsConstants.OP_TOTA_RING_SPORT_INFO, SportsCMD.footStep((byte[]) message.getMsgContent()));
    }

    public void OPSportsInfo( int value ){
        // Sends only while the inherited totauccess flag is set; otherwise error code 771 is
        // reported.
        if( totauccess ){
            sendData( SportsCMD.SportsInfo( mContext ,value), 0L );
        }else{
            callBackErrorMessage( 771);
        }
    }
}
