/*
 * Frames and reads the small packets exchanged with a watch. getWatchPacket wraps a command ID and
 * payload in a start byte, version, total length, vendor ID and a fixed 0x99 trailer. receiveData
 * checks only the start byte and command ID of an incoming frame to decide whether the watch asks
 * for the phone to be activated.
 */
package com.quaritra.allbase.bluetooth.service.FindMy;

import com.talvazo.bessdk.utils.ArrayUtil;

import java.util.Arrays;

public class FindMyCMD {
    public static byte[] getFimdMyCMD(){
        // With no payload the request is 6+2+0+1 = 9 bytes.
        byte[] empty_payload = new byte[0];
        return getWatchPacket(
                FindMyConstants.BES_WATCH_START_SEND,
                FindMyConstants.BES_WATCH_COMMAND_ID_SEND,
                empty_payload
        );
    }

    /**
     ****************************************************************************************
     * startbyte         version          length        VendorID     CommandID      payload (n bytes)    Checksum
     * (1 byte)          (1 byte)         (2 bytes)     (2 bytes)    (2 bytes)               (n bytes)      (1 byte)
     ****************************************************************************************
     ****************************************************************************************
     * startbyte     : 0xAA for send to watch. 0xBB for received from watch.
     * version       : 0x00
     * length        : The length of the whole packet.
     * vendorID      : 0x00, 0x00
     * Checksum      : fixed 0x99
     ****************************************************************************************
     */
    public static byte[] getWatchPacket(byte startByte, byte[] commandID, byte[] payload) {
        // The length covers the whole packet: six header bytes, then command ID, payload and
        // checksum. A 2-byte ID with a 3-byte payload gives 12.
        int length = 6 + commandID.length + payload.length + 1;

        byte[] cpkt = new byte[length];

        cpkt[0] = startByte;
        cpkt[1] = FindMyConstants.BES_WATCH_VERSION;

        byte[] lengthByte = ArrayUtil.int2byte(length);
        // Only the first two bytes of ArrayUtil.int2byte's result are stored, in the order that
        // method returns them.
        cpkt[2] = lengthByte[0];
        cpkt[3] = lengthByte[1];
        cpkt[4] = FindMyConstants.BES_WATCH_VENDOR_ID[0];
        cpkt[5] = FindMyConstants.BES_WATCH_VENDOR_ID[1];
        cpkt[6] = commandID[0];
        cpkt[7] = commandID[1];

        // The payload starts at offset 8, right after a two-byte command ID.
        System.arraycopy(payload, 0, cpkt, 8, payload.length);

        cpkt[length - 1] = (byte) 0x99;

        return cpkt;
    }

    /**
     * @param data
     * int       Activate Phone, notify user to activate phone
     */
    public static int receiveData(byte[] data){
        // Any frame not starting with 0xBB and carrying the receive ID at bytes 6–7 yields 0.
        // Length, version and checksum are not checked, and a frame shorter than 8 bytes makes
        // arraycopy throw.
        if(data[0] == FindMyConstants.BES_WATCH_START_RSP){
            byte [] commandID = new byte[2];
            System.arraycopy(data,6,commandID,0,2);
            if(Arrays.equals(commandID, FindMyConstants.BES_WATCH_COMMAND_ID_RECEIVE)){
                return FindMyConstants.BES_WATCH_ACTIVATE_PHONE;
            }
        }
        return 0;
    }
}
