/*
 * Opcodes for the CRC check and factory reset; CheckCrcCMD matches the response and data codes
 * against the reply header.
 */
package com.quaritra.allbase.bluetooth.service.checkcrc;

public class CheckCrcConstants {
    public static final short OP_TOTA_CHECK_CRC_RSP = 0x6000;

    public static final short OP_TOTA_CHECK_CRC_GET = 0x6300;
    public static final short OP_TOTA_CHECK_CRC_DATA = 0x6310;
    public static final short OP_TOTA_FACTORY_RESET = (short) 0x8000;

}
