package com.quaritra.allbase.common.opus;

import android.media.AudioFormat;

/**
 * 定义opus常用的常量
 */

public class OpusConstants {

    //默认的采样率
    public static final int DEFAULT_SAMPLE_RATE = 16000;
    //默认的声道
    public static final int DEFAULT_CHANNEL_CONFIG = 1;
    //默认的采样精度
    public static final int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    //默认的帧大小
    public static final int DEFAULT_FRAME_SIZE = (int) (0.1f * DEFAULT_SAMPLE_RATE);

}
