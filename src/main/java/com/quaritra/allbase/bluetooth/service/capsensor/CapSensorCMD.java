/*
 * Decodes capacitive-sensor frames that arrive over Bluetooth into newline-separated text, and
 * builds the plain start/stop command. There are two frame layouts. One packs a 12-bit reading
 * pair into each 4-byte word. The other uses 8-byte records and may end in a block of extra 32-bit
 * values. All decoder state is static and shared by every caller. `getNormalStartOrStopCMD(true)`
 * clears that state, including the cached extra-block length, so it must run before a new capture
 * session is decoded. After each decode, the getters return the last results.
 */
package com.quaritra.allbase.bluetooth.service.capsensor;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class CapSensorCMD {

    /**
     * Both headers are built from ASCII text. `CAPSENSOR_DEBUG` prefixes outgoing start/stop
     * commands. Every non-TOTA incoming frame must begin with `CAPSENSOR`.
     */
    private static byte[] CAPSENSOR_DEBUG = ArrayUtil.toBytes(ArrayUtil.str2HexStr("CAPSENSOR_DEBUG"));
    private static byte[] CAPSENSOR = ArrayUtil.toBytes(ArrayUtil.str2HexStr("CAPSENSOR"));


    private static long lastTimeMillis = 0;
    private static long interval = 0;

    /**
     * These hold the results of the most recent decode and back the public getters. Any decode
     * that gets past the header and length checks overwrites them.
     */
    private static String channelData = "";
    private static String capsensorData = "";
    private static String capsensorAllData = "";
    private static String extraParam = "";
    private static int repNum = 4;

    /**
     * This is the byte length of the trailing extra block in the record layout, where 0 means not
     * yet measured. It is measured from a frame only while it is 0, so one session keeps the first
     * measurement until a start command resets it.
     */
    private static int curExtraParamL = 0;
    private static List<String> capsensorDataList = new ArrayList<>();
    private static List<String> channelDataList = new ArrayList<>();


    /**
     * 获取开始或停止命令，开始时重置缓存数据
     */
    public static byte[] getNormalStartOrStopCMD(boolean isStart) {
        // Only the start command clears the cached state. A stop keeps the last results readable
        // through the getters.
        if (isStart) {
            interval = 0;
            channelData = "";
            capsensorData = "";
            capsensorAllData = "";
            extraParam = "";
            curExtraParamL = 0;

            capsensorDataList = new ArrayList<>();
            channelDataList = new ArrayList<>();
        }
        // A single control byte, 1 for start and 0 for stop, is appended to the `CAPSENSOR_DEBUG`
        // header.
        byte[] controlByte = {isStart ? (byte) 0x01 : (byte) 0x00};
        return ArrayUtil
                .byteMerger(
                        CAPSENSOR_DEBUG, controlByte);
    }


    /**
     * 数据解析
     *
     * @param context
     * @param data
     * @param isTota
     * @return {extraParam, capsensorData}，数据无效时为空数组
     */
    public static String[] receiveData(Context context, byte[] data, boolean isTota) {
        Log.i("CapSensorCMD", "receiveData: ----" + ArrayUtil.toHex(data));

        boolean isBth = (boolean) SPHelper.getPreference(context, CapSensorConstants.BES_CAPSENSOR_ISBTH_KEY, CapSensorConstants.BES_CAPSENSOR_ISBTH_VALUE);
        boolean hasExtrasParam = (boolean) SPHelper.getPreference(context, CapSensorConstants.BES_CAPSENSOR_HAS_EXTRAS_PARAM_KEY, CapSensorConstants.BES_CAPSENSOR_HAS_EXTRAS_PARAM_VALUE);
        boolean showTouchEvent = (boolean) SPHelper.getPreference(context, CapSensorConstants.BES_CAPSENSOR_SHOW_TOUCH_EVENT, CapSensorConstants.BES_CAPSENSOR_SHOW_TOUCH_EVENT_VALUE);
        // A TOTA frame must start with bytes 0x21 0x63. A plain frame must start with the
        // `CAPSENSOR` header. Anything else yields an empty array, which callers skip.
        if (isTota ? (data.length < 2 || data[0] != 0x21 || data[1] != 0x63) : !ArrayUtil.startsWith(data, CAPSENSOR)) {
            return new String[]{};
        }
        int extraL = 0;
        if (!isBth) {
            int startNum = isTota ? 2 : CAPSENSOR.length;
            if (data.length < startNum + 2) {
                return new String[]{};
            }
            // The 2-byte length goes into the low half of a 4-byte buffer, so the little-endian
            // read gives a value from 0 to 65535.
            byte[] onlyDataLengthByte = new byte[4];
            System.arraycopy(data, startNum, onlyDataLengthByte, 0, 2);
            int onlyDataLength = ArrayUtil.bytesToIntLittle(onlyDataLengthByte);
            // This rejects a frame whose 4-byte words would run past its end. Length bytes beyond
            // a multiple of 4 are ignored.
            if (onlyDataLength < 0 || (startNum + 2) + 4 * (onlyDataLength / 4) > data.length) {
                return new String[]{};
            }

            capsensorData = "";
            channelData = "";
            for (int index = 0; index < onlyDataLength / 4; index++) {
                byte[] oneData = new byte[4];
                System.arraycopy(data, (startNum + 2) + 4 * index, oneData, 0, 4);
                int currentAll = 0;
                int cn = 0;
                // Each word is split into two 16-bit halves. Their low 12 bits are summed, and
                // bits 12–14 are taken from the second half only. For example, halves 0x1234 and
                // 0x1056 give 0x234 + 0x056 = 650, and the `cn` value is 1.
                for (int c = 0; c < 2; c++) {
                    byte[] curdata = new byte[2];
                    System.arraycopy(oneData, 2 * c, curdata, 0, 2);
                    short i = ArrayUtil.getShort(curdata[0], curdata[1]);
                    currentAll += (i & 0xFFF);
                    cn = (i & 0x7000) >> 12;
                }
                capsensorData += (capsensorData.length() > 0 ? "\n" : "") + currentAll;

                channelData += (channelData.length() > 0 ? "\n" : "") + cn;

            }

            long currentTimeMillis = System.currentTimeMillis();
            // The millisecond digits come from `substring(10, 13)` of the millisecond count, so
            // the result reads like `12:30:05:123`, followed by the values.
            extraParam = DateFormat.format("HH:mm:ss:", currentTimeMillis)
                    + ("" + currentTimeMillis).substring(10, 13) + "\n" + capsensorData;

            return new String[]{extraParam, capsensorData};
        } else {
            // Two bytes of length sit immediately before the payload. For TOTA the payload
            // therefore starts at 4, and for a plain frame it starts after the header plus 2.
            int startNum = isTota ? 4 : CAPSENSOR.length + 2;
            if (data.length < startNum) {
                return new String[]{};
            }

            int onlyDataLength = 0;
            {
                // 数据长度位于数据起始位置之前的2个字节
                byte[] totalLengthArr = new byte[4];
                System.arraycopy(data, startNum - 2, totalLengthArr, 0, 2);
                onlyDataLength = ArrayUtil.bytesToIntLittle(totalLengthArr);
            }
            capsensorDataList = new ArrayList<>();
            channelDataList = new ArrayList<>();

            capsensorData = "";
            channelData = "";

            // Example: a length of 80 where `getCurChannelCount` stops at record 7 gives an extra
            // block of 80 − 7 × 8 = 24 bytes, which is six extra values.
            if (curExtraParamL == 0) {
                curExtraParamL = getCurChannelCount(data, startNum);
                curExtraParamL = onlyDataLength - (curExtraParamL * 8);
                LOGAAA("extraParamL-------" + curExtraParamL);
            }

            extraL = hasExtrasParam ? curExtraParamL : 0;


            int onlyDataSubLength = onlyDataLength - extraL;
            // The checks require that the extra block fits in the frame and that the record part
            // (length minus extras) is neither negative nor past the frame end.
            if (extraL < 0 || extraL > data.length || onlyDataSubLength < 0
                    || startNum + onlyDataSubLength > data.length) {
                return new String[]{};
            }

            byte[] onlyDataByte = new byte[onlyDataSubLength];
            System.arraycopy(data, startNum, onlyDataByte, 0, onlyDataSubLength);
            // Each 8-byte record holds a little-endian 4-byte `cn` value followed by a 4-byte
            // signed reading. Leftover bytes under 8 are ignored.
            for (int index = 0; index < onlyDataSubLength / 8; index++) {
                byte[] cnByte = new byte[4];
                System.arraycopy(onlyDataByte, 8 * (index + 1) - 8, cnByte, 0, 4);
                int cn = ArrayUtil.bytesToIntLittle(cnByte);
                // A `cn` value above the limit rejects the whole frame, even if earlier records
                // were already appended.
                if (cn > CapSensorConstants.CAPSENSOR_MAX_CN_NUMBER) {
                    return new String[]{};
                }
                byte[] numberByte = new byte[4];
                System.arraycopy(onlyDataByte, 8 * (index + 1) - 4, numberByte, 0, 4);
                int currentSensor = ArrayUtil.bytesToIntLittle(numberByte);
                capsensorData += (capsensorData.length() > 0 ? "\n" : "") + currentSensor;
                capsensorDataList.add(capsensorData);
                channelData += (channelData.length() > 0 ? "\n" : "") + cn;
                channelDataList.add(channelData);
            }

            long currentTimeMillis = System.currentTimeMillis();
            // The first line of `extraParam` is a timestamp. The sensor values follow, then any
            // extra values.
            extraParam = DateFormat.format("HH:mm:ss:", currentTimeMillis)
                    + ("" + currentTimeMillis).substring(10, 13) + "\n" + capsensorData;

            if (hasExtrasParam) {
                byte[] extrasDataArray = new byte[extraL];
                // The extra values are taken from the last `extraL` bytes of the frame, not from
                // directly after the records. Each 4 bytes become one little-endian integer.
                System.arraycopy(data, data.length - extraL, extrasDataArray, 0, extraL);

                for (int index = 0; index < extraL / 4; index++) {
                    byte[] extrasDataValue = new byte[4];
                    System.arraycopy(extrasDataArray, 4 * index, extrasDataValue, 0, 4);
                    int extrasData = ArrayUtil.bytesToIntLittle(extrasDataValue);

                    extraParam += (extraParam.length() > 0 ? "\n" : "") + extrasData;
                }
            }

            // The order is `{extraParam, capsensorData}`, the reverse of how the service joins
            // them.
            return new String[]{extraParam, capsensorData};
        }
    }


    public static String getChannelData() {
        return channelData;
    }

    public static String getCapsensorData() {
        return capsensorData;
    }

    public static String getExtraParamData() {
        return extraParam;
    }

    public static String getSSSpeedTestIntervel() {
        return interval + "";
    }

    /**
     * This scans 8-byte records from `startNum`, reading the first 4 bytes of each. It returns the
     * index of the first record whose value reaches the limit or drops below the previous one,
     * which is the count of records before it. If the scan runs out, it returns 0. For example,
     * the values 0, 1, 2, 8 return 3.
     */
    private static int getCurChannelCount(byte[] data, int startNum) {
        LOGAAA("getCurExtraParamL-------" + ArrayUtil.toHex(data));
        int lastCn = 0;
        for (int index = 0; index < data.length / 8 && startNum + (8 * index) + 4 <= data.length; index++) {
            byte[] cnData = new byte[4];
            System.arraycopy(data, startNum + (8 * index), cnData, 0, 4);
            int cn = ArrayUtil.bytesToIntLittle(cnData);

            LOGAAA("cnData-------" + ArrayUtil.toHex(cnData));
            if (cn >= CapSensorConstants.CAPSENSOR_MAX_CN_NUMBER || cn < lastCn) {
                return index;
            }
            lastCn = cn;
        }
        return 0;
    }

    /**
     * Diagnostic lines go to a file named `Capsensor` through `FileUtils`.
     */
    private static void LOGAAA(String s) {
        FileUtils.writeTOfileAndActiveClear("Capsensor", s);
    }
}
