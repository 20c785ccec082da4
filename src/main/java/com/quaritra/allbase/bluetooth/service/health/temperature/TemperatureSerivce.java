/*
 * Service that connects on construction and, through OPHealth, sends the health info request built
 * by TemperatureCMD.
 */
package com.quaritra.allbase.bluetooth.service.health.temperature;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public class TemperatureSerivce extends BesBaseService {

    public TemperatureSerivce(BesServiceConfig config,  BesServiceListener callbackListener, Context context) {
        super(config, callbackListener, context);
        startConnect(config);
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
