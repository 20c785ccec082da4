/*
 * Builds the outgoing crash-dump command frames and turns device replies into result codes that
 * drive a download sequence. receiveData strips a 4-byte header and branches on the first two
 * message bytes. A 0x00/0x65 reply lists master and slave entries and fills cmdArray with one
 * parameter request per entry that has data. A 0x01 reply answers one request, 0x02 carries file
 * bytes that are written to disk, and 0x04 closes one file. All state is static and shared:
 * cmdSendNum picks the current cmdArray entry, and curFileType steps each entry through a crash
 * file and then a log file. The frame builders and writeFile read cmdArray[cmdSendNum], so a
 * successful entry-list reply must come first.
 */
package com.quaritra.allbase.bluetooth.service.crashdump;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.quaritra.allbase.common.utils.FileUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_END;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_PARAM_REQ;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_RECEIVED_ACK;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_START;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.KEY_FILE_FOLDER_NAME;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.NO_CRASHDATA;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.OP_TOTA_CRASH_DUMP_END;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.OP_TOTA_CRASH_DUMP_PARAM_REQ;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.OP_TOTA_CRASH_DUMP_RECEIVED_ACK;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.OP_TOTA_CRASH_DUMP_REQ;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.OP_TOTA_CRASH_DUMP_START_REQ;

public class CrashDumpCMD {

    static String TAG = CrashDumpCMD.class.getSimpleName();

    /**
     * One 6-byte parameter request per entry with data: the first two bytes of the CmdInfo
     * encoding, then 0x02 0x00, then a role byte at index 4 (0 master, 1 slave), then the entry
     * type at index 5.
     */
    private static byte[][] cmdArray;
    /**
     * Filled in step with cmdArray with each entry's type, status and flag bytes, but it is not
     * trimmed to the used count.
     */
    private static byte[][] msgArray;
    /**
     * Index of the current cmdArray entry. It is reset to 0 when a new list arrives, advanced on a
     * reject or after an entry's log file, and equal to cmdArray.length once every entry is done.
     */
    private static int cmdSendNum = 0;
    /**
     * Expected byte size of the current file, taken from the accepted 0x01 reply.
     */
    private static int curIdLength = 0;
    /**
     * Bytes of the current file received so far. It is reset for each file by crashDumpParamReqId.
     */
    private static int curIdSendLength = 0;
    private static String zip_path = "";
    /**
     * Timestamp prefix shared by the file names of one file transfer. It is refreshed before each
     * crash or log file.
     */
    private static String curTime;
    //0:crash  1:log
    private static int curFileType = 0;

    /**
     * Opening request of the exchange: opcode 0x6500 with a single payload byte 0x01.
     */
    public static byte[] crashDumpStart() {
        byte[] bytes = new CmdInfo(OP_TOTA_CRASH_DUMP_REQ, new byte[]{0x01}).toBytes();
        return bytes;
    }

    /**
     * Returns the pending parameter request, so cmdArray must already hold at least cmdSendNum + 1
     * entries.
     */
    public static byte[] crashDumpCMD() {
        return CrashDumpCMD.cmdArray[cmdSendNum];
    }

    public static byte[] crashDumpStartDownload() {
        CmdInfo cmd = new CmdInfo(OP_TOTA_CRASH_DUMP_START_REQ, new byte[]{});
        // Hand-built frame that reuses the header layout of the parameter requests. It then
        // carries the current entry's role byte and the file type wanted: 0 for the crash file, 1
        // for the log file.
        byte[] bytes = new byte[]{cmd.toBytes()[0], cmd.toBytes()[1], 0x02, 0x00, cmdArray[cmdSendNum][4],
                curFileType == 0 ? (byte) 0 : 0x01};
        return bytes;
    }

    public static byte[] crashDumpAckCMD() {
        CmdInfo cmd = new CmdInfo(OP_TOTA_CRASH_DUMP_RECEIVED_ACK, new byte[]{});
        // Acknowledges a data chunk for the current entry's role. The last byte is fixed at 0x01.
        byte[] bytes = new byte[]{cmd.toBytes()[0], cmd.toBytes()[1], 0x02, 0x00, cmdArray[cmdSendNum][4], 0x01};
        return bytes;
    }

    public static byte[] crashDumpEnd() {
        byte[] bytes = new CmdInfo(OP_TOTA_CRASH_DUMP_END, new byte[]{0x00, 0x00}).toBytes();
        return bytes;
    }

    /**
     * Returns 0 for frames of four bytes or fewer, and 0 when the handler throws an IOException,
     * which the service then treats as "nothing to do".
     */
    public static int receiveData(byte[] data, Context context) {
        if (data.length > 4) {
            byte[] message = new byte[data.length - 4];
            for (int i = 0; i < data.length - 4; i++) {
                message[i] = data[i + 4];
            }
            int cmd = 0;
            try {
                cmd = handlerDviceResponeMsg(message);
            } catch (IOException e) {
                Log.e("ex", e.getMessage().toString());
            }
            return cmd;
        } else {
            return 0;
        }
    }


    /**
     * Checks each reply kind against its minimum length before indexing into it, and returns 24576
     * when the reply is too short. Unknown reply kinds and messages shorter than two bytes yield
     * 0.
     */
    private static int handlerDviceResponeMsg(byte[] message) throws FileNotFoundException {
        if (message != null && message.length > 1) {
            if (message[0] == 0 && (message[1] & 0xff) == 0x65) {
                if (message.length < 10) {
                    return 24576;//definite length error
                }
                // Byte 7 holds the master section length. Converting it through hex text gives its
                // unsigned value, so 0x10 becomes 16, which is four 4-byte entries.
                byte[] bytesM = new byte[]{message[7]};
                Log.i(TAG, "bytesM: -----" + ArrayUtil.toHex(bytesM));
                String byteStrM = ArrayUtil.toHex(bytesM);
                Log.i(TAG, "byteStrM: -----" + byteStrM);
                int masterL = Integer.parseInt(byteStrM.replace(",", ""), 16);
                Log.i(TAG, "masterL: -----" + masterL);
                // The slave length byte sits just after the master entries. For example, with
                // masterL 8 the master entries fill indexes 8 to 15, the slave length is at 17 and
                // the slave entries start at 18.
                if (message.length < masterL + 6 + 2 + 2) {
                    return 24576;//definite length error
                }
                byte[] bytesS = new byte[]{message[masterL + 6 + 2 + 1]};
                Log.i(TAG, "bytesS: -----" + ArrayUtil.toHex(bytesS));
                String byteStrS = ArrayUtil.toHex(bytesS);
                Log.i(TAG, "byteStrS: -----" + byteStrS);
                int slaveL = Integer.parseInt(byteStrS.replace(",", ""), 16);
                Log.i(TAG, "slaveL: -----" + slaveL);
                // Both sections must fit in the message. With masterL 8 and slaveL 4 the message
                // needs at least 22 bytes.
                if (message.length < masterL + 6 + 2 + 2 + slaveL) {
                    return 24576;//definite length error
                }
                // Both arrays and the index are replaced before the multiple-of-4 check below, so
                // even that error discards the previous list.
                int count1 = masterL / 4;
                int count2 = slaveL / 4;
                cmdArray = new byte[count1 + count2][];
                msgArray = new byte[count1 + count2][];
                cmdSendNum = 0;
                if (masterL % 4 > 0 || slaveL % 4 > 0) {
                    return 24576;//definite length error
                }
                CmdInfo cmd = new CmdInfo(OP_TOTA_CRASH_DUMP_PARAM_REQ, new byte[]{});

                int num = 0;
                for (int i = 0; i < count1; i++) {
                    Log.i(TAG, "onCreate i: ++++" + i);
                    // Each 4-byte entry is read as type, status and flag, and the fourth byte is
                    // not read. A flag of zero marks an entry to download.
                    if (message[10 + 4 * i] == 0) {//contain data to be downloaded
                        byte type = message[8 + 4 * i];
                        byte status = message[9 + 4 * i];
                        byte[] msgBytes = new byte[]{type, status, message[10 + 4 * i]};
                        Log.i(TAG, "onCreate msgBytes: ++++" + ArrayUtil.toHex(msgBytes));
                        msgArray[num] = msgBytes;
                        // Role byte 0x00 marks a master entry. The type goes last, where writeFile
                        // and the name suffix read it.
                        cmdArray[num++] = new byte[]{cmd.toBytes()[0], cmd.toBytes()[1], 0x02, 0x00, 0x00, type};
                        Log.i(TAG, "onCreate cmdArrays: ++++" + ArrayUtil.toHex(cmdArray[num - 1]));
                    }
                }
                for (int i = 0; i < count2; i++) {
                    Log.i(TAG, "onCreate i: ++++" + i);
                    if (message[masterL + 6 + 2 + 4 + 4 * i] == 0) {//contain data to be downloaded
                        byte type = message[masterL + 6 + 2 + 2 + 4 * i];
                        byte status = message[masterL + 6 + 2 + 3 + 4 * i];
                        byte[] msgBytes = new byte[]{type, status, message[masterL + 6 + 2 + 4 + 4 * i]};
                        Log.i(TAG, "onCreate msgBytes: ++++" + ArrayUtil.toHex(msgBytes));
                        msgArray[num] = msgBytes;
                        // Role byte 0x01 marks a slave entry. Slave entries follow all master
                        // entries in download order.
                        cmdArray[num++] = new byte[]{cmd.toBytes()[0], cmd.toBytes()[1], 0x02, 0x00, 0x01, type};
                        Log.i(TAG, "onCreate cmdArrays: ++++" + ArrayUtil.toHex(cmdArray[num - 1]));
                    }
                }
                if (num == 0) {
                    return NO_CRASHDATA;//no crash dump
                }
                // Trimming makes cmdArray.length equal the number of pending entries, which is the
                // end test used by crashDumpParamReqId and the reject branch.
                cmdArray = Arrays.copyOf(cmdArray, num);//only the entries that hold data are read


                return CMD_TOTA_CRASH_DUMP_PARAM_REQ;
            } else if (message[0] == 1 && (message[1] & 0xff) == 0x65) {
                if (message.length < 7) {
                    return 24576;//definite length error
                }
                if (message[6] == 0x01) {
                    if (message.length < 12) {
                        return 24576;//definite length error
                    }
                    // The role echoed in byte 7 must match the entry just requested, otherwise
                    // 24577 is returned and the index is left unchanged.
                    if (message[7] != cmdArray[cmdSendNum][4]) {
                        return 24577;//role error
                    }
                    // Bytes 8 to 11 give the file size. The crash file is always requested first.
                    curIdLength = ArrayUtil.bytesToIntLittle(new byte[]{message[8], message[9], message[10], message[11]});
                    curFileType = 0;
                    return crashDumpParamReqId();
                } else {
                    Log.i(TAG, "handlerDviceResponeMsg: ++++reject");
                    cmdSendNum++;
                    curFileType = 0;
                    // Rejecting the last entry ends the whole exchange, while any earlier reject
                    // moves on to request the next entry.
                    return cmdSendNum == cmdArray.length ? CMD_TOTA_CRASH_DUMP_END : CMD_TOTA_CRASH_DUMP_PARAM_REQ;
                }
            } else if (message[0] == 2 && (message[1] & 0xff) == 0x65) {//Download
                if (message.length < 6) {
                    return 24576;//definite length error
                }
                // Everything after the 6-byte header is file content. A 6-byte message appends
                // zero bytes but is still acknowledged.
                int length = message.length - 6;
                byte[] fileData = new byte[length];
                System.arraycopy(message, 6, fileData, 0, message.length - 6);
                curIdSendLength += length;
                writeFile(fileData);
                return CMD_TOTA_CRASH_DUMP_RECEIVED_ACK;
            } else if (message[0] == 4 && (message[1] & 0xff) == 0x65) {//Download complete
                if (message.length < 5) {
                    return 24576;//definite length error
                }
                // A nonzero status in byte 4 stops the flow with 24578 and leaves the index and
                // file type unchanged.
                if (message[4] != 0x00) {
                    return 24578;//0x6504 error
                }
                // The first completion moves the same entry on to its log file, and the second
                // moves to the next entry. Two entries therefore give crash 0, log 0, crash 1, log
                // 1 and then END.
                if (curFileType == 0) {
                    curFileType = 1;
                } else {
                    curFileType = 0;
                    cmdSendNum++;
                }
                return crashDumpParamReqId();
            } else if (message[0] == 0x06 && (message[1] & 0xff) == 0x65) {//all Download complete

                // Only logged; falls through to return 0.
                Log.i(TAG, "handlerDviceResponeMsg 0x56: ++++++");

            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Returns END once every entry is done. Otherwise it starts a new file with a fresh timestamp
     * and a zero received count, and returns START, which the service answers with
     * crashDumpStartDownload.
     */
    private static int crashDumpParamReqId() {
        if (cmdSendNum == cmdArray.length) {
            return CMD_TOTA_CRASH_DUMP_END;
        } else {
            curTime = getStrTime();
            curIdSendLength = 0;
            return CMD_TOTA_CRASH_DUMP_START;
        }
    }

    /**
     * get the date as a string
     *
     * @return the date
     */
    public static String getStrTime() {
        // Pattern uses only dashes, so the result can be used in a file name; the time is in the
        // device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        return time;
    }

    private static void writeFile(byte[] data) {
        // Name pattern is time, role, hex entry type and kind, for example
        // "<time>_slave_<type>_log", stored as a txt file in the crash dump folder.
        String fileName = curTime + "_";
        fileName += (cmdArray[cmdSendNum][4] == 0 ? "master" : "slave") + "_";
        fileName += ArrayUtil.toHex(new byte[]{cmdArray[cmdSendNum][5]}).replace(",", "") + "_";
        fileName += (curFileType == 0 ? "crash" : "log");
        FileUtils.writeTOFile(data, KEY_FILE_FOLDER_NAME, fileName, "txt");
    }

    public static String crashDumpCurrentProgress() {
        // Passes received × 100 and the expected size to ArrayUtil.div at scale 2. For example,
        // 512 of 2048 bytes passes 51200 and 2048. The numerator is replaced by the size once more
        // bytes arrive than expected.
        double progress = curIdSendLength * 100;
        return ArrayUtil.div(progress / 100.0 > curIdLength ? curIdLength : progress, curIdLength, 2) + "";
    }

    public static String crashDumpTotalProgress() {
        // Same calculation over entries: completed entries × 100 against the number of pending
        // entries.
        double progress = cmdSendNum * 100;
        return ArrayUtil.div(progress / 100.0 > cmdArray.length ? cmdArray.length : progress, cmdArray.length, 2) + "";
    }
}
