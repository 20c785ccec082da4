/*
 * Holds the values shared by the throughput test: fill patterns, size limits, preference keys,
 * command opcodes and the message codes that receiveData returns. KEY_ keys store the locally
 * chosen settings that getInitConfig sends, while REAL_ keys store the values parsed from the
 * device's reply.
 */
package com.quaritra.allbase.bluetooth.service.throughput;

public class ThroughputConstants {

    /**
     * Fill bytes picked by the pattern index saved under KEY_TEST_DATA_PATTERN; entry 0 is never
     * used as a fill byte, because index 0 selects random bytes.
     */
    public static byte[] THROUGH_PUT_PACKAGE_PATTERN = new byte[]{0x01, (byte) 0xf0, (byte) 0xaa, (byte) 0xff, (byte) 0x00, 0x0f, (byte) 0x55};

    /**
     * Default data sizes sent in the config when none is saved; the BLE value also caps the
     * outgoing test package.
     */
    public static final int SPP_MAX_DATA_SIZE = 627;
    public static final int BLE_MAX_DATA_SIZE = 512;
    public static final String SPPGET_THROUGH_PUT_PACKAGE = "SPPGET_THROUGH_PUT_PACKAGE";
    /**
     * receiveData saves the last BLE payload length under this key and the running BLE byte total
     * under TOTAL_DATA_LENGTH.
     */
    public static final String BLEGET_THROUGH_PUT_PACKAGE = "BLEGET_THROUGH_PUT_PACKAGE";
    public static final String TOTAL_DATA_LENGTH = "TOTAL_DATA_LENGTH";



    /**
     * Each REAL_ key holds a value parsed from the device's config reply, and its KEY_ partner
     * holds the value set locally and sent by getInitConfig.
     */
    public static final String REAL_SPP_DATA_SIZE = "real_spp_data_size";
    public static final String KEY_SPP_DATA_SIZE = "spp_data_size";
    public static final String REAL_BLE_DATA_SIZE = "real_ble_data_size";
    public static final String KEY_BLE_DATA_SIZE = "ble_data_size";
    public static final String REAL_TEST_DATA_PATTERN = "real_test_data_pattern";
    public static final String KEY_TEST_DATA_PATTERN = "test_data_pattern";
    public static final String REAL_LASTING_TIME_SECOND = "real_lasting_time_second";
    public static final String KEY_LASTING_TIME_SECOND = "lasting_time_second";
    public static final String REAL_TRAN_DRIECTION = "real_direction";
    public static final String KEY_TRAN_DRIECTION = "direction";
    public static final String REAL_IS_WITH_RESPONSE = "real_is_with_response";
    public static final String KEY_IS_WITH_RESPONSE = "is_with_response";
    public static final String REAL_IS_USE_SPECIFIC_BLE_CONNECTION = "real_is_use_specific_ble_connection";
    public static final String KEY_IS_USE_SPECIFIC_BLE_CONNECTION = "is_use_specific_ble_connection";
    public static final String REAL_MIN_CONNECTION_INTERVAL_IN_MS = "real_min_connection_interval_in_ms";
    public static final String KEY_MIN_CONNECTION_INTERVAL_IN_MS = "min_connection_interval_in_ms";
    public static final String REAL_MAX_CONNECTION_INTERVAL_IN_MS = "real_max_connection_interval_in_ms";
    public static final String KEY_MAX_CONNECTION_INTERVAL_IN_MS = "max_connection_interval_in_ms";

    public static final short OP_RESPONSE_TO_CMD = (short) 0x8000; //对指令的响应
    /**
     * Opcodes passed to CmdInfo; their low bytes 0x09 to 0x0C are the first bytes that receiveData
     * and SppMessageHelper match in incoming frames, each followed by 0x80.
     */
    public static final short OP_INFORM_THROUGHPUT_TEST_CONFIG = (short) 0x8009;
    public static final short OP_THROUGHPUT_TEST_DATA = (short) 0x800a;
    public static final short OP_THROUGHPUT_TEST_DATA_ACK = (short) 0x800b;
    public static final short OP_THROUGHPUT_TEST_DONE = (short) 0x800c;
    public static final int SPP_WAIT_INI_CONFIG_ACK_TIMEOUT = 0x1001;
    public static final int RECIVE_COUNT_LENTH = 0x1010;
    public static final int BLE_SEND_THROUGH_PUT_LEN = 0x1013;
    public static final int BLE_GET_THROUGH_PUT_DONE_MSG = 0x1008;
    /**
     * Codes returned by receiveData to tell the caller which frame arrived.
     */
    public static final int INI_CONFIG_RETURN = 0x1009;//receive
    public static final int SPP_SEND_THROUGH_PUT_NEXT = 0x1003;//receive
    public static final int BLE_GET_THROUGH_PUT_PACKAGE = 0x1007;
    public static final int BLE_RECEIVED_INI_CONFIG_RET = 0x1006;
    public static final int RECEIVED_INI_CONFIG_RET = 0x1007;
    public static final int GET_THROUGH_PUT_PACKAGE = 0x1004;//receive
    public static final int GET_BLE_THROUGH_PUT_PACKAGE = 0x1014;//receive
    public static final int GET_THROUGH_PUT_DONE_MSG = 0x1005;//receive
    public static final int RSSI_START = 0x1000;


    /**
     * UP is the direction default in getInitConfig.
     */
    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int NO_REPSONSE = 0;
    public static final int RESPONSE = 1;
    public static final int SYNC = 2;
    public static final int IS_NO_USER_SPECIFIC = 0;
    public static final int IS_USER_SPECIFIC = 1;


    public static final String THROUGHPUT_SAVE_FOLDER = "ThroughPutLog";

    public static final int EDIT_OK = 0x0001;


}
