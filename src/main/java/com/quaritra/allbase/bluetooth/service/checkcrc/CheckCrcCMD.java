/*
 * Builds the CRC-query and factory-reset command packets with CmdInfo, and turns a CRC reply into
 * three lines of text giving the CRC, version and build data. receiveData returns an empty string
 * for any input it does not recognise.
 */
package com.quaritra.allbase.bluetooth.service.checkcrc;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;

public class CheckCrcCMD {
    static String TAG = CheckCrcCMD.class.getSimpleName();
    /**
     * Four-byte payload sent with the CRC query; getFactoryReset sends an empty payload instead.
     */
    static byte[] magicCode = new byte[]{(byte)0x42, (byte)0x45, (byte)0x53, (byte)0x54};
    public static byte[] getCrcCMD(){
        byte[] pack = new CmdInfo(CheckCrcConstants.OP_TOTA_CHECK_CRC_DATA,magicCode).toBytes();
        return pack;
    }
    public static byte[] getFactoryReset(){
        byte[] pack = new CmdInfo(CheckCrcConstants.OP_TOTA_FACTORY_RESET,new byte[0]).toBytes();
        return pack;
    }

    public static String receiveData(byte[] data){
        String crcAndVersionStr = "";
        // 50 bytes is where the build-data field ends (18 + 32); shorter input yields the empty
        // string.
        if(data.length >= 50){
            CmdInfo crc_rsp = new CmdInfo(CheckCrcConstants.OP_TOTA_CHECK_CRC_RSP,new byte[0]);
            CmdInfo crc_data = new CmdInfo(CheckCrcConstants.OP_TOTA_CHECK_CRC_DATA,new byte[0]);
            // a CRC reply carries the response opcode first and the CRC data opcode at offset 4
            if(crc_rsp.toBytes()[0] == data[0] && crc_rsp.toBytes()[1] == data[1]
                    && crc_data.toBytes()[0] == data[4] && crc_data.toBytes()[1] == data[5]){
                byte[] crc = new byte[4];
                System.arraycopy(data, 10, crc, 0, crc.length);
                byte[] version = new byte[4];
                System.arraycopy(data, 14, version, 0, version.length);
                byte[] buildData = new byte[32];
                System.arraycopy(data, 18, buildData, 0, buildData.length);
                // Commas are stripped from the CRC hex and turned into dots in the version, and
                // dashes in the build data become spaces.
                crcAndVersionStr = "CRC: "+"0x"+ArrayUtil.toHex(crc).replace(",", "")+"\n"+
                        "Version: "+ArrayUtil.toHex(version).replace(",", ".")+"\n"+
                        "Build Data: "+ArrayUtil.toASCII(buildData).replace("-", " ");
            }
        }
        return crcAndVersionStr;
    }

}
