/*
 * Builds the sports info request frame with opcode OP_TOTA_RING_SPORT_INFO and a null payload, and
 * holds footStep, which the health services call on received payloads.
 */
package com.quaritra.allbase.bluetooth.service.health.sports;

import android.content.Context;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;

public class SportsCMD {

    public static byte[] SportsInfo(Context context , int value){

        CmdInfo cmdInfo = new CmdInfo(SportsConstants.OP_TOTA_RING_SPORT_INFO , new byte[]{(byte) value});

        return cmdInfo.toBytes();
    }

    /**
     * The watch's reply as the screens log it: its bytes in hex.
     */
    public static String footStep(byte[] bytes){
        return ArrayUtil.toHex(bytes);
    }
}
