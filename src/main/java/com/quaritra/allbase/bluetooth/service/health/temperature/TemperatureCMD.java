/*
 * Builds the health info request as a CmdInfo frame with opcode OP_TOTA_RING_HEALTH_INFO and a
 * null payload, returned as bytes.
 */
package com.quaritra.allbase.bluetooth.service.health.temperature;

import android.content.Context;

import com.talvazo.bessdk.utils.CmdInfo;

public class TemperatureCMD {

    public static byte[] HealthInfo(Context context , int value){

        CmdInfo cmdInfo = new CmdInfo(TemperatureConstants.OP_TOTA_RING_HEALTH_INFO , null);

        return cmdInfo.toBytes();
    }
}
