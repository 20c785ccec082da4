/*
 * Holds the fixed bytes of FindMyCMD's watch frames, plus the code returned for an activate-phone
 * request.
 */
package com.quaritra.allbase.bluetooth.service.FindMy;

public class FindMyConstants {
    public static final byte BES_WATCH_START_SEND = (byte)0xAA; // Fixed Start Byte of send packet
    public static final byte BES_WATCH_START_RSP = (byte)0xBB; // Fixed Start Byte of received packet
    public static final byte BES_WATCH_VERSION = 0x00; // version
    public static final byte[] BES_WATCH_VENDOR_ID = {0x00, 0x00}; // Vendor ID
    public static final byte[] BES_WATCH_COMMAND_ID_SEND = {0x10, 0x01}; // Command ID of send packet
    public static final byte[] BES_WATCH_COMMAND_ID_RECEIVE = {0x20, 0x01}; // Command ID of received packet
    /**
     * 0x1 << 12 is 4096; receiveData returns it and FindMyService reports it as a state code.
     */
    public static final int BES_WATCH_ACTIVATE_PHONE = 0x1 << 12;     // Activate phone

}
