/*
 * The 44-byte RIFF/WAVE header of a PCM file whose whole length (header included) is fileLength.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.audiodump;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Builds the header little-endian for uncompressed PCM, with format tag 1 and a 16-byte fmt chunk.
 * The RIFF size is fileLength minus 8 and the data size fileLength minus 44, so fileLength must
 * count the header. Byte rate is sampleRate times blockAlign: 16000 Hz, 1 channel, 16 bits gives
 * blockAlign 2 and 32000 bytes a second.
 */
public class WavHeader {
    private final int fileLength;
    private final int sampleRate;
    private final int channels;
    private final int sampleBits;

    public WavHeader(int fileLength, int sampleRate, int channels, int sampleBits) {
        this.fileLength = fileLength;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.sampleBits = sampleBits;
    }

    public byte[] getHeader() {
        int blockAlign = channels * sampleBits / 8;
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(fileLength - 8)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * blockAlign).putShort((short) blockAlign).putShort((short) sampleBits)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(fileLength - 44)
                .array();
    }
}
