/*
 * Builds the RSSI read request and decodes RSSI replies into semicolon-separated text. Each
 * decoded reply is appended to a CSV analysis file and a text report. RssiReadStart picks one of
 * three opcodes from the stored RSSI PROTOCOL preference. receiveData strips a 5-byte header,
 * needs type bytes 6 and 99 and at least 38 info bytes, and reads one or two device blocks
 * depending on the flag byte. Static state links the steps: rssiinfo holds the latest text, which
 * saveData writes, and startTime is fixed at the first save and names every later file.
 */
package com.quaritra.allbase.bluetooth.service.NewRssi;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewRssiCMD {
    static String TAG = "RssiCMD";

    public static byte[] RssiReadStart(Context context) {
        // A stored 0, the default, selects 0x6306, 1 selects 0x6309, and any other value selects
        // 0x900B. The payload is always the single byte 0x01.
        int RSSIProtocol = (int) SPHelper.getPreference(context, NewRssiConstants.RSSI_PROTOCOL, 0);
        Log.i(TAG, "RssiReadStart:     " + RSSIProtocol);
        CmdInfo cmdInfo;
        if (RSSIProtocol == 0) {
            cmdInfo = new CmdInfo(NewRssiConstants.NEW_OP_TOTA_RSSI_READ_CMD, new byte[]{0x01});
        } else if (RSSIProtocol == 1) {
            cmdInfo = new CmdInfo(NewRssiConstants.OP_TOTA_RSSI_READ_CMD, new byte[]{0x01});
        } else {
            cmdInfo = new CmdInfo(NewRssiConstants.OLD_OP_TOTA_RSSI_READ_CMD, new byte[]{0x01});
        }
        return cmdInfo.toBytes();
    }

    /**
     * Empty until the first saveData call, then kept for the life of the process, so every later
     * record goes to the same two files. showlog uses it as a prefix and shows nothing there
     * before the first save.
     */
    static String startTime = "";

    public static String receiveData(byte[] rssistart, Context context) {
        String rssiResult = "";
        String rssiedr = "";
        // Replies under 10 bytes give an empty string, which NewRssiService ignores because it
        // needs more than 20 characters.
        if (rssistart.length < 10) {
            return rssiResult;
        }
        // After a successful decode this receives exactly the first 38 info bytes; any info bytes
        // past 38 are dropped.
        byte[] recv_data = new byte[38];
        byte[] curr_device_info = new byte[6];
        // Everything after the 5-byte header: a 43-byte reply gives 38 info bytes.
        byte[] rssi_data = new byte[rssistart.length - 5];
        System.arraycopy(rssistart, 5, rssi_data, 0, rssistart.length - 5);
        Log.i(TAG, "receiveData: rssistart" + ArrayUtil.toHex(rssistart));
        Log.i(TAG, "receiveData: info" + ArrayUtil.toHex(rssi_data));


        // unpack rssi information following the 5-byte header
        int info_len = rssistart.length - 5;

        if (rssistart.length > 4) {
            for (int i = 0; i < rssistart.length - 5; i++) {
                rssi_data[i] = rssistart[5 + i];
            }
        }
        if (info_len == 0) {
            return "no recv data";
        }
        // Only replies whose first two bytes are 6 and 99 are decoded; any other reply returns
        // "error" and nothing is saved.
        if (rssistart[0] == 6 && rssistart[1] == 99) {
            // Indexes up to 37 are read below, so 38 info bytes are the minimum. A 42-byte reply
            // has 37 and returns "error".
            if (rssi_data.length < recv_data.length) {
                return "error";
            }
            // Info bytes 0–5 are RSSI, min, max, AGC, loss rate and flag, each passed through
            // ArrayUtil.getRssiValue.
            int RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[0]);
            int minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[1]);
            int maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[2]);
            int AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[3]);
            int perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[4]);
            int flag = ArrayUtil.getRssiValue(rssi_data[5]);

            rssiedr = "RSSI:" + RSSI_uint8 +
                    ";min_rssi:" + minRSSI_uint8 +
                    ";max_rssi:" + maxRSSI_uint8 +
                    ";AGC:" + AGC_uint8 +
                    ";PACKET LOSS RATE(%):" + perNum_uint8 +
                    ";flag:" + flag + ";";

            // Info bytes 6–11 are shown as hex after the CUR Device label.
            System.arraycopy(rssi_data, 6, curr_device_info, 0, 6);
            rssiedr += "CUR Device:" + ArrayUtil.toHex(curr_device_info) + ";";

            // Header byte 4 sets the order of the two sub-records at bytes 12–16 and 17–21. A 0
            // prints 17–21 first, a 1 prints 12–16 first, and any other value prints neither.
            if (rssistart[4] == 0) {
                RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[17]);
                minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[18]);
                maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[19]);
                AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[20]);
                perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[21]);
                rssiedr += "RSSI:" + RSSI_uint8 +
                        ";min_rssi:" + minRSSI_uint8 +
                        ";max_rssi:" + maxRSSI_uint8 +
                        ";AGC:" + AGC_uint8 +
                        ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";

                RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[12]);
                minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[13]);
                maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[14]);
                AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[15]);
                perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[16]);
                rssiedr += "RSSI:" + RSSI_uint8 +
                        ";min_rssi:" + minRSSI_uint8 +
                        ";max_rssi:" + maxRSSI_uint8 +
                        ";AGC:" + AGC_uint8 +
                        ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";
            } else if (rssistart[4] == 1) {
                RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[12]);
                minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[13]);
                maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[14]);
                AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[15]);
                perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[16]);
                rssiedr += "RSSI:" + RSSI_uint8 +
                        ";min_rssi:" + minRSSI_uint8 +
                        ";max_rssi:" + maxRSSI_uint8 +
                        ";AGC:" + AGC_uint8 +
                        ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";

                RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[17]);
                minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[18]);
                maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[19]);
                AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[20]);
                perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[21]);
                rssiedr += "RSSI:" + RSSI_uint8 +
                        ";min_rssi:" + minRSSI_uint8 +
                        ";max_rssi:" + maxRSSI_uint8 +
                        ";AGC:" + AGC_uint8 +
                        ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";
            }
            //flag判断是否有两个设备
            if (flag == 2) {
                // The second block mirrors the first, shifted by 16: its ID is at 22–27 and its
                // sub-records at 28–32 and 33–37, in the same header-byte-4 order.
                System.arraycopy(rssi_data, 22, curr_device_info, 0, 6);
                rssiedr += "CUR Device:" + ArrayUtil.toHex(curr_device_info) + ";";

                if (rssistart[4] == 0) {
                    RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[33]);
                    minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[34]);
                    maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[35]);
                    AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[36]);
                    perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[37]);
                    rssiedr += "RSSI:" + RSSI_uint8 +
                            ";min_rssi:" + minRSSI_uint8 +
                            ";max_rssi:" + maxRSSI_uint8 +
                            ";AGC:" + AGC_uint8 +
                            ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";

                    RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[28]);
                    minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[29]);
                    maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[30]);
                    AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[31]);
                    perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[32]);
                    rssiedr += "RSSI:" + RSSI_uint8 +
                            ";min_rssi:" + minRSSI_uint8 +
                            ";max_rssi:" + maxRSSI_uint8 +
                            ";AGC:" + AGC_uint8 +
                            ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";
                } else if (rssistart[4] == 1) {
                    RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[28]);
                    minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[29]);
                    maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[30]);
                    AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[31]);
                    perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[32]);
                    rssiedr += "RSSI:" + RSSI_uint8 +
                            ";min_rssi:" + minRSSI_uint8 +
                            ";max_rssi:" + maxRSSI_uint8 +
                            ";AGC:" + AGC_uint8 +
                            ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";

                    RSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[33]);
                    minRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[34]);
                    maxRSSI_uint8 = ArrayUtil.getRssiValue(rssi_data[35]);
                    AGC_uint8 = ArrayUtil.getRssiValue(rssi_data[36]);
                    perNum_uint8 = ArrayUtil.getRssiValue(rssi_data[37]);
                    rssiedr += "RSSI:" + RSSI_uint8 +
                            ";min_rssi:" + minRSSI_uint8 +
                            ";max_rssi:" + maxRSSI_uint8 +
                            ";AGC:" + AGC_uint8 +
                            ";PACKET LOSS RATE(%):" + perNum_uint8 + ";";
                }
            }
            Log.i(TAG, "receiveData: " + rssiedr);
            System.arraycopy(rssi_data, 0, recv_data, 0, 38);
        } else {
            return "error";
        }
        // Must be set before saveData, because saveData writes rssiinfo and not its recv_data
        // argument.
        rssiinfo = rssiedr;

        saveData(recv_data, context);
        return rssiedr;
    }

    public static String rssiinfo = "";

    //将蓝牙数据保存到分析报告

    private static void saveData(byte[] recv_data, Context context) {
        FileUtils fileUtil = new FileUtils(context);
        // The first save fixes the session stamp in yyyy-MM-dd-HH-mm-ss form; both file names are
        // built from it.
        if (startTime.length() == 0) {
            Date day = new Date(System.currentTimeMillis());
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            startTime = sd.format(day);
        }

        String temp = startTime + rssiinfo + "\n";
        // Turns the text into one CSV row: commas in the text become spaces, each label becomes a
        // comma, and semicolons are removed. For example "RSSI:5;min_rssi:3;" becomes ",5,3" after
        // the stamp. The labels are replaced case-sensitively, so "min_rssi:" is not touched by
        // the "RSSI:" replacement.
        String e = temp.replace(",", " ").replace("RSSI:", ",").replace("min_rssi:", ",").replace("max_rssi:", ",").replace("AGC:", ",").replace(";", "").replace("PACKET LOSS RATE(%):", ",").replace("CUR Device:", ",").replace("flag:", ",");
        fileUtil.HandleAnalyseFile(e, NewRssiConstants.RSSI_SAVE_FOLDER, startTime + "_rssi_analyse.csv", startTime + "_rssi_analyse.csv");

        // The text report keeps the labels and only turns semicolons into spaces.
        fileUtil.HandleFileReport(startTime + rssiinfo.replace(";", " ") + "\n", NewRssiConstants.RSSI_SAVE_FOLDER, startTime + "_rssi.txt", startTime + "_rssi.txt");
    }


    public static String showlog(byte[] recv_data) {
        String show = "";
        // An empty array gives an empty string; otherwise the line is the session stamp followed
        // by the hex of the bytes.
        if (recv_data.length > 0) {
            String rssitime = startTime;
            show = "OnReceived: " + rssitime + ArrayUtil.toHex(recv_data) + "\n";
        }
        return show;
    }


}
