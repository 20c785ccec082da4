/*
 * Opcodes of the log dump exchange, the result codes that steer it, and the folder its files are
 * saved in.
 */
package com.quaritra.allbase.bluetooth.service.log_dump;

public class LogDumpConstants {

    public static final short OP_TOTA_AUDIO_DUMP_STOP   =   (short)0x6401;
    public static final short OP_TOTA_READ_FLASH_CMD    =   (short)0x6307;
    public static final short OP_TOTA_READ_FLASH_CMD_OLD    =   (short)0x630A;
    public static final short OP_TOTA_GET_DUMP_INFO     =   (short)0x6202;
    public static final short OP_TOTA_GET_DUMP_FINISH   =   (short)0x6203;

    //部分数据状态表达
    public static final int LOGDUMP_START  = 0x3000;
    /**
     * receiveData returns these to say which frame to send next, or 0 for none; LOGDUMP_PROGRESS
     * only labels progress callbacks.
     */
    public static final int LOGDUMP_LAST_PACKAGE  = 0x3001;
    public static final int LOGDUMP_PROGRESS  = 0x3002;
    public static final int LOGDUMP_FINISH  = 0x3003;

    public static final String LOGDUMP_SAVE_FOLDER = "LogDump";
}
