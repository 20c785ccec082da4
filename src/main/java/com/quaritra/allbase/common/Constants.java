/*
 * Holds shared string keys and integer codes for OTA settings and file-selection screens. Each
 * value is a compile-time constant, so the compiler copies it into every place that uses it.
 */
package com.quaritra.allbase.common;

/**
 * 定义常用的常量
 */
public class Constants {

    //OTA相关的
    public static final String OTA_IS_BTH = "OtaActivity_OTA_IS_BTH";   //是否是蓝牙的类型
    public static final String OTA_SERVICE_CONFIG = "FunctionOtaActivity_OTA_SERVICE_CONFIG";   //升级的平台
    public static final String OTA_USER_TYPE = "OtaActivity_OTA_USER_TYPE"; //是否是客户类型
    public static final String OTA_UPGRADE_STYLE = "OtaActivity_OTA_UPGRADE_STYLE"; //是否全量
    public static final String OTA_ACK_STYLE = "OtaActivity_OTA_ACK_STYLE"; //是否启用应答模式
    public static final String OTA_EARPHONE_STYLE = "OtaActivity_OTA_EARPHONE_STYLE"; //耳机类型
    public static final String OTA_HISTOTY_FILE_PATH_S = "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH_S"; //历史的路径字符串集合
    public static final String OTA_HISTOTY_DEVICE_ADDRESS = "OtaActivity_OTA_HISTOTY_DEVICE_ADDRESS"; //设备地址字符串集合
    public static final String OTA_HISTOTY_DEVICE_NAME = "OtaActivity_OTA_HISTOTY_DEVICE_NAME"; //设备名称字符串集合
    public static final String OTA_HISTOTY_FILE_PATH = "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH"; //历史的路径


    public static final String CHOOSE_FILE_FOLDER_INTENT_KEY = "CHOOSE_FILE_FOLDER_INTENT_KEY"; //表示每次读取文件的时候跳转到不同的Activity的key
    /**
     * The three codes 1280, 1281 and 1282 differ from each other, so a single result handler can
     * tell which file-selection request a returned result belongs to.
     */
    public static final int FILE_CODE = 1281;   //文件码
    public static final int OTA_CHOOSE_FILE_PATH_RESULT = 1280; //选择文件返回参数
    public static final int CHIPS_FILE_PATH_RESULT = 1282; //选择文件返回参数
    /**
     * These two names label the chosen file's path and name when a file-selection result is passed
     * back.
     */
    public static final String GET_FILE_PATH = "getFilePath";   //选择文件返回路径参数名字
    public static final String GET_FILE_NAME = "getFileName";   //选择文件返回参数名字
}
