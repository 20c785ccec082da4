/*
 * Builds the sleep info request as a CmdInfo frame with opcode OP_TOTA_RING_SLEEP_INFO and a null
 * payload, returned as bytes.
 */
package com.quaritra.allbase.bluetooth.service.health.sleep;

import android.content.Context;

import com.talvazo.bessdk.utils.CmdInfo;

public class SleepCMD {

    public static byte[] SleepInfo(Context context , int value){

        CmdInfo cmdInfo = new CmdInfo(SleepConstants.OP_TOTA_RING_SLEEP_INFO , null);

        return cmdInfo.toBytes();
    }
}
