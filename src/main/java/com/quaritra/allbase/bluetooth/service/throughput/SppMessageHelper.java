/*
 * Reassembles a byte stream that arrives in chunks of any size into whole frames, using one shared
 * buffer held by a lazily created singleton. checkDataEnoughAndRetArray appends each chunk to
 * waitMoreDatas and calls checkDataEnoughAndRet again and again. That method reads the first byte
 * to pick a fixed frame length and cuts that many bytes off the front through getDataAndLeave.
 * Leftover bytes stay buffered for the next call, leading bytes that match no known type are
 * dropped, and a buffer starting with 0xff 0xff is discarded whole. The 0x0A frame length comes
 * from throughDataSize, so setThroughDataSize should be called before such frames arrive if they
 * are not 20 bytes long.
 */
package com.quaritra.allbase.bluetooth.service.throughput;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.quaritra.allbase.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SppMessageHelper {

    /**
     * Shared instance; getInstant creates it on first use, so every caller works on one buffer.
     */
    private static SppMessageHelper instant;
    /**
     * Bytes received but not yet returned as a frame; null when nothing is pending. Every parsing
     * method below reads and replaces this field.
     */
    byte[] waitMoreDatas;
    String TAG = "SppMessageHelper";
    /**
     * Total length of a 0x0A frame as cut by getCmdData; default 20.
     */
    int throughDataSize = 20;

    public void setThroughDataSize(int size) {
        this.throughDataSize = size;
    }

    private SppMessageHelper() {

    }

    public static SppMessageHelper getInstant() {
        if (instant == null) {
            instant = new SppMessageHelper();
        }
        return instant;
    }

    /**
     * Returns every complete frame now available, in arrival order, or null when there is none;
     * null or empty input returns null without touching the buffer. Example: with nothing pending,
     * input 05 80 01 02 07 80 00 gives one frame 05 80 01 02 and leaves 07 80 00 buffered, since a
     * 0x07 frame needs 5 bytes.
     */
    public synchronized byte[][] checkDataEnoughAndRetArray(byte[] datas) {
        if (datas == null || datas.length == 0) {
            return null;
        }

        boolean loop = false;
        byte[] temp = null;
        List<byte[]> totalByteList = new ArrayList<>();

        // The new chunk goes after any leftover bytes, so a frame split across two reads is joined
        // before parsing.
        waitMoreDatas = appendData(datas);
        if (waitMoreDatas != null && waitMoreDatas.length > 0) {
            LOG("AFTER APPEND DATA = " + ArrayUtil.toHex(waitMoreDatas));
        }
        // Keep cutting frames until one attempt yields nothing; that null also ends the loop when
        // the buffer was emptied or a voice block was dropped.
        do {
            temp = checkDataEnoughAndRet(waitMoreDatas);
            if (temp != null) {
                LOG("--------- loop temp != null so continue");
                totalByteList.add(temp);
            } else {
                LOG("--------- loop temp == null ready go out");
                loop = true;
            }
        } while (!loop);

        if (totalByteList.size() > 0) {
            LOG("--------- loop check total size is " + totalByteList.size());
            byte[][] retDatas = new byte[totalByteList.size()][];
            for (int i = 0; i < totalByteList.size(); i++) {
                retDatas[i] = totalByteList.get(i);
            }
            return retDatas;
        } else {
            LOG("--------- loop check total size is zero");
        }

        return null;

    }

    /**
     * Returns one frame cut from the front of waitMoreDatas, or null when none can be cut yet or
     * the data was discarded; fewer than two bytes means wait.
     */
    private synchronized byte[] checkDataEnoughAndRet(byte[] oringinDatas) {
        byte[] retDatas = null;
        if (isEnoughDataToCheck(waitMoreDatas)) {
            LOG(">> EnoughDataToCheck");
            // A voice block clears the whole buffer through getOpusDatas, which returns null, so
            // anything after it in the same buffer is lost and the outer loop stops.
            if (isVoiceData(waitMoreDatas)) {
                if (isEnoughPerOpusData(waitMoreDatas)) {
                    LOG("isVoiceData AND EnoughPerOpusData");
                    retDatas = getOpusDatas(waitMoreDatas);
                } else {
                    LOG("isVoiceData BUT NEED WAIT MORE DATA");
                    return null;
                }
            } else {
                // isEnoughCmdAndRight accepts 0x07, 0x05, 0x01, 0x03 and 0x00 without a length
                // check; getCmdData then applies the real minimum and returns null with the buffer
                // intact when it is short, which makes the caller wait.
                if (isEnoughCmdAndRight(waitMoreDatas)) {
                    LOG("isCmdData AND EnoughCmdAndRight");
                    retDatas = getCmdData(waitMoreDatas);
                } else if (!isKnownCmdType(waitMoreDatas[0])) {
                    LOG("isCmdData BUT UNKNOWN TYPE, SKIP IT");
                    int skip = 1;
                    while (skip < waitMoreDatas.length && !isKnownCmdType(waitMoreDatas[skip])) {
                        skip++;
                    }
                    getDataAndLeave(waitMoreDatas, skip);
                    // Retry on the realigned buffer; each pass removes at least one byte, so the
                    // recursion ends.
                    return checkDataEnoughAndRet(waitMoreDatas);
                } else {
                    LOG("isCmdData BUT NEED WAIT MORE DATA");
                    return null;
                }
            }
        } else {
            LOG("is not enough data  to check ");
            return null;
        }


        return retDatas;
    }

    /**
     * Returns a new joined array when bytes are pending, otherwise the caller's own array, which
     * then becomes the buffer as it is.
     */
    private byte[] appendData(byte[] datas) {
        byte[] newDatas = null;
        if (waitMoreDatas != null) {
            newDatas = new byte[waitMoreDatas.length + datas.length];
            System.arraycopy(waitMoreDatas, 0, newDatas, 0, waitMoreDatas.length);
            System.arraycopy(datas, 0, newDatas, waitMoreDatas.length, datas.length);
            return newDatas;
        } else {
            return datas;
        }
    }

    //至少需要两个字节去校验帧类型和帧长度
    private boolean isEnoughDataToCheck(byte[] datas) {
        if (datas == null || datas.length <= 1) {
            return false;
        }
        return true;
    }

    /**
     * Two leading 0xff bytes mark voice data; other frame types are told apart by the first byte
     * alone.
     */
    private boolean isVoiceData(byte[] datas) {
        if (datas == null || datas.length <= 1) {
            return false;
        }
        if ((datas[0] & 0xff) == 0xff && (datas[1] & 0xff) == 0xff) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isVoiceData, so it is true whenever isVoiceData is.
     */
    private boolean isEnoughPerOpusData(byte[] datas) {
        if (datas == null || datas.length <= 1) {
            return false;
        }
        if ((datas[0] & 0xff) == 0xff && (datas[1] & 0xff) == 0xff) {
            return true;
        }

        return false;
    }


    //语音数据被丢弃，不返回任何数据
    private byte[] getOpusDatas(byte[] datas) {
        // Returns null in both branches; the matching branch also empties the buffer.
        if (datas == null || datas.length <= 1 || (datas[0] & 0xff) != 0xff || (datas[1] & 0xff) != 0xff) {
            LOG("getOpusDatas but ret null ");
            return null;
        }

        waitMoreDatas = null;
        return null;
    }

    /**
     * Types accepted as a frame start; also used to find where to resume after unknown bytes.
     */
    private boolean isKnownCmdType(byte b) {
        int type = b & 0xff;
        return type == 0x00 || type == 0x01 || type == 0x03 || type == 0x04 || type == 0x05
                || type == 0x07 || type == 0x09 || type == 0x0A || type == 0x0B || type == 0x0C;
    }

    /**
     * Tells whether the first byte is an accepted type, checking a minimum length here only for
     * 0x04 (5), 0x09 (20), 0x0A (throughDataSize), 0x0B and 0x0C (4).
     */
    private boolean isEnoughCmdAndRight(byte[] datas) {
        if (datas == null && datas.length <= 1) {
            return false;
        }

        if ((datas[0] & 0xff) == 0x07) {
            return true;
        } else if ((datas[0] & 0xff) == 0x04 && datas.length >= 5) {
            return true;
        } else if ((datas[0] & 0xff) == 0x05) {
            return true;
        } else if ((datas[0] & 0xff) == 0x01) {
            return true;
        } else if ((datas[0] & 0xff) == 0x03) {
            return true;
        } else if ((datas[0] & 0xff) == 0x00) {
            return true;
        } else if ((datas[0] & 0xff) == 0x09 && datas.length >= 20) {
            return true;
        } else if ((datas[0] & 0xff) == 0x0A && datas.length >= throughDataSize) {
            return true;
        } else if ((datas[0] & 0xff) == 0x0B && datas.length >= 4) {
            return true;
        } else if ((datas[0] & 0xff) == 0x0C && datas.length >= 4) {
            return true;
        }

        return false;
    }

    /**
     * Maps the first byte to a fixed frame length and cuts it off: 0x07 and 0x04 take 5, 0x05
     * takes 4, 0x01 takes 12, 0x03 takes 16, 0x09 takes 20, 0x0A takes throughDataSize, and 0x0B
     * and 0x0C take 4. Too few bytes for the type falls to the last branch and returns null
     * without changing the buffer.
     */
    private byte[] getCmdData(byte[] datas) {
        int len = 0;

        if ((datas[0] & 0xff) == 0x07 && datas.length >= 5) {
            LOG("getCmdData start byte is 0x07");
            len = 5;
        } else if ((datas[0] & 0xff) == 0x04 && datas.length >= 5) {
            LOG("getCmdData start byte is 0x04");
            len = 5;
        } else if ((datas[0] & 0xff) == 0x05 && datas.length >= 4) {
            LOG("getCmdData  start byte is 0x05");
            len = 4;
        } else if ((datas[0] & 0xff) == 0x01 && datas.length >= 12) {
            LOG("getCmdData  start byte is 0x01");
            len = 12;
        } else if ((datas[0] & 0xff) == 0x03 && datas.length >= 16) {
            LOG("getCmdData  start byte is 0x03");
            len = 16;
        } else if ((datas[0] & 0xff) == 0x00 && datas.length >= 10) {
            LOG("getCmdData  start byte is 0x00");
            if (datas.length <= 3) {
                return null;
            }
            if ((datas[2] & 0xff) == 0x07) {
                // Ten bytes are present but a 0x07 subtype needs eleven, so wait.
                if (datas.length < 11) {
                    return null;
                }
                len = 11;
            } else if ((datas[2] & 0xff) == 0x06) {
                len = 10;
            } else {
                LOG("getCmdData  start byte is 0x00 but unknown type, skip it");
                getDataAndLeave(datas, 1);
                return checkDataEnoughAndRet(waitMoreDatas);
            }
        } else if ((datas[0] & 0xff) == 0x09 && datas.length >= 20) {
            len = 20;
        } else if ((datas[0] & 0xff) == 0x0A && datas.length >= throughDataSize) {
            len = throughDataSize;
        } else if ((datas[0] & 0xff) == 0x0B && datas.length >= 4) {
            len = 4;
        } else if ((datas[0] & 0xff) == 0x0C && datas.length >= 4) {
            len = 4;
        } else {
            LOG("getCmdData and i donot known why ret null \n " + ArrayUtil.toHex(datas));
            return null;
        }
        return getDataAndLeave(datas, len);
    }

    /**
     * Copies the first len bytes out and keeps the rest as the new buffer. Example: 6 bytes with
     * len 4 returns bytes 0 to 3 and leaves a 2-byte buffer. With fewer than len bytes the buffer
     * is cleared and null returned.
     */
    private byte[] getDataAndLeave(byte[] datas, int len) {
        byte[] retDatas = null;
        if (datas == null || datas.length < len) {
            LOG("getDataAndLeave datas == null || datas.length < len len = " + len);
            waitMoreDatas = null;
            return null;
        }

        retDatas = new byte[len];
        System.arraycopy(datas, 0, retDatas, 0, len);

        if (datas.length == len) {
            //表示刚好全部数据为目标数据
            LOG("getDataAndLeave and waitMoreDatas is clear");
            waitMoreDatas = null;
        } else {
            //表示有残留数据
            int leaveLen = datas.length - len;
            byte[] leaveDatas = new byte[leaveLen];
            System.arraycopy(datas, len, leaveDatas, 0, leaveLen);
            waitMoreDatas = leaveDatas;
            LOG("getDataAndLeave and waitMoreDatas has leave some datas \n" + ArrayUtil.toHex(waitMoreDatas));
        }

        return retDatas;

    }

    /**
     * Discards any pending partial frame, so the next chunk is parsed from its own first byte.
     */
    public void clearSppData() {
        if (waitMoreDatas != null) {
            waitMoreDatas = null;
        }
    }

    /**
     * Every message goes out at error level through LogUtils.e under TAG.
     */
    private void LOG(String log) {
        if (log != null) {
            LogUtils.e(TAG, log);
        }
    }
}
