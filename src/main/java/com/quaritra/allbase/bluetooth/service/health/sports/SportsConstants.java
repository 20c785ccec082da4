/*
 * Opcode that SportsCMD puts into the sports info frame.
 */
package com.quaritra.allbase.bluetooth.service.health.sports;

public class SportsConstants {
    public static final short OP_TOTA_RING_SPORT_INFO  = (short)0x8301;
}
