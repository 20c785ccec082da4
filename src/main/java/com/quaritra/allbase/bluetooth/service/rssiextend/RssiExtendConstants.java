/*
 * Holds the RSSI opcodes, the protocol preference key and the log folder used by RssiExtendCMD and
 * RssiExtendService. RSSI_START is also the message code under which RssiExtendService reports a
 * parsed summary.
 */
package com.quaritra.allbase.bluetooth.service.rssiextend;

public class RssiExtendConstants {
    public static final short OLD_OP_TOTA_RSSI_READ_CMD = (short) 0x900B;
    public static final short NEW_OP_TOTA_RSSI_READ_CMD = 0x6306;
    public static final short OP_TOTA_RSSI_READ_CMD = 0x6309;
    public static final int RSSI_START = 0x1000;
    public static final short OP_TOTA_RAW_DATA_SET_CMD =(short)0x9100;

    public static final boolean  BES_RSSI_PROTOCOL_VALUE = true;
    public static final String RSSI_PROTOCOL = "RSSI PROTOCOL";
    public static final String RSSI_SAVE_FOLDER = "RssiExtendLog";
}
