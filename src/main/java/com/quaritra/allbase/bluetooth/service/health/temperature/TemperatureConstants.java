/*
 * Opcode that TemperatureCMD puts into the health info frame.
 */
package com.quaritra.allbase.bluetooth.service.health.temperature;

public class TemperatureConstants {
        public static final short OP_TOTA_RING_HEALTH_INFO  = (short)0x8302;
}
