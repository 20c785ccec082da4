/*
 * Builds the blood request as a CmdInfo frame with opcode OP_TOTA_RING_BOS_INFO and a null
 * payload, returned as bytes.
 */
package com.quaritra.allbase.bluetooth.service.health.blood;

import android.content.Context;

import com.talvazo.bessdk.utils.CmdInfo;

public class BloodCMD {

    public static byte[] BloodRequest(Context context , int value){

        CmdInfo cmdInfo = new CmdInfo(BloodConstants.OP_TOTA_RING_BOS_INFO , null);

        return cmdInfo.toBytes();
    }
}
