/*
 * Opcode that PulseCMD puts into the pulse request frame.
 */
package com.quaritra.allbase.bluetooth.service.health.pulse;

public class PulseConstants {
        public static final short OP_TOTA_RING_PULSE_INFO  = 0x0002;
}
