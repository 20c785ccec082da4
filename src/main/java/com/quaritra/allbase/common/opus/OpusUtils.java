/*
 * Conversions of decoded Opus audio.
 */
package com.quaritra.allbase.common.opus;

public class OpusUtils {

    /** PCM16 samples as little-endian bytes. */
    public static byte[] Shorts2Bytes(short[] samples) {
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }
}
