/*
 * Builds and reads the frames of a throughput test, where deviceType 0 selects the SPP settings
 * and 1 the BLE ones. The send methods wrap a payload in CmdInfo with an opcode from
 * ThroughputConstants and return the bytes for the caller to write. The config payload comes from
 * locally saved KEY_ settings, and the test payload from REAL_ sizes. receiveData classifies an
 * incoming frame by its first two bytes; for a config reply, parseInitConfig stores the device's
 * values under REAL_ keys through BlePreferenceUtil, and getThroughPutPackage reads them back, so
 * until that reply is handled, packages fall back to the 20-byte default. finalDataLen is static
 * state that totals received BLE data across calls.
 */
package com.quaritra.allbase.bluetooth.service.throughput;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.quaritra.allbase.common.utils.BlePreferenceUtil;

import java.nio.ByteBuffer;

/*
Throughput 指令相关
deviceType: 0 为 SPP, 1 为 BLE
 */
public class ThroughputCMD {
    static String TAG = "ThroughputCMD";
    static byte[] waitMoreDatas;
    static int reciveLen;
    /**
     * Running total of the full lengths, header included, of received BLE data frames; the 0x0C
     * done frame resets it to 0, and getLength reports it.
     */
    static int finalDataLen;
    //暂时默认20
    static int throughDataSize = 20;

    /**
     * Returns the config command bytes; this class does not write them anywhere.
     */
    public static byte[] sendInitConfigToDevice(Context context, int deviceType) {
        byte[] data = getInitConfig(context, deviceType);
        CmdInfo cmdinfo = new CmdInfo(ThroughputConstants.OP_INFORM_THROUGHPUT_TEST_CONFIG, data);
        Log.i(TAG, "sendInitConfigToDevice: " + ArrayUtil.toHex(cmdinfo.toBytes()));
        return cmdinfo.toBytes();
    }

    /**
     * Each call builds a fresh payload, so packages with the random pattern differ from one call
     * to the next.
     */
    public static byte[] sendThroughputPackage(Context context, int deviceType) {
        byte[] data = getThroughPutPackage(context, deviceType);
        CmdInfo cmdinfo = new CmdInfo(ThroughputConstants.OP_THROUGHPUT_TEST_DATA, data);
        Log.i(TAG, "sendThroughputPackage: " + cmdinfo.toBytes().length);
        return cmdinfo.toBytes();
    }

    /**
     * The done and ack commands carry no payload; CmdInfo gets null data.
     */
    public static byte[] sendPackageDone() {
        return new CmdInfo(ThroughputConstants.OP_THROUGHPUT_TEST_DONE, null).toBytes();
    }

    public static byte[] sendack() {
        return new CmdInfo(ThroughputConstants.OP_THROUGHPUT_TEST_DATA_ACK, null).toBytes();
    }

    //获取吞吐测试数据包(单位:字节)
    private static byte[] getThroughPutPackage(Context context, int deviceType) {
        // The frame size comes from the device-reported REAL_ value, is raised to at least 20, is
        // capped at BLE_MAX_DATA_SIZE (512) for BLE, and then loses 4 bytes for the frame header.
        // Examples: SPP size 627 gives 623 payload bytes; BLE 600 gives 508; a size of 10 or an
        // unknown deviceType gives 16.
        int len = 20;
        int dataSize;
        if (deviceType == 0) {
            dataSize = (int) BlePreferenceUtil.get(context, ThroughputConstants.REAL_SPP_DATA_SIZE, 20);
            Log.i(TAG, "getThroughPutPackage: " + dataSize);
        } else if (deviceType == 1) {
            dataSize = (int) BlePreferenceUtil.get(context, ThroughputConstants.REAL_BLE_DATA_SIZE, 20);
        } else {
            dataSize = 0;
        }

        if (dataSize >= 20) {
            len = dataSize;
        }

        if (deviceType == 1 && len > ThroughputConstants.BLE_MAX_DATA_SIZE) {
            len = ThroughputConstants.BLE_MAX_DATA_SIZE;
        }
        len -= 4;//减去4个字节的帧信息
        int arrayLen = ThroughputConstants.THROUGH_PUT_PACKAGE_PATTERN.length;
        int index = 0;
        byte[] datas = new byte[len];
        // The pattern setting is an index into THROUGH_PUT_PACKAGE_PATTERN: 0 fills with random
        // bytes (0 to 254 before the cast to a signed byte), 1 to 6 repeats that entry, and an
        // index past the array fills with zero bytes.
        String index_str = (String) BlePreferenceUtil.get(context, ThroughputConstants.KEY_TEST_DATA_PATTERN, "0");
        index = Integer.valueOf(index_str);
        byte flag = 0;
        if (index < arrayLen) {
            flag = ThroughputConstants.THROUGH_PUT_PACKAGE_PATTERN[index];
        }
        for (int i = 0; i < datas.length; i++) {
            if (index == 0) {
                datas[i] = (byte) (Math.random() * 255);
            } else {
                datas[i] = (byte) (0xff & flag);
            }

        }
        return datas;
    }

    //返回值表示收到什么类型的包
    public static int receiveData(byte[] data, Context mContext, int deviceType) {
        // Returns 0 for null or unmatched frames. Each type is matched by its first byte, with
        // 0x80 as the second; a config reply also needs exactly 20 bytes, and a data frame needs
        // more than 4.
        int type = 0;
        if (data == null) {
            return type;
        }
        // data[0] is a signed byte, so the first-byte tests work without masking only because they
        // compare against values below 0x80.
        if (data[0] == 0x09 && (data[1] & 0xff) == 0x80 && data.length == 20) {
            parseInitConfig(data, mContext, deviceType);
            type = ThroughputConstants.RECEIVED_INI_CONFIG_RET;
        } else if (data[0] == 0x0A && (data[1] & 0xff) == 0x80 && data.length > 4) {
            // For SPP a data frame is only reported. For BLE its payload length (frame minus the
            // 4-byte header) is saved, and the full frame length is added to finalDataLen, which
            // is saved too. Example: two 24-byte BLE frames save 20 and bring the total to 48.
            if (deviceType == 0) {
                type = ThroughputConstants.GET_THROUGH_PUT_PACKAGE;
            } else if (deviceType == 1) {
                type = ThroughputConstants.GET_BLE_THROUGH_PUT_PACKAGE;
                BlePreferenceUtil.put(mContext, ThroughputConstants.BLEGET_THROUGH_PUT_PACKAGE, data.length - 4);
                finalDataLen = finalDataLen + data.length;
                BlePreferenceUtil.put(mContext, ThroughputConstants.TOTAL_DATA_LENGTH, finalDataLen);
            }
        } else if (data[0] == 0x0B && (data[1] & 0xff) == 0x80) {
            type = ThroughputConstants.SPP_SEND_THROUGH_PUT_NEXT;
        } else if (data[0] == 0x0C && (data[1] & 0xff) == 0x80) {
            // The done frame ends the count, so getLength reads 0 afterwards.
            Log.i(TAG, "receiveData: GET_THROUGH_PUT_DONE_MSG");
            finalDataLen = 0;
            type = ThroughputConstants.GET_THROUGH_PUT_DONE_MSG;
        } else if (data[0] == 0x00 && (data[1] & 0xff) == 0x80) {
            type = ThroughputConstants.INI_CONFIG_RETURN;
        }
        return type;
    }

    /**
     * Returns the static reciveLen counter unchanged.
     */
    public static int countLen() {
        int len = 0;
        len += reciveLen;
        return len;
    }

    /**
     * Total as a decimal string, for example "48" after two 24-byte BLE frames.
     */
    public static String getLength() {
        return String.valueOf(finalDataLen);
    }

    /**
     * Reads the device's 20-byte config reply, whose fields begin at offset 4 in the order
     * getInitConfig writes them, and saves each under a REAL_ key. Pattern, duration, direction
     * and the two flags are stored as strings; data size and the intervals are stored as ints.
     * Replies shorter than 20 bytes are ignored.
     */
    private static void parseInitConfig(byte[] data, Context mContext, int deviceType) {
        if (data == null || data.length < 20) {
            return;
        }
        int data_pattern = data[4] & 0xff;
        // Two-byte fields are little-endian; the mask keeps the sign-extended high byte within 16
        // bits. Example: bytes 7 and 8 holding 0x73 and 0x02 give a data size of 0x0273 = 627.
        int lasting_time_second = ((data[5] & 0xff) | ((data[6] << 8) & 0xffff));
        int data_size = ((data[7] & 0xff) | ((data[8] << 8) & 0xff00));
        int direction = data[9] & 0xff;
        int is_with_response = data[10] & 0xff;
        int is_use_specific_ble_connection = data[11] & 0xff;
        int min_connection_interval_in_ms = ((data[12] & 0xff) | ((data[13] << 8) & 0xffff));
        int max_connection_interval_in_ms = ((data[14] & 0xff) | ((data[15] << 8) & 0xffff));

        BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_TEST_DATA_PATTERN, data_pattern + "");
        BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_LASTING_TIME_SECOND, lasting_time_second + "");
        // Only the size for this deviceType is updated; getThroughPutPackage reads it back as an
        // int.
        if (deviceType == 0) {
            Log.i(TAG, "parseInitConfig: spp" + data_size);
            BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_SPP_DATA_SIZE, data_size);
        } else if (deviceType == 1) {
            Log.i(TAG, "parseInitConfig: ble" + data_size);
            BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_BLE_DATA_SIZE, data_size);
        }
        BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_TRAN_DRIECTION, direction + "");
        BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_IS_WITH_RESPONSE, is_with_response + "");
        BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_IS_USE_SPECIFIC_BLE_CONNECTION, is_use_specific_ble_connection + "");
        BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_MIN_CONNECTION_INTERVAL_IN_MS, min_connection_interval_in_ms);
        BlePreferenceUtil.put(mContext, ThroughputConstants.REAL_MAX_CONNECTION_INTERVAL_IN_MS, max_connection_interval_in_ms);
    }

    //转device
    private static byte[] getInitConfig(Context mContext, int deviceType) {
        //设置默认值
        int data_pattern = ThroughputConstants.THROUGH_PUT_PACKAGE_PATTERN[0];
        // Starts from defaults (pattern entry 0, 10 seconds, direction UP, no response, specific
        // connection on, intervals of 10 to 20 ms) and replaces each with its saved KEY_ string,
        // which must parse as an integer or Integer.valueOf throws NumberFormatException.
        String data_pattern_str = ThroughputConstants.THROUGH_PUT_PACKAGE_PATTERN[0] + "";
        int lasting_time_second = 10;
        String lasting_time_second_str = lasting_time_second + "";
        int data_size = 0;
        String data_size_str;
        int direction = 0;
        String direction_str = ThroughputConstants.UP + "";
        int is_with_response = 0;
        String is_with_response_str = 0 + "";
        int is_use_specific_ble_connection = 1;
        String is_use_specific_ble_connection_str = 1 + "";
        int min_connection_interval_in_ms = 10;
        String min_connection_interval_in_ms_str = min_connection_interval_in_ms + "";
        int max_connection_interval_in_ms = 20;
        String max_connection_interval_in_ms_str = max_connection_interval_in_ms + "";

        //修改为本地值
        data_pattern_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_TEST_DATA_PATTERN, data_pattern_str);
        data_pattern = Integer.valueOf(data_pattern_str);

        lasting_time_second_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_LASTING_TIME_SECOND, lasting_time_second_str);
        lasting_time_second = Integer.valueOf(lasting_time_second_str);

        // The data size defaults to SPP_MAX_DATA_SIZE (627) for SPP and BLE_MAX_DATA_SIZE (512)
        // for BLE; any other deviceType sends 0.
        if (deviceType == 0) {
            data_size_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_SPP_DATA_SIZE, ThroughputConstants.SPP_MAX_DATA_SIZE + "");
            data_size = Integer.valueOf(data_size_str);

            Log.i(TAG, "getInitConfig: " + data_size);
        } else if (deviceType == 1) {
            data_size_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_BLE_DATA_SIZE, ThroughputConstants.BLE_MAX_DATA_SIZE + "");
            data_size = Integer.valueOf(data_size_str);
        }

        direction_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_TRAN_DRIECTION, direction_str);
        direction = Integer.valueOf(direction_str);

        is_with_response_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_IS_WITH_RESPONSE, is_with_response_str);
        is_with_response = Integer.valueOf(is_with_response_str);

        is_use_specific_ble_connection_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_IS_USE_SPECIFIC_BLE_CONNECTION, is_use_specific_ble_connection_str);
        is_use_specific_ble_connection = Integer.valueOf(is_use_specific_ble_connection_str);

        min_connection_interval_in_ms_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_MIN_CONNECTION_INTERVAL_IN_MS, min_connection_interval_in_ms_str);
        min_connection_interval_in_ms = Integer.valueOf(min_connection_interval_in_ms_str);

        max_connection_interval_in_ms_str = (String) BlePreferenceUtil.get(mContext, ThroughputConstants.KEY_MAX_CONNECTION_INTERVAL_IN_MS, max_connection_interval_in_ms_str);
        max_connection_interval_in_ms = Integer.valueOf(max_connection_interval_in_ms_str);

        // Packs 12 bytes little-endian into a 16-byte buffer, so the last 4 bytes stay zero; only
        // the low 8 or 16 bits of each value are kept. Example: 10 seconds is written as 0x0A
        // 0x00.
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.put((byte) (0xff & data_pattern));
        buffer.put((byte) (0xff & lasting_time_second));
        buffer.put((byte) (0xff & lasting_time_second >> 8));
        buffer.put((byte) (0xff & data_size));
        buffer.put((byte) (0xff & data_size >> 8));
        buffer.put((byte) (0xff & direction));
        buffer.put((byte) (0xff & is_with_response));
        buffer.put((byte) (0xff & is_use_specific_ble_connection));
        buffer.put((byte) (0xff & min_connection_interval_in_ms));
        buffer.put((byte) (0xff & min_connection_interval_in_ms >> 8));
        buffer.put((byte) (0xff & max_connection_interval_in_ms));
        buffer.put((byte) (0xff & max_connection_interval_in_ms >> 8));

        return buffer.array();
    }
}
