/*
 * Opcode that SleepCMD puts into the sleep info frame.
 */
package com.quaritra.allbase.bluetooth.service.health.sleep;

public class SleepConstants {
    public static final short OP_TOTA_RING_SLEEP_INFO  = (short)0x8303;
}
