/*
 * Holds 16-bit opcodes that WatchAvsCMD writes into packet headers, and int codes used as
 * receiveData results, listener state codes and handler message ids.
 */
package com.quaritra.allbase.bluetooth.service.watchavs;

public class WatchAvsConstants {

    /**
     * 手表手机连接状态指令
     */
    public final static short OP_TOTA_ALEXA_CONNECT_STATUS = (short) 0x7001;

    public final static short OP_TOTA_ALEXA_CMD_CTL = (short) 0x7002;

    public final static short OP_TOTA_ALEXA_TTS_DATA = (short) 0x7FFE;

    public final static short OP_TOTA_ALEXA_AUDIO_DATA = (short) 0x7FFF;



    public static final int WATCH_ALEXA_STATE_CHANGED = 0x0600;

    public static final int WATCH_AVS_RECEIVE_DATA = 0x0601;
    public static final int WATCH_AVS_PARSE_ERROR = 0x0602;
    public static final int WATCH_AVS_RECEIVE_ALEXA_CMD_CTL = 0x0603;
    public static final int WATCH_AVS_RECEIVE_ALEXA_AUDIO_DATA = 0x0604;

    /**
     * Handler message id for sending the next TTS chunk.
     */
    public static final int MSG_WATCH_AVS_SEND_AUDIO_DATA = 0x0650;

}
