/*
 * Service that connects on construction and, through OPHealth, sends the health info request built
 * by TemperatureCMD.
 */
package com.quaritra.allbase.bluetooth.service.health.temperature;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.message.BaseMessage;
import com.quaritra.allbase.bluetooth.service.health.sports.SportsCMD;

public class TemperatureSerivce extends BesBaseService {

    public TemperatureSerivce(BesServiceConfig config,  BesServiceListener callbackListener, Context context) {
        super(config, callbackListener, context);
        startConnect(config);
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        callBackStateChangedMessage(TemperatureConstants.OP_TOTA_RING_HEALTH_INFO, SportsCMD.footStep((byte[]) message.getMsgContent()));
    }

    //获取详细信息
    public void OPHealth( ) {
        // Sends only while the inherited totauccess flag is set; otherwise it reports error code
        // 771.
        if( totauccess ) {
            sendData(TemperatureCMD.HealthInfo(mContext, 0), 0L);
        }else {
            callBackErrorMessage(771);
        }
    }

}
