/*
 * Builds the RSSI read request and parses the earbuds' RSSI report into a text summary, which is
 * also appended to log files. RssiReadStart picks one of three opcodes from the stored protocol
 * preference. RssiExtendService sends that request and passes each reply to receiveData.
 * receiveData decodes a fixed 48-byte layout and stores the summary in the shared static rssiinfo.
 * It then calls saveData, which reads rssiinfo back, so the summary must be built before saving.
 * The static startTime is set on the first save and names both output files for the rest of the
 * process.
 */
package com.quaritra.allbase.bluetooth.service.rssiextend;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RssiExtendCMD {
    static String TAG = "RssiCMD";

    /**
     * Summary of the most recent valid report; saveData reads it from here, so it must be assigned
     * before saveData runs.
     */
    public static String rssiinfo = "";
    /**
     * Empty until the first save and fixed afterwards, so every later record of this process goes
     * to the same two files.
     */
    static String startTime = "";
    /**
     * Reads RSSI_PROTOCOL (default 0). 0 selects NEW_OP_TOTA_RSSI_READ_CMD, 1 selects
     * OP_TOTA_RSSI_READ_CMD, and any other value, such as 2, selects the old 0x900B opcode. The
     * payload is always the single byte 0x01.
     */
    public static byte[] RssiReadStart(Context mContext) {
        int type = (int) SPHelper.getPreference(mContext, RssiExtendConstants.RSSI_PROTOCOL, 0);
        Log.i(TAG, "RssiReadStart:     " + type);
        if(type == 0){
            return new CmdInfo(RssiExtendConstants.NEW_OP_TOTA_RSSI_READ_CMD, new byte[]{0x01}).toBytes();
        }else if(type == 1){
            return new CmdInfo(RssiExtendConstants.OP_TOTA_RSSI_READ_CMD, new byte[]{0x01}).toBytes();
        }else {
            return new CmdInfo(RssiExtendConstants.OLD_OP_TOTA_RSSI_READ_CMD, new byte[]{0x01}).toBytes();
        }
    }

    /**
     * Returns the summary for a valid report, "" for input under 10 bytes and "tota error" when
     * the header or length check fails. RssiExtendService forwards only results over 20
     * characters, which filters out these short strings.
     */
    public static String receiveData(byte[] rssiStart, Context mContext) {
        byte rssiReadSum = 0;
        if (rssiStart.length < 10) {
            return "";
        }
        byte[] sample_ref = new byte[4];
        byte[] mobile_diff_us_a = new byte[4];
        byte[] mobile_diff_us_b = new byte[4];
        byte[] L_error_sum = new byte[2];
        byte[] L_Total_sum = new byte[2];
        byte[] R_error_sum = new byte[2];
        byte[] R_Total_sum = new byte[2];
        // The first 4 input bytes are a header and are dropped. Offsets below index info, so
        // info[6] is byte 10 of the input.
        byte[] info = new byte[rssiStart.length - 4];
        Log.i(TAG, "receiveData: rssistart" + ArrayUtil.toHex(rssiStart));
        System.arraycopy(rssiStart, 4, info, 0, rssiStart.length - 4);
        Log.i(TAG, "receiveData: info" + ArrayUtil.toHex(info));
        if (rssiStart.length > 4){
            for (int j = 0; j < rssiStart.length - 4; j++) {
                info[j] = rssiStart[j + 4];
            }
        }
        if (info.length == 0) {
            return "no recv data";
        } else {
            rssiReadSum = info[0];
            // A valid report starts with 0x0b, 0x90, the low and high bytes of
            // OLD_OP_TOTA_RSSI_READ_CMD. It needs at least 48 bytes of info (52 input bytes),
            // since the last field read is info[47].
            if (rssiReadSum == 0x0b && (info[1] & 0xff) == 0x90 && info.length >= 48) {
                // Bytes 6-9 are the left channel number and its current, max and min RSSI. Bytes
                // 10-14 repeat this for the right side plus a loss rate, and bytes 15-23 hold the
                // same two groups again.
                int rssi_l_channel = info[6] & 0xff;
                int rssi_l_rssi = ArrayUtil.getRssiValue(info[7]);
                Log.e("" + rssi_l_channel, "rssi" + rssi_l_rssi);
                int rssi_l_max = ArrayUtil.getRssiValue(info[8]);
                int rssi_l_min = ArrayUtil.getRssiValue(info[9]);

                int rssi_r_channel = info[10] & 0xff;
                int rssi_r_rssi = ArrayUtil.getRssiValue(info[11]);
                Log.e("" + rssi_r_channel, "rssi" + rssi_r_rssi);
                int rssi_r_max = ArrayUtil.getRssiValue(info[12]);
                int rssi_r_min = ArrayUtil.getRssiValue(info[13]);
                int rssi_per_r = ArrayUtil.getRssiValue(info[14]);

                int hall_l_channel = info[15] & 0xff;
                int hall_l_rssi = ArrayUtil.getRssiValue(info[16]);
                Log.e("" + hall_l_channel, "rssi" + hall_l_rssi);
                int hall_l_max = ArrayUtil.getRssiValue(info[17]);
                int hall_l_min = ArrayUtil.getRssiValue(info[18]);

                int hall_r_channel = info[19] & 0xff;
                int hall_r_rssi = ArrayUtil.getRssiValue(info[20]);
                Log.e("" + hall_r_channel, "rssi" + hall_r_rssi);
                int hall_r_max = ArrayUtil.getRssiValue(info[21]);
                int hall_r_min = ArrayUtil.getRssiValue(info[22]);
                int hall_per_r = ArrayUtil.getRssiValue(info[23]);

                // Bytes 24-27 are single unsigned values: the link flag, the gain and the two
                // buffer sizes.
                int link_flag = info[24] & 0xff;
                int Fa_gain = info[25] & 0xff;
                int L_buffer_size = info[26] & 0xff;
                int R_buffer_size = info[27] & 0xff;


                // Bytes 28-47 hold a 4-byte float, two 4-byte little-endian ints and four 2-byte
                // little-endian shorts. Each is copied into its own buffer before decoding.
                sample_ref[0] = info[28];
                sample_ref[1] = info[29];
                sample_ref[2] = info[30];
                sample_ref[3] = info[31];
                float sample_refd = ArrayUtil.byte2float(sample_ref);
                mobile_diff_us_a[0] = info[32];
                mobile_diff_us_a[1] = info[33];
                mobile_diff_us_a[2] = info[34];
                mobile_diff_us_a[3] = info[35];
                int mobile_diff_usa = ArrayUtil.bytesToIntLittle(mobile_diff_us_a);
                mobile_diff_us_b[0] = info[36];
                mobile_diff_us_b[1] = info[37];
                mobile_diff_us_b[2] = info[38];
                mobile_diff_us_b[3] = info[39];
                int mobile_diff_usb = ArrayUtil.bytesToIntLittle(mobile_diff_us_b);
                L_error_sum[0] = info[40];
                L_error_sum[1] = info[41];
                int L_error_sumd = ArrayUtil.bytesToShortLittle(L_error_sum);
                L_Total_sum[0] = info[42];
                L_Total_sum[1] = info[43];
                int L_Total_sumd = ArrayUtil.bytesToShortLittle(L_Total_sum);
                R_error_sum[0] = info[44];
                R_error_sum[1] = info[45];
                int R_error_sumd = ArrayUtil.bytesToShortLittle(R_error_sum);
                R_Total_sum[0] = info[46];
                R_Total_sum[1] = info[47];



                // Fields are separated by ';' and carry label prefixes that saveData later strips.
                // The two mobile_diff_us values are joined with no separator, so 12 and 34 appear
                // as 1234.
                rssiinfo = "" + rssi_l_channel + ";RSSI:" + rssi_l_rssi + ";max_rssi:" + rssi_l_max + ";min_rssi:" + rssi_l_min + ";" +
                        "" + rssi_r_channel + ";RSSI:" + rssi_r_rssi + ";max_rssi:" + rssi_r_max + ";min_rssi:" + rssi_r_min + ";PACKET LOSS RATE(%):" + rssi_per_r + ";" +
                        "" + hall_l_channel + ";RSSI:" + hall_l_rssi + ";max_rssi:" + hall_l_max + ";min_rssi:" + hall_l_min + ";" +
                        "" + hall_r_channel + ";RSSI:" + hall_r_rssi + ";max_rssi:" + hall_r_max + ";min_rssi:" + hall_r_min + ";PACKET LOSS RATE(%):" + hall_per_r + ";" +
                        "flag:" + link_flag + ";" +
                        "extra data:\n"+
                        "fa gain = " + Fa_gain +  "\n " +
                        "L_buffer_size = " + L_buffer_size+ "\n " +
                        "R_buffer_size = " + R_buffer_size+ "\n " +
                        "sample_ref = " + sample_refd+ "\n " +
                        "mobile_diff_us =  " + mobile_diff_usa+ ""+mobile_diff_usb + "\n " +
                        "L_error_sum = " + L_error_sumd + "\n " +
                        "L_Total_sum " + L_Total_sumd + "\n " +
                        "R_error_sum =" + R_error_sumd + "\n " +
                        "R_Total_sum = " + ArrayUtil.bytesToShortLittle(R_Total_sum) ;

                // The 42 bytes from info[6] through info[47], everything after the header, are
                // handed on together with the context.
                byte[] dataInfo = new byte[42];
                System.arraycopy(info, 6, dataInfo, 0, 42);
                saveData(dataInfo, mContext);
            } else {
                return "tota error";
            }
        }
        return rssiinfo;
    }
    /**
     * Writes the current rssiinfo twice, both under RSSI_SAVE_FOLDER with names prefixed by
     * startTime: once as a CSV row through RssiextendAnalyseFile and once as a space-separated
     * line through HandleFileReport.
     */
    private static void saveData(byte[] dataInfo, Context mContext) {
        FileUtils fileUtils = new FileUtils(mContext);
        if (startTime.length() == 0) {
            // The pattern yyyy-MM-dd-HH:mm:ss contains colons, and these end up in both file
            // names.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            startTime = formatter.format(curDate);
        }


        // Stripping the labels and turning ';' into ',' leaves one comma-separated row per report,
        // starting with startTime. The newlines inside the extra-data part are kept.
        String txtString = (startTime+";"+rssiinfo+"\n").replace("AGC:","").replace("RSSI:","")
                .replace("min_rssi:","").replace("max_rssi:","")
                .replace("PACKET LOSS RATE(%):","").replace("flag:","").replace("extra data:\n","").replace(";",",");
        fileUtils.RssiextendAnalyseFile(txtString, RssiExtendConstants.RSSI_SAVE_FOLDER, startTime+"_rssi_analyse.csv", startTime+"_rssi_analyse.csv");
        // The plain log keeps the labels and only swaps ';' for spaces. startTime is prepended
        // with no separator.
        String logString = (startTime+rssiinfo.replace(";"," ")+"\n");
        fileUtils.HandleFileReport(logString, RssiExtendConstants.RSSI_SAVE_FOLDER, startTime+"_rssi.txt", startTime+"_rssi.txt");
    }
}
