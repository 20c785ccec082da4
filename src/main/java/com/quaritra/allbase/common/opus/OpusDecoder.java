/*
 * Wraps a native Opus decoder loaded from the besOpus library and keeps its handle in a static
 * field shared by every instance. init creates the handle. decode initialises lazily when no
 * handle exists, accepts exactly one encoded frame of the length the native side reports, and
 * turns the returned 16-bit samples into bytes through OpusUtils. decodeAll cuts a buffer into
 * such frames, decodes each with decode and joins the outputs. descory frees the handle, after
 * which the next decode creates a new one.
 */
package com.quaritra.allbase.common.opus;

import android.util.Log;

/**
 * 解码的封装类
 */

public class OpusDecoder {

    private String TAG = "OpusDecoder";

    /**
     * Zero means no native decoder exists. Because the field is static, descory on any instance
     * clears it for all instances.
     */
    private static long decoder = 0;

    static {
        // Runs when the class loads, so the library is present before any native method is called.
        // If the library cannot be found, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("besOpus");
    }

    /**
     * 初始化解码
     *
     * @param sampleRate 采样率
     * @param channels   声道
     * @param format     精度
     * @param framesize  帧大小
     */
    public static void init(int sampleRate, int channels, int format, int framesize) {
        // The native pointer is stored as returned. A zero result leaves the class in the
        // not-initialised state, so decode will call init again.
        decoder = init_native(sampleRate, channels, format, framesize);
        Log.e("OPUS ", "decoder = " + decoder);
    }

    /**
     * 获取单帧解码后的数据长度
     */
    public static int getOpusSingleFrameDecoderIntLen() {
        return getOpusSingleFrameDecoderIntLen_native();
    }

    /**
     * 获取全部帧解码后的数据长度
     */
    public static int getOpusTotalFrameDecoderIntLen() {
        return getOpusFrameTotalFrameDecoderIntLen_native();
    }

    /**
     * 解码opus
     */
    public byte[] decode(byte[] arrData) {
        // Lazy initialisation lets decode work without an earlier init call. In this case every
        // argument is passed as zero.
        if (decoder == 0) {
            init(0, 0, 0, 0);
        }
        // Null input, or input of any other length than the native frame length, returns null
        // without reaching native code.
        if (arrData != null && arrData.length == getOpusSingleFrameDecoderIntLen()) {
            short[] shortdata = decode_native(decoder, arrData);
            if (shortdata != null) {
                return OpusUtils.Shorts2Bytes(shortdata);
            }
        }
        return null;
    }

    /**
     * 解码全部
     */
    public byte[] decodeAll(byte[] arrData) {
        byte[] result = null;
        // For example, with a 40-byte frame length and 120 bytes of input, ta is 3 and the slices
        // at offsets 0, 40 and 80 are decoded in order. Input whose length is not a multiple of
        // the frame length returns null. Empty input also returns null, because no frame is
        // decoded.
        if (arrData != null && arrData.length % getOpusSingleFrameDecoderIntLen() == 0) {
            int ta = arrData.length / getOpusSingleFrameDecoderIntLen();
            for (int i = 0; i < ta; i++) {
                byte[] tmp = new byte[getOpusSingleFrameDecoderIntLen()];
                System.arraycopy(arrData, getOpusSingleFrameDecoderIntLen() * i, tmp, 0, getOpusSingleFrameDecoderIntLen());
                byte[] d = decode(tmp);
                // A frame that decodes to null is skipped, so the output can cover fewer frames
                // than the input.
                if (d != null) {
                    if (result == null) {
                        result = d;
                    } else {
                        byte[] a1 = new byte[result.length + d.length];
                        System.arraycopy(result, 0, a1, 0, result.length);
                        System.arraycopy(d, 0, a1, result.length, d.length);
                        result = a1;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 销毁
     */
    public void descory() {
        // The zero check makes repeated calls harmless. Resetting the handle to zero lets the next
        // decode create a new decoder.
        if (decoder != 0) {
            destory_native(decoder);
            decoder = 0;
        }
    }

    /**
     * 初始化创建解码器
     */
    private static native long init_native(int sampleRate, int channels,
                                           int format, int framesize);

    /**
     * 获取单帧解码后的数据长度
     */
    private static native int getOpusSingleFrameDecoderIntLen_native();

    /**
     * 获取全部帧解码后的数据长度
     */
    private static native int getOpusFrameTotalFrameDecoderIntLen_native();


    /**
     * 解码音频
     */
    private native short[] decode_native(long decoder, byte[] arrData);

    /**
     * 销毁解码器
     */
    private native void destory_native(long decoder);
}
