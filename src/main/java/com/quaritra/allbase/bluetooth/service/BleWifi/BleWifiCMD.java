/*
 * Builds outgoing command frames for the device's Wi-Fi functions and parses the device's replies.
 * Each frame starts with a fixed header made from a command string, followed by a two-byte length
 * field and a payload. receiveData matches the header and checks bounds with hasBytes before every
 * read. It stores any path or Wi-Fi details it extracts in fields and returns a result code from
 * BleWifiConstants, or 0 when the frame is unknown, too short or has an unmatched status byte. The
 * getters return the last values that receiveData stored.
 */
package com.quaritra.allbase.bluetooth.service.BleWifi;

import static com.quaritra.allbase.bluetooth.service.BleWifi.BleWifiConstants.*;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;

public class BleWifiCMD {

    private String TAG = "BleWifiCMD";

    private String curFilePath = "";//deviceHttp的路径（文件存放路径）
    private String curOtaPath = "";//deviceHttp的路径（ota存放路径）
    private String curWifiInfo = "";

    /**
     * Header for the outgoing Wi-Fi frame, built the same way as HEADER_WIFICONFIG.
     */
    private static byte[] wifiConfig = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_WIFICONFIG));//wificonfig

    /**
     * 获取Wifi数据
     */
    public byte[] getWifiData(String wifi_name, String wifi_password) {
        // Fixed layout: the header, then a 32-byte name field, then a 65-byte password field, with
        // unused bytes left zero; the encoded name must fit in 32 bytes and the password in 65.
        byte[] data = new byte[wifiConfig.length + 32 + 65];
        String str_wifi_name = ArrayUtil.str2HexStr(wifi_name);
        String str_wifi_password = ArrayUtil.str2HexStr(wifi_password);

        for (int i = 0; i < wifiConfig.length; i++) {
            data[i] = wifiConfig[i];
        }
        byte[] wlanName = ArrayUtil.toBytes(str_wifi_name);
        for (int i = 0; i < wlanName.length; i++) {
            data[wifiConfig.length + i] = wlanName[i];
        }

        byte[] wlanPassword = ArrayUtil.toBytes(str_wifi_password);
        for (int i = 0; i < wlanPassword.length; i++) {
            // The password starts at header length plus 32 whatever the name's length.
            data[wifiConfig.length + i + 32] = wlanPassword[i];
        }

        return data;
    }

    public String getCurOtaPath() {
        return curOtaPath;
    }

    public String getCurFilePath() {
        return curFilePath;
    }

    public String getCurWifiInfo() {
        return curWifiInfo;
    }

    /**
     * 获取当前工作路径的路径
     */
    public byte[] getWorkPathCMD(int post) {
        // The length value 1 covers the single byte that follows, which selects the path type;
        // receiveData reads the same position in the reply to tell which path came back.
        byte[] workPathOta = ArrayUtil.bytesSplic(HEADER_GETWORKPAT, getL2(1), new byte[]{(byte) post}, new byte[]{});
        return workPathOta;
    }

    /**
     * 打开WiFi
     */
    public byte[] getOpenWifiCMD() {
        // Same frame shape, with payload byte 0.
        byte[] openWifi = ArrayUtil.bytesSplic(HEADER_TOOPENWIFI, getL2(1), new byte[]{0}, new byte[]{});
        return openWifi;
    }


    public int receiveData(Context context, byte[] curData) {
        Log.i(TAG, "receiveData: --------" + ArrayUtil.toHex(curData));
        if (ArrayUtil.startsWith(curData, HEADER_GETWORKPAT)) {
            if (!hasBytes(curData, HEADER_GETWORKPAT.length, 2)) {
                return 0;
            }
            // The two bytes after the header give a length that counts the type byte plus the
            // path. Example: length 5 means one type byte at header+2 and a four-byte path from
            // header+3.
            byte[] tLByte = new byte[]{curData[HEADER_GETWORKPAT.length], curData[HEADER_GETWORKPAT.length + 1]};
            int dataL = ArrayUtil.byte2int(tLByte);
            Log.i(TAG, "dataL: ------" + dataL);
            // A length of 0 would give a negative array size, so it is rejected along with frames
            // shorter than the stated path.
            if (dataL < 1 || !hasBytes(curData, HEADER_GETWORKPAT.length + 2 + 1, dataL - 1)) {
                return 0;
            }
            byte[] curDataByte = new byte[dataL - 1];
            System.arraycopy(curData, HEADER_GETWORKPAT.length + 2 + 1, curDataByte, 0, curDataByte.length);
            Log.i(TAG, "curData: ------" + ArrayUtil.toHex(curDataByte));
            String filePath = ArrayUtil.toASCII(curDataByte);
            Log.i(TAG, "pathStr: ------" + filePath);

            // Type byte 0x02 stores an OTA path and 0x01 a file path; any other value falls
            // through to return 0.
            if (curData[HEADER_GETWORKPAT.length + 2] == BES_BLE_WIFI_OTA_PATH) {
                curOtaPath = filePath;
                return BES_BLE_RECEIVE_OTA_PATH;
            } else if (curData[HEADER_GETWORKPAT.length + 2] == BES_BLE_WIFI_FILE_PATH) {
                curFilePath = filePath;
                return BES_BLE_RECEIVE_FILE_PATH;
            }
        } else if (ArrayUtil.startsWith(curData, HEADER_TOOPENWIFI)) {
            if (!hasBytes(curData, HEADER_TOOPENWIFI.length + 2, 1)) {
                return 0;
            }
            // The status byte follows the two length bytes and is compared with the response and
            // failure values from BleWifiConstants.
            if (curData[HEADER_TOOPENWIFI.length + 2] == BES_BLE_WIFI_RESPONSE) {
                return BES_BLE_WIFI_OPEN_WIFI_RSP;
            } else if (curData[HEADER_TOOPENWIFI.length + 2] == BES_BLE_WIFI_OPEN_WIFI_FAIL) {
                return BES_BLE_RECEIVE_WIFI_OPEN_WIFI_FAIL;
            }
        } else if (ArrayUtil.startsWith(curData, HEADER_WIFICONFIG)) {
            // After the header come 2 bytes and 5 skipped bytes, then three fields (http text,
            // ssid, password), each a 2-byte length plus that many bytes, with 5 skipped bytes
            // between fields.
            if (!hasBytes(curData, HEADER_WIFICONFIG.length + 2 + 5, 2)) {
                return 0;
            }
            byte[] tLByte = new byte[]{curData[HEADER_WIFICONFIG.length + 2 + 5], curData[HEADER_WIFICONFIG.length + 2 + 5 + 1]};
            int httpDataL = ArrayUtil.byte2int(tLByte);
            Log.i(TAG, "httpL: --------->" + httpDataL);
            // Each check covers the field just measured and the next length field before either is
            // read, so a truncated frame returns 0 instead of throwing.
            if (!hasBytes(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2, httpDataL)
                    || !hasBytes(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5, 2)) {
                return 0;
            }
            byte[] httpData = new byte[httpDataL];
            System.arraycopy(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2, httpData, 0, httpData.length);
            Log.i(TAG, "httpData------->" + ArrayUtil.toHex(httpData));
            String httpDataStr = ArrayUtil.toASCII(httpData);
            Log.i(TAG, "httpDataStr------->" + httpDataStr);
            byte[] ssidDataL = new byte[]{curData[HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5], curData[HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 1]};
            int ssiddL = ArrayUtil.byte2int(ssidDataL);
            Log.i(TAG, "ssidL: --------->" + ssiddL);
            if (!hasBytes(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 2, ssiddL)
                    || !hasBytes(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 2 + ssiddL + 5, 2)) {
                return 0;
            }
            byte[] ssidDate = new byte[ssiddL];
            System.arraycopy(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 2, ssidDate, 0, ssidDate.length);
            Log.i(TAG, "ssidData------->" + ArrayUtil.toHex(ssidDate));
            String ssidDateStr = ArrayUtil.toASCII(ssidDate);
            Log.i(TAG, "ssidDataStr------->" + ssidDateStr);
            byte[] psdDataL = new byte[]{curData[HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 2 + ssiddL + 5], curData[HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 2 + ssiddL + 5 + 1]};
            int psdL = ArrayUtil.byte2int(psdDataL);
            Log.i(TAG, "pswL: --------->" + psdL);
            if (!hasBytes(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 2 + ssiddL + 5 + 2, psdL)) {
                return 0;
            }
            byte[] psdData = new byte[psdL];
            System.arraycopy(curData, HEADER_WIFICONFIG.length + 2 + 5 + 2 + httpDataL + 5 + 2 + ssiddL + 5 + 2, psdData, 0, psdData.length);
            String psdDataStr = ArrayUtil.toASCII(psdData);
            // Stores the three texts joined by newlines for BleWifiService to forward.
            curWifiInfo = httpDataStr + "\n" + ssidDateStr + "\n" + psdDataStr;
            return BES_BLE_RECEIVE_WIFI_CONFIG;
        }
        return 0;
    }

    private byte[] getL2(int a) {
        // Two-byte length field built by ArrayUtil.
        return ArrayUtil.intToBytes2(a);
    }

    private boolean hasBytes(byte[] data, int offset, int length) {
        // Compares offset with data.length - length rather than adding offset and length, so large
        // values cannot overflow. Example: for 10 bytes, offset 8 with length 2 passes and length
        // 3 fails.
        return offset >= 0 && length >= 0 && offset <= data.length - length;
    }


}
