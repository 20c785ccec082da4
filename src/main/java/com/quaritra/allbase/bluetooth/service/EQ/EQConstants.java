/*
 * Holds the EQ constants: a save name, prefixes marking DRC, limiter and IIR EQ entries, and the
 * opcode EQCMD sends.
 */
package com.quaritra.allbase.bluetooth.service.EQ;

public class EQConstants {

    //存放的文件名
    public static final String EQ_SAVE_DATA = "EQData";

    //Drc相关参数
    public static final String EQ_MARK_DRC = "DRC_";
    //限幅器相关参数
    public static final String EQ_MARK_LIMITER = "LIMITER_";
    //EQ相关参数
    public static final String EQ_MARK_IIREQ = "IIR_EQ_";


    //EQ设置命令
    public static final short OP_TOTA_EQ_SET_CMD = 0x6602;

}
