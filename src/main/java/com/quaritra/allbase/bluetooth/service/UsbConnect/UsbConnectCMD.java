/*
 * Builds outgoing USB command bytes and decodes device replies into hex strings. The static IsTota
 * flag links the two halves: whichever builder ran last decides how receiveData reads the next
 * reply. After ADB_TotaMessage, receiveData expects a framed reply. After ADBmessage, it hex-dumps
 * the reply as it is. receiveData returns the sentinel "error data" when nothing usable is found,
 * and callers compare against that exact text.
 */
package com.quaritra.allbase.bluetooth.service.UsbConnect;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.quaritra.allbase.common.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ClassName UsbConnectCMD
 */
public class UsbConnectCMD {
    static String TAG = "UsbConnectCMD";
    public static String rssiinfo = "";
    static String startTime = "";
    public static boolean IsTota = false;

    /**
     * Wraps the message in a CmdInfo with opcode 0x6308, the value of OP_TOTA_RSSI_READ_CMD.
     * Clearing IsTota makes the next receiveData parse the reply as a framed 08 63 response.
     */
    public static byte[] ADB_TotaMessage(byte[] message) {
        IsTota = false;
        CmdInfo cmdInfo = new CmdInfo((short) 0x6308, message);
        return cmdInfo.toBytes();
    }

    /**
     * Returns the bytes unchanged. Setting IsTota makes receiveData return the whole next reply as
     * hex, with no header stripping.
     */
    public static byte[] ADBmessage(byte[] message) {
        IsTota = true;
        return message;
    }

    /**
     * The reply layout is a 4-byte header, then response bytes 08 63, then a 2-byte length at
     * response offsets 4–5, then the payload from offset 6. Any reply that does not match returns
     * "error data".
     */
    public static String receiveData(byte[] startReport, Context mContext) {
        String testdata = "error data";
        if (IsTota) {
            Log.i(TAG, "receiveData: ---------" + startReport.length);
            testdata = ArrayUtil.toHex(startReport);
            return testdata;
        }
        // strip the 4-byte header, then read the length-prefixed payload
        if (startReport.length < 4) {
            return testdata;
        }
        byte[] response = new byte[startReport.length - 4];

        byte[] lenthByte = new byte[2];
        System.arraycopy(startReport, 4, response, 0, startReport.length - 4);
        Log.i(TAG, "receiveData: " + ArrayUtil.toHex(startReport));
        Log.i(TAG, "receiveData: info" + ArrayUtil.toHex(response));
        if (startReport.length > 4) {
            for (int i = 0; i < startReport.length - 4; i++) {
                response[i] = startReport[4 + i];
            }
        }
        if (response.length == 0) {
            return testdata;
        }
        // Example: a 10-byte response whose length field decodes to 4 passes the check (4 <= 10 -
        // 6), and the 4 payload bytes at offsets 6–9 become the result.
        if (response.length >= 6 && response[0] == 0x08 && (response[1] & 0xff) == 0x63) {
            System.arraycopy(response, 4, lenthByte, 0, 2);
            int len = ArrayUtil.byte2int(lenthByte);
            Log.i(TAG, "receiveData: len" + len);
            // This bound keeps the arraycopy below inside the response. A negative or oversized
            // length yields the sentinel instead of an exception.
            if (len < 0 || len > response.length - 6) {
                return testdata;
            }
            byte[] ret = new byte[len];

            System.arraycopy(response, 6, ret, 0, len);
            Log.i(TAG, "receiveData: ret " + ret.length);
            Log.i(TAG, "receiveData: ret" + ArrayUtil.toHex(ret));
            testdata = ArrayUtil.toHex(ret);
        }
        return testdata;
    }

    /**
     * Turns the rssiinfo text into one CSV row by replacing each field label with a comma and
     * dropping semicolons, then prefixes startTime. startTime is set once, on the first call, and
     * reused as the file-name prefix, so later rows go to the same pair of files.
     */
    private static void saveData(byte[] content, Context mContext) {
        FileUtils fileUtils = new FileUtils(mContext);
        if (startTime.length() == 0) {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            startTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        }
        String newinfo = rssiinfo.replace("AGC:", ",")
                .replace("RSSI:", ",")
                .replace("min_rssi:", ",")
                .replace("max_rssi:", ",")
                .replace(";", "")
                .replace("PACKET LOSS RATE(%):", ",")
                .replace("FA_IDX_LEFT:", ",")
                .replace("FA_IDX_RIGHT:", ",")
                .replace("flag:", ",") + "\n";
        newinfo = startTime + newinfo;
        fileUtils.HandleAnalyseFile(newinfo,
                UsbConnectConstants.RSSI_SAVE_FOLDER,
                startTime + "_rssi_analyse.csv", startTime + "_rssi_analyse.csv");

        String report = startTime + rssiinfo.replace(";", " ") + '\n';
        fileUtils.HandleFileReport("rssidata", UsbConnectConstants.RSSI_SAVE_FOLDER,
                startTime + "_rssi.txt", startTime + "_rssi.txt");
    }

    /**
     * Returns an empty string for an empty message, so callers can append the result without
     * checking.
     */
    public static String showlog(byte[] message) {
        String log = "";
        if (message.length > 0) {
            log = "OnReceived: " + startTime + ArrayUtil.toHex(message) + "\n";
        }
        return log;
    }

}
