/*
 * Builds the RSSI read command and turns the device's reply into a text report and two log files.
 * RssiReadStart and receiveData both read the same stored protocol preference, so the request
 * opcode and the header size stripped from the reply stay matched. receiveData parses a 36-byte
 * block into a semicolon-separated report, stores it in the shared rssiinfo field and then calls
 * saveData, which reads that field to write a CSV line and a text line. startTime is fixed on the
 * first save and names both files for the rest of the process, and showlog puts it in front of the
 * raw hex.
 */
package com.quaritra.allbase.bluetooth.service.rssi;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RssiCMD {

    static String TAG = "RssiCMD";
    /**
     * Empty until the first successful parse; saveData sets it once, so every later save and
     * showlog line uses the same timestamp and file names.
     */
    static String startTime ="";

    // 2 5 58 all base switch, 5 all base switch, old sdk switch
    public static byte[] RssiReadStart(Context mContext) {

        // Preference value 0 (also the default when unset) selects the newest opcode, 1 the middle
        // one, and any other value the oldest one, including 2, which RssiService sends without
        // its connection check; each command carries the single payload byte 0x01.
        int RSSI_PROTOCOL = (int) SPHelper.getPreference(mContext, RssiConstants.RSSI_PROTOCOL, 0);
        Log.i(TAG, "RssiReadStart:     " + RSSI_PROTOCOL);

        if (RSSI_PROTOCOL == 0) { //2 5 58
            return  new CmdInfo(RssiConstants.NEW_OP_TOTA_RSSI_READ_CMD, new byte[]{(byte) 0x01}).toBytes();
        } else if (RSSI_PROTOCOL == 1) { // 5 
            return  new CmdInfo(RssiConstants.OP_TOTA_RSSI_READ_CMD, new byte[]{(byte) 0x01}).toBytes();
        } else {
            return  new CmdInfo(RssiConstants.OLD_OP_TOTA_RSSI_READ_CMD, new byte[]{(byte) 0x01}).toBytes();
        }
    }

    /**
     * Last parsed report, shared by receiveData and saveData and kept after a failed parse.
     */
    public static String rssiinfo = "";

    /**
     * Returns the parsed report on a matching reply, "" when the reply is shorter than 10 bytes,
     * "no recv data" when stripping the header leaves nothing, and "error" when fewer than 36
     * bytes remain or the seven leading bytes match none of the three accepted headers; a null
     * array throws NullPointerException at the first length read.
     */
    public static String receiveData(byte[] rssiData, Context mContext) {

        int Protocol = (int) SPHelper.getPreference(mContext, RssiConstants.RSSI_PROTOCOL, 0);
        byte[] data;
        // length of the header in front of the RSSI payload
        int len;
        if (Protocol == 0) { //2 5 58
            len = 4;
        } else {
            len = 10;
        }
        // The check uses 10 whatever the protocol, which also keeps rssiData.length - len from
        // going negative below; with protocol 1 a 10-byte reply leaves an empty payload and yields
        // "no recv data", while with protocol 0 it leaves 6 bytes and yields "error".
        if (rssiData.length < 10) {
            return "";
        }
        data = new byte[rssiData.length - len];
        System.arraycopy(rssiData, len, data, 0, rssiData.length - len);

        Log.i(TAG, "receiveData: rssistart" + ArrayUtil.toHex(rssiData));
        Log.i(TAG, "receiveData: info" + ArrayUtil.toHex(data));

            if (rssiData.length > 4) {
                for (int i=0; i < rssiData.length-len; i++) {

                    data[i] = rssiData[len+i];
                }
            }

            if (data.length == 0) {
                return "no recv data";
            }

            // 7 header bytes followed by the 29 byte RSSI report
            if (data.length < 7 + 29) {
                return "error";
            }

            int agc = 0;
            int rssi = 0;
            int DS;
            String rssiLeft = "";
            String rssiRight = "";

            // The first seven payload bytes must match one of three fixed headers, and the
            // branches differ only in byte 4 (0x15 or 0x22) and byte 6 (0x01 or 0x02) while
            // parsing the report the same way; for example, a 40-byte protocol-0 reply loses its
            // 4-byte header and leaves exactly the 36 bytes, indices 0 to 35, read here.
            if (((data[0] & 0xff) == 0x0B) && ((data[1] & 0xff) == 0x90) && ((data[2] & 0xff) == 0x01) && ((data[3] & 0xff) == 0x00) && ((data[4] & 0xff) == 0x15) && ((data[5] & 0xff) == 0x00) && ((data[6] & 0xff) == 0x01)) {
                // DS is the offset of the 29-byte report; its last byte, data[35], is why at least
                // 36 bytes are required.
                DS = 7;

                // The report holds six groups, each an unsigned AGC byte followed by RSSI, max and
                // min values converted by ArrayUtil.getRssiValue; groups two and five also carry a
                // packet loss rate and a left or right index, so the groups start at offsets 0, 4,
                // 10, 14, 18 and 24.
                agc = (data[DS] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 1]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 2]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 3]) + ";";

                agc = (data[DS + 4] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 5]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 6]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 7]) +";" + "PACKET LOSS RATE(%):" + ArrayUtil.getRssiValue(data[DS + 8]) + ";" + "FA_IDX_LEFT:" +  ArrayUtil.getRssiValue(data[DS + 9]) + ";";

                agc = (data[DS + 10] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 11]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 12]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 13]) + ";";

                agc = (data[DS + 14] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 15]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 16]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 17]) + ";";

                agc = (data[DS + 18] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 19]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 20]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 21]) + ";" +
                        "PACKET LOSS RATE(%):" + ArrayUtil.getRssiValue(data[DS + 22]) + ";" +
                        "FA_IDX_RIGHT:" + ArrayUtil.getRssiValue(data[DS + 23]) + ";";

                agc = (data[DS + 24] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 25]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 26]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 27]) + ";";

                // Byte 28 is appended as a plain unsigned flag; every other field, both sides
                // included, goes into rssiLeft, and rssiRight holds only this flag.
                rssiRight = rssiRight + "flag:" + (data[DS + 28] & 0xff);

                // Copies the same 29 bytes at offset DS that were just parsed.
                byte[] rssiReceive = new byte[29];
                System.arraycopy(data, 7, rssiReceive, 0, rssiReceive.length);
                // rssiinfo must be assigned before saveData runs, because saveData builds both
                // file lines from it.
                rssiinfo = rssiLeft + rssiRight;
                saveData(rssiReceive, mContext);


                return rssiinfo;
            }else if (((data[0] & 0xff) == 0x0B) && ((data[1] & 0xff) == 0x90) && ((data[2] & 0xff) == 0x01) && ((data[3] & 0xff) == 0x00) && ((data[4] & 0xff) == 0x22) && ((data[5] & 0xff) == 0x00) && ((data[6] & 0xff) == 0x01)){

                DS = 7;
                agc = (data[DS] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 1]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 2]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 3]) + ";";

                agc = (data[DS + 4] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 5]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 6]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 7]) +";" + "PACKET LOSS RATE(%):" + ArrayUtil.getRssiValue(data[DS + 8]) + ";" + "FA_IDX_LEFT:" +  ArrayUtil.getRssiValue(data[DS + 9]) + ";";

                agc = (data[DS + 10] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 11]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 12]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 13]) + ";";

                agc = (data[DS + 14] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 15]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 16]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 17]) + ";";

                agc = (data[DS + 18] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 19]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 20]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 21]) + ";" +
                        "PACKET LOSS RATE(%):" + ArrayUtil.getRssiValue(data[DS + 22]) + ";" +
                        "FA_IDX_RIGHT:" + ArrayUtil.getRssiValue(data[DS + 23]) + ";";

                agc = (data[DS + 24] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 25]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 26]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 27]) + ";";

                rssiRight = rssiRight + "flag:" + (data[DS + 28] & 0xff);

                byte[] rssiReceive = new byte[29];
                System.arraycopy(data, 7, rssiReceive, 0, rssiReceive.length);
                rssiinfo = rssiLeft + rssiRight;
                saveData(rssiReceive, mContext);

                return rssiinfo;

            }else if (((data[0] & 0xff) == 0x0B) && ((data[1] & 0xff) == 0x90) && ((data[2] & 0xff) == 0x01) && ((data[3] & 0xff) == 0x00) && ((data[4] & 0xff) == 0x22) && ((data[5] & 0xff) == 0x00) && ((data[6] & 0xff) == 0x02)){

                DS = 7;
                agc = (data[DS] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 1]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 2]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 3]) + ";";

                agc = (data[DS + 4] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 5]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 6]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 7]) +";" + "PACKET LOSS RATE(%):" + ArrayUtil.getRssiValue(data[DS + 8]) + ";" + "FA_IDX_LEFT:" +  ArrayUtil.getRssiValue(data[DS + 9]) + ";";

                agc = (data[DS + 10] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 11]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 12]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 13]) + ";";

                agc = (data[DS + 14] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 15]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 16]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 17]) + ";";

                agc = (data[DS + 18] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 19]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 20]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 21]) + ";" +
                        "PACKET LOSS RATE(%):" + ArrayUtil.getRssiValue(data[DS + 22]) + ";" +
                        "FA_IDX_RIGHT:" + ArrayUtil.getRssiValue(data[DS + 23]) + ";";

                agc = (data[DS + 24] & 0xff);
                rssi = ArrayUtil.getRssiValue(data[DS + 25]);
                Log.e("agc" + agc, "rssi" + rssi);
                rssiLeft = rssiLeft + "AGC:" + agc + ";" + "RSSI:" + rssi + ";" + "max_rssi:" + ArrayUtil.getRssiValue(data[DS + 26]) + ";" + "min_rssi:" + ArrayUtil.getRssiValue(data[DS + 27]) + ";";

                rssiRight = rssiRight + "flag:" + (data[DS + 28] & 0xff);

                byte[] rssiReceive = new byte[29];
                System.arraycopy(data, 7, rssiReceive, 0, rssiReceive.length);
                rssiinfo = rssiLeft + rssiRight;
                saveData(rssiReceive, mContext);

                return rssiinfo;
            }

        // Reached when at least 36 bytes remain but no header matches.
        return "error";
    }

    /**
     * Appends the current report to two files in RssiConstants.RSSI_SAVE_FOLDER whose names start
     * with startTime: a comma-separated _rssi_analyse.csv line and a space-separated _rssi.txt
     * line, both built from rssiinfo.
     */
    private static void saveData(byte[] rssiData, Context mContext) {

        FileUtils mFileUtils = new FileUtils(mContext);

        // Only the first call stamps the time, so all saves in one process share one file prefix.
        if (startTime.length() == 0) {
            SimpleDateFormat formatt = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            Date curTime = new Date(System.currentTimeMillis());
            startTime = formatt.format(curTime);
        }

        // the csv line keeps only the values, separated by commas
        String rssialysedata = startTime + rssiinfo+"\n";
        // String.replace is case-sensitive, so replacing "RSSI:" leaves "max_rssi:" and
        // "min_rssi:" to their own steps; for example startTime followed by "AGC:12;RSSI:-40;"
        // becomes startTime followed by ",12,-40".
        rssialysedata = rssialysedata.replace("AGC:", ",");
        rssialysedata = rssialysedata.replace("RSSI:", ",");
        rssialysedata = rssialysedata.replace("min_rssi:", ",");
        rssialysedata = rssialysedata.replace("max_rssi:", ",");
        rssialysedata = rssialysedata.replace(";", "");
        rssialysedata = rssialysedata.replace("PACKET LOSS RATE(%):", ",");
        rssialysedata = rssialysedata.replace("FA_IDX_LEFT:", ",");
        rssialysedata = rssialysedata.replace("FA_IDX_RIGHT:", ",");
        rssialysedata = rssialysedata.replace("flag:",",");
        mFileUtils.HandleAnalyseFile(rssialysedata,RssiConstants.RSSI_SAVE_FOLDER,startTime+"_rssi_analyse.csv", startTime+"_rssi_analyse.csv");

        // The text log keeps the labels and turns each ';' into a space.
        String rssidata = startTime + rssiinfo.replace(";", " ") + "\n";

        mFileUtils.HandleFileReport(rssidata, RssiConstants.RSSI_SAVE_FOLDER, startTime+"_rssi.txt", startTime+"_rssi.txt");
    }

    /**
     * Returns "OnReceived: " plus startTime and the hex of the raw reply, or "" for an empty
     * array; startTime is still empty until the first successful parse.
     */
    public static String showlog(byte[] data) {

        String msg = "";
        if (data.length > 0) {
            msg += "OnReceived: " + startTime + ArrayUtil.toHex(data) + "\n";
        }

        return msg;
    }
}
