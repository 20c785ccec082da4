/*
 * Base health service that starts connecting with the given config as soon as it is built, and
 * adds no requests of its own.
 */
package com.quaritra.allbase.bluetooth.service.health;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

public class HealthService extends BesBaseService {


    public HealthService(BesServiceConfig config, BesServiceListener callbackListener, Context context) {
        super(config, callbackListener, context);
        startConnect(config);
    }


}
