/*
 * Opcode that BloodCMD puts into the blood request frame.
 */
package com.quaritra.allbase.bluetooth.service.health.blood;

public class BloodConstants {
        public static final short OP_TOTA_RING_BOS_INFO  = 0x0001;
}
