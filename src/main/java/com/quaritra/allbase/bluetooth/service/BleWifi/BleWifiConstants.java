/*
 * Shared values for the BLE Wi-Fi exchange: int result codes that BleWifiCMD.receiveData returns
 * and BleWifiService reacts to, byte values compared against status or type bytes inside frames,
 * and frame headers built from command strings through ArrayUtil when the class loads.
 */
package com.quaritra.allbase.bluetooth.service.BleWifi;

import com.talvazo.bessdk.utils.ArrayUtil;

public class BleWifiConstants {
    /**
     * wifi
     */
    public static final int BES_BLE_WIFI_HAS_NEW_FILE = 1792;//hasfilerecovery
    public static final int BES_BLE_WIFI_HAS_NEW_FILE_END = 1793;//hasfilerecovery结束
    public static final int BES_BLE_WIFI_RECEIVE_URL = 1794;//设备返回的httpfile
    public static final int BES_BLE_WIFI_OPEN_WIFI_RSP = 1795;//打开模块的回复
    public static final int BES_BLE_RECEIVE_WIFI_OPEN_WIFI_FAIL = 1796;//打开模块失败
    public static final int BES_BLE_WIFI_RECEIVE_DATA = 1824;//接收数据
    public static final int BES_BLE_WIFI_SEND_DATA = 1825;//发送数据
    public static final int BES_BLE_RECEIVE_WIFI_CONFIG = 1797;//设备回复的wifi信息
    public static final int BES_BLE_RECEIVE_DELETE_OK = 1798;//删除文件成功的回复
    public static final int BES_BLE_RECEIVE_DELETE_FAIL = 1799;//收到删除文件失败
    public static final int BES_BLE_RECEIVE_FILE_PATH = 1800;//配置文件路径回复
    public static final int BES_BLE_RECEIVE_OTA_PATH = 1801;//OTA路径回复
    public static final int BES_BLE_WIFI_FILE_NAME_ERROR = 1872;//文件名错误

    /**
     * wifi
     */
    public static final byte BES_BLE_WIFI_CMD = 0x00;//默认为命令
    public static final byte BES_BLE_WIFI_RESPONSE = 0x01;//默认为回复命令
    public static final byte BES_BLE_WIFI_OPEN_WIFI_FAIL = 0x02;//打开模块失败
    /**
     * These share byte values with the status bytes above, but receiveData compares them only in
     * getworkpat frames and the status bytes only in toopenwifi frames, so they do not conflict.
     */
    public static final byte BES_BLE_WIFI_FILE_PATH = 0x01;//默认为配置文件目录
    public static final byte BES_BLE_WIFI_OTA_PATH = 0x02;//默认为ota目录

    /**
     * 文件推送
     */
    public static final String STR_HASNEWFILE = "hasnewfile";
    /**
     * Each HEADER_ array is built from its matching string through ArrayUtil.str2HexStr and
     * toBytes.
     */
    public static final byte[] HEADER_HASNEWFILE = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_HASNEWFILE));
    /**
     * 打开模块
     */
    public static final String STR_TOOPENWIFI = "toopenwifi";
    public static final byte[] HEADER_TOOPENWIFI = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_TOOPENWIFI));
    /**
     * 连接wifi
     */
    public static final String STR_WIFICONFIG = "wificonfig";
    public static final byte[] HEADER_WIFICONFIG = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_WIFICONFIG));
    public static final String STR_TRANSFEROK = "transferok";//传输完成
    public static final byte[] HEADER_TRANSFEROK = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_TRANSFEROK));
    public static final String STR_DELETEFILE = "deletefile";
    public static final byte[] HEADER_DELETEFILE = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_DELETEFILE));
    /**
     * 请求文件路径
     */
    public static final String STR_GETWORKPAT = "getworkpat";
    public static final byte[] HEADER_GETWORKPAT = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_GETWORKPAT));


    public static final String WIFI_NAME = "WIFI NAME";
    public static final String WIFA_PASSWORD = "WIFI PASSWORD";
    public static final String STR_END = "END";
    public static final byte[] TAIL_END = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_END));
    //文件路径
    public static final String STR_PATH = "path";
    public static final byte[] STR_PATH_BYTES = ArrayUtil.toBytes(ArrayUtil.str2HexStr(STR_PATH));
    public static final int CHOOSE_WIFI_RESULT = 100;
    public static final String CHOOSE_WIFI_RESULT_KEY = "CHOOSE_WIFI_RESULT_KEY";

}
