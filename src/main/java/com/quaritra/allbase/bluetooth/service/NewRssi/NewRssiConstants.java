/*
 * Holds the three RSSI read opcodes, the log folder, the protocol preference key, and the state
 * code used for decoded RSSI text.
 */
package com.quaritra.allbase.bluetooth.service.NewRssi;

public class NewRssiConstants {

    //rssi
    public static final short NEW_OP_TOTA_RSSI_READ_CMD = 0x6306;
    /**
     * The cast is needed because 0x900B is above the short limit of 32767, so the stored value is
     * negative.
     */
    public static final short OLD_OP_TOTA_RSSI_READ_CMD = (short) 0x900B;
    public static final short OP_TOTA_RSSI_READ_CMD = 0x6309;

    //存放的文件名
    public static final String RSSI_SAVE_FOLDER = "New Protocol RssiLog";

    //rssi protocol new old
    public static final String RSSI_PROTOCOL = "RSSI PROTOCOL";
    //true for tota(new) false for bes (old)
    public static final boolean BES_RSSI_PROTOCOL_VALUE = true;

    public static final int RSSI_START = 1 << 12;    // Rssi tota START


}
