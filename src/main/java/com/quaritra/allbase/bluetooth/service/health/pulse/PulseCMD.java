/*
 * Builds the pulse request as a CmdInfo frame with opcode OP_TOTA_RING_PULSE_INFO and a null
 * payload, returned as bytes.
 */
package com.quaritra.allbase.bluetooth.service.health.pulse;

import android.content.Context;

import com.talvazo.bessdk.utils.CmdInfo;

public class PulseCMD {

    public static byte[] PulseRequest(Context context , int value){

        CmdInfo cmdInfo = new CmdInfo(PulseConstants.OP_TOTA_RING_PULSE_INFO , null);

        return cmdInfo.toBytes();
    }
}
