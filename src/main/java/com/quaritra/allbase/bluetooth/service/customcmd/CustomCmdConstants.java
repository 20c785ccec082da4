/*
 * Holds the callback codes, the opcodes for setting and fetching custom commands, and the folder
 * name used for saving custom commands.
 */
package com.quaritra.allbase.bluetooth.service.customcmd;

public class CustomCmdConstants {

    public static final int RSSI_START = 0x1000;

    public static final int FileCode = 0x2000;

    /** 获取自定义命令回调 */
    public static final int GET_CUSTOMER_CMD = 0x3000;

    //手表接收自定义命令
    public static final short OP_TOTA_SET_CUSTOMER_CMD = 0x6308;

    //手表获取自定义命令的返回命令
    public static final short OP_TOTA_GET_CUSTOMER_CMD = 0x6309;

    public static final String CUSTOM_CMD_SAVE_FOLDER = "CustomCmd";
}
