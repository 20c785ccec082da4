/*
 * Builds audio-dump start and stop commands and writes incoming dump data to files. The shared
 * static state works as follows: startTime stamps the output file names, lastIndex holds the last
 * frame index seen, and insertData is the byte used to fill lost frames. receiveData recognises
 * two layouts. Replies starting 00 64 hold back-to-back length-prefixed packets, each stored
 * through saveData. Replies with 0x48 0x45 at offset 0 and 00 64 at offset 8 are cut into 664-byte
 * frames, and their audio is appended through saveBytesToFile. audioDumpStart resets the session
 * state, so each start begins a new file.
 */
package com.quaritra.allbase.bluetooth.service.audiodump;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ClassName AudioDumpCMD
 */
public class AudioDumpCMD {
    static String TAG = "AudioDumpCMD";
    static String startTime = "";
    /**
     * While insertData equals BES_INSERT_BYTE_LOST, gap filling in receiveData is off.
     */
    static byte insertData = AudioDumpConstants.BES_INSERT_BYTE_LOST;
    static int lastIndex = 0;

    /**
     * Sets the static field, so it applies to every later dump regardless of which service
     * instance calls it.
     */
    public static void setInsertData(byte insertData) {
        AudioDumpCMD.insertData = insertData;
    }

    /**
     * Clearing startTime makes the next write stamp a new file name. Resetting lastIndex makes
     * gaps count from index 0.
     */
    public static byte[] audioDumpStart() {
        startTime = "";
        lastIndex = 0;
        CmdInfo cmdInfo = new CmdInfo(AudioDumpConstants.OP_TOTA_AUDIO_DUMP_START, new byte[]{0x01});
        return cmdInfo.toBytes();
    }

    public static byte[] audioDumpStop() {
        CmdInfo cmdInfo = new CmdInfo(AudioDumpConstants.OP_TOTA_AUDIO_DUMP_STOP, new byte[]{0x01});
        return cmdInfo.toBytes();
    }

    /**
     * Returns "null" for unrecognised or too-short input and "" after the framed layout. The 00 64
     * layout also returns "null", because it leaves testdata untouched.
     */
    public static String receiveData(byte[] startReport, Context context) {
        String testdata = "null";
        Log.i(TAG, "receiveData: ---- " + ArrayUtil.toHex(startReport));
        Log.i(TAG, "receiveData: length" + startReport.length);

        if (startReport.length < 2) {
            return testdata;
        }
        if (startReport[0] == 0x00 && (startReport[1] & 0xff) == 0x64) {
            // consecutive packets: 2-byte command, 2-byte length, payload
            int index = 0;
            while (startReport.length > index) {
                // Each packet needs a 4-byte header: 2 command bytes and 2 length bytes.
                if (startReport.length - index < 4) {
                    break;
                }
                byte[] pkgL = ArrayUtil.extractBytes(startReport, 2 + index, 2);
                int pkgLen = ArrayUtil.byte2int(pkgL);
                Log.i(TAG, "xxx: pkglen" + pkgLen);
                // Example: at index 0, a 6-byte report with pkgLen 2 passes (2 <= 6 - 0 - 4).
                // index then becomes 6 and the loop ends. An oversized length stops parsing rather
                // than reading past the end.
                if (pkgLen < 0 || pkgLen > startReport.length - index - 4) {
                    break;
                }
                byte[] pkg = ArrayUtil.extractBytes(startReport, 4 + index, pkgLen);
                pkg = ArrayUtil.extractBytes(pkg, 0, pkgLen);
                Log.i(TAG, "xxx: ---" + ArrayUtil.toHex(pkg));
                index += pkgLen + 4;
                saveData(pkg, context);
            }

        } else if (startReport.length >= 10 && startReport[0] == 0x48 && startReport[1] == 0x45 && startReport[8] == 0x00 && (startReport[9] & 0xff) == 0x64) {
            // data arrives in frames of 664 bytes, the last one may be shorter
            byte[] response;
            // Example: a 1500-byte report gives remainder 172 and count 3, so it is read as two
            // full 664-byte frames plus a 172-byte final frame.
            int remainder = startReport.length % 664;
            boolean isLastData = remainder != 0;
            int count = startReport.length / 664 + ((isLastData) ? 1 : 0);
            Log.i(TAG, "remainder: ----" + remainder);
            Log.i(TAG, "isLastData: ----" + isLastData);
            Log.i(TAG, "count: ----" + count);
            for (int i = 0; i < count; i++) {
                int curDataLen = 664;
                if (isLastData && i == count - 1) {
                    curDataLen = remainder;
                }
                Log.i(TAG, "curDataLen: ----" + curDataLen);
                // A frame must hold the 14-byte header: 2 marker bytes, 2 bytes before the length,
                // the length at 4–5, the marker at 8–9 and the index at 10–13.
                if (curDataLen < 4 + 10) {
                    break;
                }
                response = new byte[curDataLen];
                System.arraycopy(startReport, 664 * i, response, 0, curDataLen);
                byte[] lenthByte = ArrayUtil.extractBytes(response, 4, 2);
                // The length field counts 6 more bytes than the audio payload. Example: a field of
                // 650 gives len 644, which fits in a 664-byte frame (644 <= 650).
                int len = ArrayUtil.byte2int(lenthByte) - 2 - 4;
                if (len < 0 || len > curDataLen - (4 + 10)) {
                    break;
                }
                byte[] audioRawData = new byte[len];
                System.arraycopy(response, 4 + 10, audioRawData, 0, len);
                byte[] indexByte = new byte[4];
                // The frame index sits at offsets 10–13 and is read little-endian.
                System.arraycopy(response, 2 + 8, indexByte, 0, 4);
                int indexData = ArrayUtil.bytesToIntLittle(indexByte);
                Log.i(TAG, "indexData: -----" + indexData);
                // fill lost frames with the configured insert byte
                if (indexData - lastIndex > 1 && insertData != AudioDumpConstants.BES_INSERT_BYTE_LOST && startTime.length() > 0) {
                    byte[] temp = new byte[len];
                    for (int j = 0; j < len; j++) {
                        temp[j] = insertData;
                    }
                    for (int j = 0; j < indexData - lastIndex - 1; j++) {
                        saveBytesToFile(temp, context);
                    }
                }
                // This updates even when the index goes backwards, so the next gap is measured
                // from the newest frame.
                lastIndex = indexData;
                saveBytesToFile(audioRawData, context);
            }
            testdata = "";
        }
        return testdata;
    }


    /**
     * Appends the bytes to a file named startTime.type under a fixed external-storage path. The
     * extension comes from preferences, and the value "custom" switches to the custom-type key. A
     * failed create or write is only printed, and the stream is closed in finally.
     */
    public static void saveBytesToFile(byte[] bytes, Context mContext) {
        BufferedOutputStream bos = null;
        Log.i(TAG, "saveBytesToFile: ---------" + bytes.length);
        if (startTime.length() == 0) {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            startTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        }
        String type = (String) SPHelper.getPreference(mContext, AudioDumpConstants.AUDIODUMP_SAVE_FILE_TYPE_KEY, AudioDumpConstants.AUDIODUMP_SAVE_FILE_TYPE_VALUE_PCM);
        if (type.equals(AudioDumpConstants.AUDIODUMP_SAVE_FILE_TYPE_VALUE_CUSTOM)) {
            type = (String) SPHelper.getPreference(mContext, AudioDumpConstants.AUDIODUMP_CUSTOM_TYPE_KEY, "");
        }
        File file = new File("/storage/emulated/0/Android/data/com.talvazo.quaritra/files/" + AudioDumpConstants.AUDIODUMP_SAVE_FOLDER + "/" + startTime + "." + type);
        if (!file.exists()) {
            try {
                boolean flag = file.createNewFile();
                Log.i(TAG, "saveBytesToFile: ---------" + flag);
                Log.i(TAG, "saveBytesToFile: ---------" + file.length());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file, true));
            bos.write(bytes);
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the same start-time and file-type rules as saveBytesToFile, but hands the bytes to
     * FileUtils.writeTOFile with an "_audiorecord" name suffix.
     */
    public static void saveData(byte[] content, Context mContext) {
        if (startTime.length() == 0) {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            startTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        }
        String type = (String) SPHelper.getPreference(mContext, AudioDumpConstants.AUDIODUMP_SAVE_FILE_TYPE_KEY, AudioDumpConstants.AUDIODUMP_SAVE_FILE_TYPE_VALUE_PCM);
        if (type.equals(AudioDumpConstants.AUDIODUMP_SAVE_FILE_TYPE_VALUE_CUSTOM)) {
            type = (String) SPHelper.getPreference(mContext, AudioDumpConstants.AUDIODUMP_CUSTOM_TYPE_KEY, "");
        }
        FileUtils.writeTOFile(content, AudioDumpConstants.AUDIODUMP_SAVE_FOLDER, startTime + "_audiorecord", type);
    }
}
