/*
 * Holds values shared by the Auracast assistant code: two ParcelUuid constants, state codes the
 * service passes to its listener, and 16-bit opcodes that the service wraps in CmdInfo frames.
 */
package com.quaritra.allbase.bluetooth.service.auracastassistant;

import android.os.ParcelUuid;

public class AuracastAssistantConstants {
    public static ParcelUuid parcelUuid_id = ParcelUuid.fromString("00001852-0000-1000-8000-00805f9b34fb");
    public static ParcelUuid parcelUuid_service = ParcelUuid.fromString("00001856-0000-1000-8000-00805f9b34fb");


    /**
     * AuracastAssistantService reports the sampling rate under 0x1201 and the BIS count under
     * 0x1202 through callBackStateChangedMessage.
     */
    public static final int AURACAST_ASSISTANT_RECEIVE_DATA = 0x1200;
    public static final int AURACAST_ASSISTANT_RECEIVE_SAMPLING_RATE = 0x1201;
    public static final int AURACAST_ASSISTANT_RECEIVE_NUMBER_OF_BIS = 0x1202;

    /**
     * These opcodes are cast to short because 0x8101 is above Short.MAX_VALUE; the cast gives a
     * negative short that keeps the same 16 bits.
     */
    public static final short OP_TOTA_BIS_ADV = (short) 0x8101;
    public static final short OP_TOTA_BIS_ADV_STOP = (short) 0x8102;
    public static final short OP_TOTA_QR_RESULT = (short) 0x8103;

}
