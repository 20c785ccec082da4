/*
 * Encodes a custom command for the watch: the payload goes into a zeroed 256-byte buffer and
 * CmdInfo wraps it under OP_TOTA_SET_CUSTOMER_CMD. The encoded frame is copied into static arrays
 * that every call reuses and returns, while receiveData returns an empty string.
 */
package com.quaritra.allbase.bluetooth.service.customcmd;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;

public class CustomCmdCMD {

    static String TAG = "CustomCmdCMD";

    public static String rssiinfo = "";
    static String startTime = "";

    public static byte[] bytes = new byte[256];
    public static byte[] showinfo = new byte[30];
    public static byte[] cmdsend = new byte[260];


    public static void cmdchange(String wholecontent) {
        // Text input is turned into its hex form and then back to bytes, and anything past 256
        // bytes is dropped.
        String info = ArrayUtil.str2HexStr(wholecontent);
        byte[] bytes = ArrayUtil.toBytes(info);
        CustomCmdCMD.bytes = new byte[256];
        for (int i = 0; i < bytes.length && i < CustomCmdCMD.bytes.length; i++) {
            CustomCmdCMD.bytes[i] = bytes[i];
        }
    }

    public static byte[] SendCustomCmd(String allContent, int type) {
        showinfo = new byte[30];
        bytes = new byte[256];
        // Type 0 treats allContent as text and type 1 as hex digits; any other type sends an
        // all-zero payload.
        if (type == 0) {
            cmdchange(allContent);
        } else if (type == 1) {
            byte[] sends = ArrayUtil.toBytes(allContent);
            for (int i = 0; i < sends.length && i < CustomCmdCMD.bytes.length; i++) {
                CustomCmdCMD.bytes[i] = sends[i];
            }
        }
        CmdInfo cmdInfo = new CmdInfo(CustomCmdConstants.OP_TOTA_SET_CUSTOMER_CMD, bytes);
        byte[] currentScreenParameterRsp = cmdInfo.toBytes();
        // The returned cmdsend is the same shared array on every call, so a later call overwrites
        // an earlier result.
        System.arraycopy(currentScreenParameterRsp, 0, showinfo, 0, 30);
        System.arraycopy(currentScreenParameterRsp, 0, cmdsend, 0, 260);
        Log.i(TAG, "SendCustomCmd: ---" + ArrayUtil.toHex(cmdsend));
        return cmdsend;
    }

    public static String receiveData(byte[] receiveData, Context mContext) {
        return "";
    }
}
